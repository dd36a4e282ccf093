package com.welranor.photo_hander.bean

/**
 * 一个媒体文件：本地路径和媒体库 id（没有时为 -1）
 */
class MediaFile(val path: String, val id: Long)

package com.welranor.media.video

/**
 * 播放的数据：媒体地址（网络地址、文件路径或 content uri）
 */
class VideoData(val url: String)

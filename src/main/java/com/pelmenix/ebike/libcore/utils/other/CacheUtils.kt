/*
 * Resolves the app's cache locations: the internal cache dir, the external cache dir with the
 * internal one as fallback, and the temp and image subfolders, which are created on demand.
 */
package com.pelmenix.ebike.libcore.utils.other

import com.welranor.utils.AppUtils
import java.io.File

/**
 * app 的缓存目录：内部缓存、外部缓存和临时文件目录（设置页的"清除缓存"统计和删除的就是这三处）。
 */
object CacheUtils {

    /**
     * 内部缓存目录
     */
    fun getCacheDir(): File = AppUtils.getApp().cacheDir

    /**
     * Absolute path of the internal cache dir, which is also the base of the temp and image
     * subfolders.
     */
    fun cachePath(): String = getCacheDir().absolutePath

    /**
     * 外部缓存目录；没有外部存储时用内部缓存目录
     */
    fun externalCachePath(): String = (AppUtils.getApp().externalCacheDir ?: getCacheDir()).absolutePath

    /**
     * 临时文件目录（分享图片等），不存在时创建
     */
    fun tempPath(): String = File(getCacheDir(), "temp").apply { mkdirs() }.absolutePath

    /**
     * 临时目录下新的图片文件（按时间命名）
     */
    fun createImageFile(): File = File(tempPath(), "IMG_${System.currentTimeMillis()}.jpg")

    /**
     * 图片缓存目录下新的图片文件
     */
    fun getImageCacheFile(): File =
        File(File(getCacheDir(), "image").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")
}

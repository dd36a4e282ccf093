package com.welranor.glideutils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welranor.utils.AppUtils
import java.io.File

/**
 * 功能介绍：Glide 的缓存与下载工具
 */
object GlideUtils {
    private val safeKeyGenerator = SafeKeyGenerator()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * A new set of default options: the downloaded original and the transformed image are both kept in the disk
     * cache, so [d] finds the original afterwards.
     */
    fun defaultOptions(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * The file in Glide's disk cache that holds the original image of [url] (the file [download] hands over). It
     * exists only once the image has been downloaded; null for an empty url.
     */
    fun d(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        // Glide names a data-cache entry after the SHA-256 of the url (empty signature); DiskLruCache adds ".0".
        val dir = Glide.getPhotoCacheDir(AppUtils.getApp()) ?: return null
        return File(dir, safeKeyGenerator.getSafeKey(GlideUrl(url)) + ".0")
    }

    /**
     * Whether the image of [path] is already in the disk cache, so it shows at once and needs no placeholder.
     */
    fun l(path: String?): Boolean = d(path)?.exists() == true

    /**
     * Downloads [url] through Glide (into its disk cache) and gives the file to [callback] on the main thread.
     * Nothing is called back when the download fails.
     */
    fun download(context: Context, url: String?, callback: OnDownloadCallback) {
        val app = context.applicationContext
        val load = Runnable {
            Glide.with(app).downloadOnly().load(url).into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    callback.onDownload(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
        // Glide starts targets on the main thread only.
        if (Looper.myLooper() == Looper.getMainLooper()) load.run() else mainHandler.post(load)
    }
}

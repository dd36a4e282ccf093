package com.welranor.glideutils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener

/**
 * 功能介绍：一次 Glide 图片加载，按 加载 → 选项 → 动画 → 监听 → 显示 的顺序链式调用
 */
class GlideLoad private constructor(private val requests: RequestManager) {
    private var request: RequestBuilder<Drawable>? = null

    companion object {
        /** Starts a load that follows the lifecycle of [view] (its fragment or activity). */
        fun l(view: ImageView): GlideLoad = GlideLoad(Glide.with(view))
    }

    /** The image to load: a URL, a file path or a content uri. */
    fun g(path: String): GlideLoad = apply { request = requests.load(path) }

    /** Applies [options] (placeholder, transformations, caching) to the load. */
    fun h(options: BaseRequestOptions<*>): GlideLoad = apply { request = request().apply(options) }

    /** The transition shown when the image arrives, e.g. a cross fade. */
    fun k(transition: TransitionOptions<*, in Drawable>): GlideLoad = apply { request = request().transition(transition) }

    /** Listens to the result of the load; null removes the listener. */
    fun f(listener: RequestListener<Drawable>?): GlideLoad = apply { request = request().listener(listener) }

    /** Loads the image into [view]. Call it on the main thread. */
    fun j(view: ImageView) {
        request().into(view)
    }

    private fun request(): RequestBuilder<Drawable> = checkNotNull(request) { "g(path) must come first" }
}

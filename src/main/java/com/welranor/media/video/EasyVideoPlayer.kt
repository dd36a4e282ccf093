package com.welranor.media.video

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welranor.media.video.status.VideoStatus
import com.welranor.utils.ui.extend.activityOrNull

/**
 * 功能介绍：视频播放控件。播放引擎由 [EasyMediaManager] 按本控件的 tag 管理，画面显示在一个 TextureView 上。
 * 全屏时控件移到页面内容的最上层并横屏，退出全屏时回到原位置。
 */
open class EasyVideoPlayer(context: Context) : FrameLayout(context) {
    private val manager = EasyMediaManager.getInstance("VIDEO_" + System.identityHashCode(this))
    protected val textureView = TextureView(context)

    /** The engine playing this view's media. */
    val mediaInterface: EasyMediaInterface
        get() = manager.mediaPlay

    var dataSource: String? = null
        private set

    val currentState: VideoStatus
        get() = mediaInterface.currentState

    var isFull = false
        private set

    private var normalParent: ViewGroup? = null
    private var normalIndex = 0
    private var normalParams: ViewGroup.LayoutParams? = null
    private var normalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mediaInterface.setDisplay(textureView)
    }

    fun setDataSource(url: String) {
        dataSource = url
    }

    /** Loads the data source and plays it as soon as it is ready; nothing without a data source. */
    open fun startVideo() {
        val url = dataSource ?: return
        mediaInterface.prepare(context, VideoData(url))
        mediaInterface.start()
    }

    fun release() {
        mediaInterface.release()
    }

    /** Plays the data source again from a new player. */
    open fun refresh() {
        release()
        startVideo()
    }

    /**
     * Enters or leaves fullscreen: the view moves over the page content in landscape, and back to its place.
     */
    open fun onFullscreenClick() {
        val activity = activityOrNull(context) ?: return
        if (!isFull) {
            val parent = parent as? ViewGroup ?: return
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            normalParent = parent
            normalIndex = parent.indexOfChild(this)
            normalParams = layoutParams
            normalOrientation = activity.requestedOrientation
            parent.removeView(this)
            content.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            isFull = true
        } else {
            (parent as? ViewGroup)?.removeView(this)
            normalParent?.addView(this, normalIndex, normalParams)
            activity.requestedOrientation = normalOrientation
            isFull = false
        }
    }

    /** Leaves fullscreen on back; false when there is nothing to leave. */
    open fun onBackPressed(): Boolean {
        if (!isFull) return false
        onFullscreenClick()
        return true
    }

    /** Frees the engine for good. */
    open fun onDestroy() {
        manager.releaseMediaPlayer(true)
    }
}

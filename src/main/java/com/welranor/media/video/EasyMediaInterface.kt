package com.welranor.media.video

import android.content.Context
import android.view.TextureView
import com.welranor.media.video.status.VideoStatus

/**
 * 功能介绍：播放引擎
 */
interface EasyMediaInterface {
    val currentState: VideoStatus
    val isPlaying: Boolean

    /**
     * Runs with (this engine, the data, the new underlying player) each time a player is created for [prepare],
     * before it loads anything: the place to tune the player (e.g. its buffering).
     */
    var onPlayerCreate: ((EasyMediaInterface, VideoData, Any) -> Unit)?

    /** Where the picture is shown; the players made from now on draw on it. */
    fun setDisplay(view: TextureView?)

    /** Loads [data]; playing starts with [start]. */
    fun prepare(context: Context, data: VideoData)
    fun start()
    fun pause()

    /** Frees the player; [prepare] makes a new one. */
    fun release()
}

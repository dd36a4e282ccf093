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
     * Runs with (this engine, the data, the engine that builds the player) each time [prepare] is about to create
     * a player: the place to tune the player to come (e.g. an IjkExo3MediaPlayer's setLoadControl for its buffering).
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

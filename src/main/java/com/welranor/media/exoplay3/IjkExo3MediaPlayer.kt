/*
 * Wraps a media3 ExoPlayer behind EasyMediaInterface. prepare frees any old player, checks
 * VideoUtils.canPlay, runs onPlayerCreate, then builds a fresh player from the stored load control
 * and display. One shared listener turns ExoPlayer's playback-state, isPlaying and error events
 * into currentState. release detaches that listener and resets the state to IDLE.
 */
package com.welranor.media.exoplay3

import android.content.Context
import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import com.welranor.media.video.EasyMediaInterface
import com.welranor.media.video.VideoData
import com.welranor.media.video.VideoUtils
import com.welranor.media.video.status.VideoStatus

/**
 * 功能介绍：基于 media3 ExoPlayer 的播放引擎。在主线程调用
 */
class IjkExo3MediaPlayer : EasyMediaInterface {
    /**
     * The current player, null before prepare and after release; start and pause do nothing while
     * it is null.
     */
    private var player: ExoPlayer? = null
    private var loadControl: LoadControl? = null
    /**
     * Kept so that a player built later by prepare draws on the same view.
     */
    private var display: TextureView? = null

    override var currentState: VideoStatus = VideoStatus.IDLE
        private set
    override val isPlaying: Boolean
        get() = player?.isPlaying == true
    override var onPlayerCreate: ((EasyMediaInterface, VideoData, Any) -> Unit)? = null

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // Buffering only moves IDLE to PREPARING, so a rebuffer while playing or paused
                // leaves the state unchanged.
                Player.STATE_BUFFERING -> if (currentState == VideoStatus.IDLE) currentState = VideoStatus.PREPARING
                // READY while not playing means loaded but not started, or paused; once play takes
                // effect, onIsPlayingChanged sets PLAYING.
                Player.STATE_READY -> if (player?.isPlaying != true) currentState = VideoStatus.PAUSE
                Player.STATE_ENDED -> currentState = VideoStatus.COMPLETE
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                currentState = VideoStatus.PLAYING
            } else if (player?.playbackState == Player.STATE_READY) {
                currentState = VideoStatus.PAUSE
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            currentState = VideoStatus.ERROR
        }
    }

    /** The buffering policy of the players made from now on (set it in [onPlayerCreate]). */
    fun setLoadControl(loadControl: LoadControl) {
        this.loadControl = loadControl
    }

    override fun setDisplay(view: TextureView?) {
        display = view
        player?.setVideoTextureView(view)
    }

    /**
     * Makes a new player for [data] and starts loading it. Network media while not on Wi-Fi is refused unless
     * [VideoUtils.setWifiAllowPlay] allows it: the state becomes [VideoStatus.ERROR].
     */
    override fun prepare(context: Context, data: VideoData) {
        // Any earlier player is freed first, so an engine holds at most one player; a refused URL
        // then leaves ERROR with no player.
        release()
        if (!VideoUtils.canPlay(context, data.url)) {
            currentState = VideoStatus.ERROR
            return
        }
        // Runs before the builder reads loadControl, so setLoadControl called from this callback
        // applies to this player.
        onPlayerCreate?.invoke(this, data, this)
        val builder = ExoPlayer.Builder(context.applicationContext)
        loadControl?.let { builder.setLoadControl(it) }
        val exoPlayer = builder.build()
        exoPlayer.addListener(listener)
        display?.let { exoPlayer.setVideoTextureView(it) }
        exoPlayer.setMediaItem(MediaItem.fromUri(data.url))
        currentState = VideoStatus.PREPARING
        exoPlayer.prepare()
        player = exoPlayer
    }

    override fun start() {
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun release() {
        player?.let {
            // The listener is removed before release so the freed player's last events no longer
            // change currentState.
            it.removeListener(listener)
            it.release()
        }
        player = null
        // Reset to IDLE even when there was no player.
        currentState = VideoStatus.IDLE
    }
}

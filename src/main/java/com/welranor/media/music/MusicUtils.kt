/*
 * Releases music players held by EasyMediaManager and handles audio focus for them. setAudioFocus
 * requests transient focus or abandons it, using the shared listener below. On permanent loss the
 * listener releases the "MUSIC_" player; on transient loss it pauses each music player that is
 * playing.
 */
package com.welranor.media.music

import android.content.Context
import android.media.AudioManager
import com.welranor.media.video.EasyMediaManager

object MusicUtils {


    fun onDestroy() {
        releaseAll()
    }

    /**
     * 释放音乐的资源
     *
     * @param tag 释放指定tag的
     */

    fun releaseAll(vararg tag: String) {
        // With no tags, only the manager under key "MUSIC_" is released; otherwise each manager
        // matched by the given tags is released.
        if (tag.isEmpty()) {
            EasyMediaManager.getInstance("MUSIC_").releaseMediaPlayer(true)
        } else {
            EasyMediaManager.getTag(*tag).forEach {
                it.value.releaseMediaPlayer(true)
            }
        }
    }

    /**
     * 设置音频焦点
     *
     * @param isFocus 是否是要获取音频焦点
     */
    fun setAudioFocus(context: Context, isFocus: Boolean) {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (isFocus) {
            am.requestAudioFocus(
                onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        } else {
            // Abandoning matches by listener, so this must be the same object that was passed when
            // focus was requested.
            am.abandonAudioFocus(onAudioFocusChangeListener)
        }
    }


    var onAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> releaseAll()
                // Transient loss only pauses playback; gain and other focus values fall through
                // the when with no action.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    EasyMediaManager.getMusicAll().forEach {
                        if (it.value.mediaPlay.isPlaying) {
                            it.value.mediaPlay.pause()
                        }
                    }
                }
            }
        }

}

package com.welranor.media.video

import com.welranor.media.exoplay3.IjkExo3MediaPlayer
import java.util.concurrent.ConcurrentHashMap

/**
 * 功能介绍：按 tag 管理播放器，每个 tag 一个播放引擎。音乐的 tag 以 "MUSIC_" 开头
 */
class EasyMediaManager private constructor(private val tag: String) {
    /** The engine of this tag. */
    val mediaPlay: EasyMediaInterface = IjkExo3MediaPlayer()

    /**
     * Frees the player of this tag; with [remove] the tag is forgotten too, so [getInstance] gives a new manager.
     */
    fun releaseMediaPlayer(remove: Boolean) {
        mediaPlay.release()
        if (remove) managers.remove(tag, this)
    }

    companion object {
        private const val MUSIC_PREFIX = "MUSIC_"
        private val managers = ConcurrentHashMap<String, EasyMediaManager>()

        /** The manager of [tag], made on first use. */
        fun getInstance(tag: String): EasyMediaManager = managers.getOrPut(tag) { EasyMediaManager(tag) }

        /** The existing managers of the given tags (a copy: releasing them while iterating is safe). */
        fun getTag(vararg tag: String): Map<String, EasyMediaManager> = managers.filterKeys { it in tag }

        /** The existing music managers (tags starting with "MUSIC_"), as a copy. */
        fun getMusicAll(): Map<String, EasyMediaManager> = managers.filterKeys { it.startsWith(MUSIC_PREFIX) }
    }
}

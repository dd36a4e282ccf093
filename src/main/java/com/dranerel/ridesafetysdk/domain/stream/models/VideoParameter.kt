/*
 * Maps each resolution and frame-rate pair to its string code, and the companion's invoke maps a
 * code back to its constant.
 */
package com.dranerel.ridesafetysdk.domain.stream.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

/**
 * Resolution and frame rate of the live stream.
 */
enum class VideoParameter(internal val code: String) {
    OF_480P_15FPS("480p15"),
    OF_480P_30FPS("480p30"),
    OF_720P_15FPS("720p15"),
    OF_720P_30FPS("720p30"),
    OF_1080P_15FPS("1080p15"),
    OF_1080P_30FPS("1080p30");

    companion object : Retrievable {
        /**
         * single throws when no constant has this code, e.g. "720p60" raises
         * NoSuchElementException.
         */
        internal operator fun invoke(code: String): VideoParameter = values().single { it.code == code }

        override fun retrieve(): String = "-1"
    }
}

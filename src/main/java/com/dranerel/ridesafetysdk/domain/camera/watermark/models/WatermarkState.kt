package com.dranerel.ridesafetysdk.domain.camera.watermark.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

/**
 * Whether a watermark element is burnt into the recording.
 */
enum class WatermarkState(internal val code: String) {
    SHOWN("1"),
    HIDDEN("0");

    companion object : Retrievable {
        internal operator fun invoke(code: String): WatermarkState = values().single { it.code == code }

        override fun retrieve(): String = "-1"
    }
}

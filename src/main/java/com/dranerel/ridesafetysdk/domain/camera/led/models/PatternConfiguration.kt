package com.dranerel.ridesafetysdk.domain.camera.led.models

/**
 * LED/buzzer pattern: [times] repeats of [frames], each a duration in ms with an optional sound.
 */
data class PatternConfiguration(val times: Int, val frames: List<Frame>) {
    data class Frame(val duration: Int, val sound: String?)
}

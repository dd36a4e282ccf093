/*
 * Playback states an engine reports through currentState.
 */
package com.welranor.media.video.status

/**
 * 播放器状态
 */
enum class VideoStatus {
    IDLE,
    PREPARING,
    PLAYING,
    PAUSE,
    COMPLETE,
    ERROR
}

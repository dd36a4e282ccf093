package com.dranerel.ridesafetysdk.domain.files.models

/**
 * Kind of media file on the camera.
 */
enum class FileType(internal val code: String) {
    PICTURE("picture"),
    VIDEO("video"),
    EVENT("event");

    companion object {
        internal operator fun invoke(code: String): FileType = values().single { it.code == code }
    }
}

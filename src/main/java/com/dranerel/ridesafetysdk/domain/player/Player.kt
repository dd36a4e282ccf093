package com.dranerel.ridesafetysdk.domain.player

interface Player {
    /** Live stream address of the selected camera, or null when none is selected. */
    fun liveUrl(): String?
}

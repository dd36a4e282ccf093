/*
 * Defines the results of preparing a firmware update, each carrying a status code.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware.models

sealed class PrepareState private constructor(val status: Int) {

    /**
     * Slice accepts any status, so its value can equal Upload (1), OlderVersion (0) or NoSpace
     * (-1); the subtype, not the status, separates these cases.
     */
    class Slice(status: Int) : PrepareState(status)
    object Upload : PrepareState(1)
    object OlderVersion : PrepareState(0)
    object NoSpace : PrepareState(-1)
    object Unsupported : PrepareState(Int.MIN_VALUE)
}

/*
 * Defines a closed set of firmware install states, each tied to an internal integer status.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware.models

sealed class InstallState private constructor(internal val status: Int) {

    object None : InstallState(0)
    object Failure : InstallState(1)
    object Success : InstallState(2)
    object ReadyToReboot : InstallState(3)
    /**
     * Int.MIN_VALUE keeps Unsupported apart from the 0–3 statuses of the other states.
     */
    object Unsupported : InstallState(Int.MIN_VALUE)
}

/*
 * Declares the camera's firmware and app-package operations. Every method returns a Call, so the
 * result reaches the caller through a callback.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InitiateUpdateResult
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallAppStatus
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallState
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.PrepareState
import okhttp3.Response
import java.io.File

interface Firmware {
    fun checkFirmware(): Call<InstallState>

    fun installAppsFromCard(): Call<List<InstallAppStatus>>

    /**
     * The slice numbers are Long, the same type as the slice parameter of uploadFirmwareSlice.
     * name may be null here and in updateFirmware.
     */
    fun mergeFirmwareSlices(checksum: String, firstSlice: Long, lastSlice: Long, name: String?): Call<Boolean>

    fun prepareFirmware(size: Long, version: String): Call<PrepareState>

    fun startApp(packageName: String): Call<Boolean>

    fun stopApp(packageName: String): Call<Boolean>

    fun uninstallApp(packageName: String): Call<Boolean>

    fun updateFirmware(checksum: String, name: String?): Call<InitiateUpdateResult>

    /**
     * Both upload calls give back the raw okhttp3 Response instead of a parsed value.
     */
    fun uploadAndInstallApp(file: File): Call<Response>

    fun uploadFirmwareSlice(content: ByteArray, slice: Long): Call<Response>
}

/*
 * Exposes firmware and app management for the camera by forwarding each call to a client taken
 * from services. Control operations go through rpc(): checking, preparing, merging, updating, and
 * starting, stopping or uninstalling apps. File transfers go through http(): app upload and
 * firmware-slice upload. The class keeps no state, so each method just returns the Call built by
 * that client. Results are typed with models such as PrepareState, InstallState and
 * InitiateUpdateResult.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InitiateUpdateResult
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallAppStatus
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallState
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.PrepareState
import com.dranerel.ridesafetysdk.domain.connection.Services
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

class RideSafetyCameraFirmware(private val services: Services) : Firmware {

    override fun checkFirmware(): Call<InstallState> = services.rpc().checkFirmware()

    override fun installAppsFromCard(): Call<List<InstallAppStatus>> = services.rpc().installAppsFromCard()

    /**
     * The checksum, slice bounds and optional name are passed to rpc unchanged, and the camera
     * reports success as a Boolean.
     */
    override fun mergeFirmwareSlices(
        checksum: String,
        firstSlice: Long,
        lastSlice: Long,
        name: String?
    ): Call<Boolean> = services.rpc().mergeFirmwareSlices(checksum, firstSlice, lastSlice, name)

    override fun prepareFirmware(
        size: Long,
        version: String
    ): Call<PrepareState> = services.rpc().prepareFirmware(size, version)

    override fun startApp(packageName: String): Call<Boolean> = services.rpc().startApp(packageName)

    override fun stopApp(packageName: String): Call<Boolean> = services.rpc().stopApp(packageName)

    override fun uninstallApp(packageName: String): Call<Boolean> = services.rpc().uninstallApp(packageName)

    override fun updateFirmware(
        checksum: String,
        name: String?
    ): Call<InitiateUpdateResult> = services.rpc().updateFirmware(checksum, name)

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun uploadAndInstallApp(file: File): Call<Response> = services.http().uploadAndInstallApp(file)

    /**
     * This forwards to the http client's uploadFotaSlice with the bytes and slice index as given,
     * and returns the raw Response.
     */
    override fun uploadFirmwareSlice(
        content: ByteArray,
        slice: Long
    ): Call<Response> = services.http().uploadFotaSlice(content, slice)
}

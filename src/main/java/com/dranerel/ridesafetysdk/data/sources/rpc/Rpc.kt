/*
 * Declares the operations of one camera session. connect and disconnect report through a session
 * listener, and notifications registers for pushed messages. Each camera command is a method
 * returning a Call of its decoded answer. Many settings come as on, off and read methods over one
 * setting, and reads send the setting's retrieve code. In RideSafetyRpc, nothing is sent until a
 * Call is enqueued, and a Call built with no open session fails at once.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DeviceRegion
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InitiateUpdateResult
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallAppStatus
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallState
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.PrepareState
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedLightType
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosLedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerState
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.dranerel.ridesafetysdk.domain.camera.watermark.models.WatermarkState
import com.dranerel.ridesafetysdk.domain.connection.models.Notification
import com.dranerel.ridesafetysdk.domain.files.models.FileItem
import com.dranerel.ridesafetysdk.domain.files.models.FilePage
import com.dranerel.ridesafetysdk.domain.files.models.FileType

/**
 * The RPC client of one camera session.
 */
interface Rpc {
    /**
     * The listener later gets onOpen or onFailure, and onClosed when an open session ends.
     */
    fun connect(listener: RpcSessionListener)

    /**
     * The listener given here is the one told onClosed.
     */
    fun disconnect(listener: RpcSessionListener)

    /**
     * Callbacks get every notification the camera pushes during the session.
     */
    fun notifications(callback: Callback<Notification<*>>)

    fun pair(): Call<String>

    fun unpair(): Call<Boolean>

    /**
     * Null when the camera sends no details.
     */
    fun sysAbout(): Call<About?>

    fun region(): Call<DeviceRegion>

    fun batteryLevel(): Call<Int>

    fun batteryStatus(): Call<BatteryStatus>

    fun checkFirmware(): Call<InstallState>

    fun installAppsFromCard(): Call<List<InstallAppStatus>>

    /**
     * Asks the camera to join the slices from firstSlice to lastSlice that match the checksum;
     * name may be null.
     */
    fun mergeFirmwareSlices(checksum: String, firstSlice: Long, lastSlice: Long, name: String?): Call<Boolean>

    fun prepareFirmware(size: Long, version: String): Call<PrepareState>

    fun startApp(packageName: String): Call<Boolean>

    fun stopApp(packageName: String): Call<Boolean>

    fun uninstallApp(packageName: String): Call<Boolean>

    fun updateFirmware(checksum: String, name: String?): Call<InitiateUpdateResult>

    /**
     * On, off and read of one light, each answering the resulting state.
     */
    fun ledOn(type: LedLightType): Call<LedState>

    fun ledOff(type: LedLightType): Call<LedState>

    fun ledState(type: LedLightType): Call<LedState>

    fun ledBrightness(minimum: Int, maximum: Int): Call<Boolean>

    /**
     * Auto SOS and SOS each have on, off and read, each answering the resulting state.
     */
    fun autoSosLedOff(): Call<SosLedState>

    fun autoSosLedOn(): Call<SosLedState>

    fun autoSosLedState(): Call<SosLedState>

    fun sosLedOff(): Call<SosLedState>

    fun sosLedOn(): Call<SosLedState>

    fun sosLedState(): Call<SosLedState>

    fun sosLedTimer(): Call<SosTimerState>

    fun sosLedTimerOff(): Call<SosTimerState>

    fun updatePatternConfiguration(): Call<Boolean>

    /**
     * Hide and show act on all elements or on one, and the state methods read them.
     */
    fun hideWatermark(): Call<WatermarkState>

    fun hideWatermarkLocation(): Call<WatermarkState>

    fun hideWatermarkLogo(): Call<WatermarkState>

    fun hideWatermarkSensorData(): Call<WatermarkState>

    fun hideWatermarkTimestamp(): Call<WatermarkState>

    fun showWatermark(): Call<WatermarkState>

    fun showWatermarkLocation(): Call<WatermarkState>

    fun showWatermarkLogo(): Call<WatermarkState>

    fun showWatermarkSensorData(): Call<WatermarkState>

    fun showWatermarkTimestamp(): Call<WatermarkState>

    fun watermarkLocationState(): Call<WatermarkState>

    fun watermarkLogoState(): Call<WatermarkState>

    fun watermarkSensorDataState(): Call<WatermarkState>

    fun watermarkState(): Call<WatermarkState>

    fun watermarkTimestampState(): Call<WatermarkState>

    fun startStream(): Call<Boolean>

    fun stopStream(): Call<Boolean>

    /** Sets the video parameter of this code, or reads it for the retrieve code. */
    fun videoParameter(code: String): Call<com.dranerel.ridesafetysdk.domain.stream.models.VideoParameter>

    /**
     * Answers one page of files of the given type, along with the page count.
     */
    fun filePage(type: FileType, page: Int): Call<FilePage>

    fun takePicture(): Call<FileItem>
}

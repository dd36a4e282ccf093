package com.pelmenix.ebike.module.device.utils

import android.graphics.Bitmap
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.dranerel.ridesafetysdk.domain.connection.models.WifiParameters
import com.dranerel.ridesafetysdk.ktx.await
import com.dranerel.ridesafetysdk.ktx.awaitUnit
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.utils.camera.VkVideoParameter
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * The app's side of the camera: discovery, connect and pair (through discoveryCall and
 * connectCall), the session health loop, and the camera calls the screens make. The SDK is
 * initialised when this object is first touched (its context comes from RideSafetyInitializer).
 */
object RideSafetyUtils {

    /** Last configuration discovery found; the one startConnect connects to. */
    var gatewayConfiguration: GatewayConfiguration? = null

    /** The pending connect attempt, with its timeout. */
    var connectJob: Job? = null

    var isDiscovering: Boolean = false

    private var loopJob: Job? = null

    private const val CONNECT_TIMEOUT = 15_000L
    private const val HEALTH_TIMEOUT = 3_000L
    private const val QR_SIZE = 600

    init {
        RideSafety.initialize()
        RideSafety.connection().devices().enqueue(deviceCall)
    }

    private fun cameraId(): String = StoreUtils.getString(SpKey.cameraIdKey(), "", "default")

    /**
     * Connects to [gatewayConfiguration]; connectCall gets the result. With no answer within the
     * timeout the attempt counts as failed.
     */
    fun startConnect() {
        val configuration = gatewayConfiguration ?: return
        connectJob?.cancel()
        connectJob = taskLaunchMain {
            RideSafety.connection().connect(configuration).enqueue(connectCall)
            delay(CONNECT_TIMEOUT)
            connectJob = null
            connectLiveData.post(1)
            releaseConnection()
            onResult.forEach { it.value(false, ResUtils.getString(R.string.ui_page_tips_failed)) }
        }
    }

    /**
     * A new session is paired: standby is over, the camera's notifications are followed and the
     * health loop runs for this session.
     */
    fun resetConnectState() {
        shutdownLiveData.post(false)
        RideSafety.notification().notifications().enqueue(subCall)
        loopJob?.cancel()
        loopJob = taskLaunch { startLoop() }
    }

    /**
     * Drops the pending attempt and the session, so the SDK's selection is cleared for the next
     * connect.
     */
    fun releaseConnection() {
        connectJob?.cancel()
        connectJob = null
        runCatching { RideSafety.connection().disconnect().enqueue(MyCallback()) }
    }

    suspend fun restartConnection(isNeedStopDis: Boolean = true) {
        releaseConnection()
        restartDiscovery(isNeedStopDis)
    }

    /** True when the session does not answer a status call in time. */
    suspend fun isRpcAbnormal(): Boolean = try {
        withTimeout(HEALTH_TIMEOUT) { RideSafety.camera().status().batteryLevel().await() }
        false
    } catch (e: Throwable) {
        true
    }

    /**
     * Starts discovery; the first camera found is connected and paired, and [result] hears how it
     * went for as long as [owner] lives.
     */
    suspend fun connect(owner: LifecycleOwner, isNeedStopDis: Boolean, result: (Boolean, String) -> Unit) {
        onResult[owner] = result
        owner.lifecycle.addObserver(RideSafetyUtilsStartDiscoveryObserver(owner))
        restartDiscovery(isNeedStopDis)
    }

    /** Reconnects the known camera without stopping a running discovery. */
    suspend fun connectCamera(owner: LifecycleOwner, result: (Boolean, String) -> Unit) {
        connect(owner, false, result)
    }

    suspend fun createPairingQrCode(ssid: String, password: String, hidden: Boolean): Bitmap =
        RideSafety.connection().qrCode(WifiParameters(ssid, password, hidden), Size(QR_SIZE, QR_SIZE)).await()

    private fun pairedDevices(): List<Device> = devicesLiveData.value ?: emptyList()

    /** Whether the stored camera is among the paired devices. */
    suspend fun isSafe(): Boolean {
        val id = cameraId()
        return id.isNotEmpty() && pairedDevices().any { it.uniqueIdentifier() == id }
    }

    /** Whether a session with the camera is up. */
    suspend fun checkSafe(): Boolean =
        connectLiveData.value == 0 && RideSafety.connection().current().await() != null

    suspend fun checkConnected(): Boolean = checkSafe()

    suspend fun loadDevice(): Device? {
        if (!checkConnected()) return null
        val id = cameraId()
        return pairedDevices().firstOrNull { it.uniqueIdentifier() == id }
    }

    /**
     * Unpairs and forgets the camera, ends the session and stops discovery.
     */
    suspend fun unbindCamera() {
        loopJob?.cancel()
        loopJob = null
        val id = cameraId()
        runCatching { RideSafety.connection().unpair(id).await() }
        pairedDevices().filter { it.uniqueIdentifier() == id }.forEach {
            runCatching { RideSafety.connection().removeDevice(it).awaitUnit() }
        }
        connectJob?.cancel()
        connectJob = null
        runCatching { RideSafety.connection().disconnect().await() }
        runCatching { RideSafety.connection().stopDiscovery().awaitUnit() }
        isDiscovering = false
        gatewayConfiguration = null
        connectLiveData.post(null)
    }

    fun standbyLiveData(): XLiveData<Boolean> = shutdownLiveData

    fun cameraStatusLiveData(): XLiveData<Int> = connectLiveData

    suspend fun startLive() {
        RideSafety.stream().startStream().await()
    }

    fun getVideoUrl(): String? = RideSafety.player().liveUrl()

    fun release() {
        taskLaunch { runCatching { RideSafety.stream().stopStream().await() } }
    }

    fun isDebug(): Boolean = isLog

    /** Takes a picture and gives its address on the camera, or null when that fails. */
    suspend fun fetchCoverUrl(): String? = runCatching {
        val picture = RideSafety.files().takePicture().await()
        RideSafety.files().thumbnailUrl(picture.type, picture.path).await()
    }.getOrNull()

    suspend fun setLiveEnabled(enabled: Boolean) {
        if (enabled) RideSafety.stream().startStream().await() else RideSafety.stream().stopStream().await()
    }

    suspend fun isLightOn(): Boolean = RideSafety.camera().led().tailLedState().await() == LedState.ON

    suspend fun setLight(on: Boolean): Boolean {
        val led = RideSafety.camera().led()
        return (if (on) led.tailLedOn() else led.tailLedOff()).await() == LedState.ON
    }

    suspend fun getBatteryLevel(): Int = RideSafety.camera().status().batteryLevel().await()

    suspend fun getCameraFormat(): VkVideoParameter =
        VkVideoParameter.fromVideoParameter(RideSafety.stream().videoParameter().await())

    suspend fun applyVideoParameter(p: VkVideoParameter) {
        RideSafety.stream().videoParameter(p.parameter).await()
    }
}

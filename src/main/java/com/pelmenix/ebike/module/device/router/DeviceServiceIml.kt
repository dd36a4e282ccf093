/*
 * Implements the device service registered at route "/device/service". It treats the device as
 * connected when a camera id key is present in storage, and connect() only forces the heart-rate
 * manager instance to be created. startCamera() runs the ride-safety checks on the top activity's
 * coroutine scope and opens one of three camera screens. getBatteryLevel() reads the most recent
 * heart-rate battery message.
 */
package com.pelmenix.ebike.module.device.router

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.topComponentActivity
import com.pelmenix.ebike.ble.bluetooth.liveData
import com.pelmenix.ebike.ble.bluetooth.message.base.BleHrmBatteryMessage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.router.service.IDeviceService
import com.pelmenix.ebike.module.device.utils.HeartRateManage
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Route(path = "/device/service")
class DeviceServiceIml : IDeviceService {
    private var appContext: Context? = null

    override fun init(context: Context) {
        appContext = context;
    }

    override fun isConnected(): Boolean {
        // Connection here means a stored camera id exists, not that a live link is up.
        return StoreUtils.contains(SpKey.cameraIdKey())
    }

    override fun connect() {
        //获取实例，触发心率管理初始化
        HeartRateManage.get()
    }

    /**
     * Does nothing unless isConnected() is true and topComponentActivity is an activity. The launch is tied to
     * that activity's lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    override fun startCamera() {
        if (isConnected()) {
            val activity: ComponentActivity? = topComponentActivity
            if (activity != null) {
                var context: CoroutineContext = EmptyCoroutineContext
                //未指定异常处理时使用全局的异常处理
                if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                    context += BaseUtils.exceptionHandler!!
                }
                activity.lifecycleScope.launch(context) {
                    delay(0)
                    // Three outcomes: if isSafe() is false, the add-camera flow opens. If it is
                    // true and checkSafe() passes, the main camera screen opens. Otherwise the
                    // reconnect screen opens.
                    if (!RideSafetyUtils.isSafe()) {
                        RouterJump.openCameraAdd1()
                    } else {
                        if (RideSafetyUtils.checkSafe()) {
                            RouterJump.openCameraMain()
                        } else {
                            RouterJump.openCameraReconnect()
                        }
                    }
                }
            }
        }
    }

    override fun getBatteryLevel(): Int {
        // If no battery message has arrived yet, or the value is not a BleHrmBatteryMessage, this
        // returns 0.
        return (BleHrmBatteryMessage.defalt.liveData.value as? BleHrmBatteryMessage)?.batteryLevel ?: 0
    }
}

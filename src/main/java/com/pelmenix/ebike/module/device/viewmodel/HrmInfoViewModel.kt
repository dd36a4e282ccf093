/*
 * Loads the user's saved heart-rate monitor for display. onCreate starts getData and getMyDevices
 * as separate coroutines in viewModelScope, each given the global exception handler when one is
 * set. getMyDevices reads the stored MAC address, wraps the matching Bluetooth device as an HRM
 * BleDevice, and publishes the device, its display name and its connection state through
 * connectData.
 */
package com.pelmenix.ebike.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.mode.javabean.HrmConnectData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class HrmInfoViewModel : BaseViewModel() {
    private val deviceAddress = MutableLiveData<String>()

    /**
     * 连接的硬件
     */
    val connectData = MutableLiveData<HrmConnectData>()

    fun getData(): Job {
        // The context starts empty, so BaseUtils.exceptionHandler is added whenever it is set;
        // otherwise failures fall to viewModelScope's own handling.
        var context: CoroutineContext = EmptyCoroutineContext
        // 未设置异常处理时使用全局异常处理
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)

        }
    }

    fun getMyDevices(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // 未设置异常处理时使用全局异常处理
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        // viewModelScope launches on the main dispatcher, which is why connectData can be assigned
        // through value instead of postValue.
        return viewModelScope.launch(context) {
            delay(0L)
            // 读取我的设备
            StoreUtils.getString(SpKey.hrmMacInfoKey(), "", "default")
                .takeIf { it.isNotEmpty() }
                ?.let {

                    // device stays null when the address cannot be resolved to a remote device.
                    val device =
                        BleUtils.getRemoteDevice(it)
                            ?.let { bluetoothDevice -> BleDevice(bluetoothDevice, BleDeviceType.HRM) }
                    // Falls back to the raw MAC string when there is no device or it has no name2.
                    val deviceName = device?.name2 ?: it
                    val isConnected =
                        BleManager.instance.isConnected(it)
                    connectData.value = HrmConnectData(
                        device,
                        deviceName,
                        isConnected,
                    )

                }

        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
        getMyDevices()
    }
}

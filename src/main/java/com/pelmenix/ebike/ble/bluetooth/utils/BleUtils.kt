/*
 * Groups Bluetooth helpers around the shared BleManager.instance adapter: switching GATT
 * notifications or indications on or off, looking up devices, checking and switching on the
 * adapter, logging discovered services, and asking for permissions. Switching on the adapter runs
 * in a fixed order. The permission request through BleConfig.permissionRequester comes first, then
 * a result callback is queued on BleManager's openBleCallbacks, then enable() is called, with an
 * optional loading dialog that closes itself after 50 seconds. openBleSuspend wraps that callback
 * flow in a suspend call. A top-level BluetoothGatt extension reports whether a cache refresh
 * succeeded and falls back to false on any exception.
 */
package com.pelmenix.ebike.ble.bluetooth.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Build
import com.welranor.customdialog.LoadDialog
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.c
import com.welranor.utils.other.coroutines.defaultExceptionHandler
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleManager
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.welranor.utils.other.ClassUtils
import java.util.UUID

/**
 * Holds no fields; every piece of state it reads or changes lives in BleManager.instance or
 * BleConfig.
 */
object BleUtils {

    /**
     * 为一个特征设置启动或禁用通知
     *
     * @param characteristic 用于启用或禁用通知的特征
     * @param enable         如果为true，则启用通知，如果为false，则禁用
     * @return true操作成功，否则false
     */
    @SuppressLint("MissingPermission")
    fun enableNotification(
        bluetoothGatt: BluetoothGatt,
        enable: Boolean,
        characteristic: BluetoothGattCharacteristic
    ): Boolean {
        // 设置通知
        if (!bluetoothGatt.setCharacteristicNotification(
                characteristic, enable
            )
        ) {
            // If the local stack refuses the notification switch, no descriptor is touched.
            return false
        }
        // Becomes true once at least one descriptor write is accepted for sending; a
        // characteristic without a matching descriptor leaves it false.
        var result = false
        val descriptorList = characteristic.descriptors.filter {
            it.uuid == UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        }
        // Only the client characteristic configuration descriptor of the characteristic is written.
        for (descriptor in descriptorList) {
            // 如果 characteristic 同时支持 Indications 和 Notifications，那么两者都设置，比较浪费
            if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
                // 有的主机支持有的不支持，所以要判断是否设置成功，如果都没设置成功那么就失败了
                descriptor.value = if (enable) {
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                } else {
                    BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                }
            } else if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0) {
                // 有的主机支持有的不支持，所以要判断是否设置成功，如果都没设置成功那么就失败了
                descriptor.value = if (enable) {
                    BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                } else {
                    // Android defines one disable value for both notifications and indications, so
                    // it serves here too.
                    BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                }
            }
            // True only means the write was started; the peer's answer arrives later through the
            // GATT callback.
            if (bluetoothGatt.writeDescriptor(descriptor)) {
                result = true
            }
        }

        return result
    }

    /**
     * 根据设备地址获得设备
     */
    fun getRemoteDevice(address: String): BluetoothDevice? {
        // Returns null when there is no adapter, and runCatching also turns a thrown exception,
        // such as one for a malformed address, into null.
        return runCatching { BleManager.instance.bluetoothAdapter?.getRemoteDevice(address) }
            .getOrNull()
    }

    /**
     * 判断蓝牙是否打开
     * @param isAutoOpen true 如果蓝牙没有打开，尝试自动打开
     */
    fun isBleEnabled(isAutoOpen: Boolean = false): Boolean {
        // A missing adapter means there is no Bluetooth hardware to use, so the method returns
        // false without trying to open it.
        if (BleManager.instance.bluetoothAdapter == null) return false
        if (!BleManager.instance.bluetoothAdapter!!.isEnabled && isAutoOpen) {
            openBle()
        }
        // openBle goes through the permission request first, so this can still be false right
        // after an auto-open attempt.
        return BleManager.instance.bluetoothAdapter!!.isEnabled
    }

    /**
     * 调用权限，并打开蓝牙
     */
    @SuppressLint("MissingPermission")
    fun openBle(isLoadding: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        // The callback, when present, always gets exactly one answer on these early exits.
        if (BleManager.instance.bluetoothAdapter == null) {
            callback?.invoke(false)
            return
        }
        if (!BleManager.instance.bluetoothAdapter!!.isEnabled) {
            val activity = currentActivity()
            if (activity == null) {
                callback?.invoke(false)
                return
            }
            // Shared by cancelAndDismiss and the timer below, so either path can stop the other.
            var dialogJob: Job? = null
            // 动态申请权限
            requestPermission {
                if (!it) {
                    callback?.invoke(false)
                } else {
                    var dialog: LoadDialog? = null
                    // Stops the timer and closes the dialog, then nulls both so a second call does
                    // nothing.
                    fun cancelAndDismiss() {
                        dialogJob?.cancel()
                        dialogJob = null
                        dialog?.dismiss()
                        dialog = null
                    }
                    if (callback != null) {
                        // The callback is queued rather than called here; it runs when something
                        // drains openBleCallbacks, and it also closes this call's dialog.
                        BleManager.instance.openBleCallbacks.add { success ->
                            callback.invoke(success)
                            cancelAndDismiss()
                        }
                    }
                    if (!BleManager.instance.bluetoothAdapter!!.enable()) {
                        // 打开失败，通知并移除所有等待中的回调
                        BleManager.instance.openBleCallbacks.removeAll { listener ->
                            listener.invoke(false)
                            cancelAndDismiss()
                            true
                        }
                    } else {
                        if (isLoadding) {
                            // Clears any earlier timer or dialog before a new one is made.
                            cancelAndDismiss()
                            // 50秒后自动关闭加载框
                            val context: CoroutineContext = EmptyCoroutineContext
                            dialogJob = c().launch(
                                if (context[CoroutineExceptionHandler] == null && defaultExceptionHandler() != null) context + defaultExceptionHandler()!! else context
                            ) {
                                // 50,000 ms is 50 seconds; cancelAndDismiss cancels this job first
                                // when a result arrives sooner.
                                delay(50000)
                                dialog?.dismiss()
                            }
                            dialog = LoadDialog(activity)
                            dialog?.show()
                        }
                    }
                }
            }
        } else {
            // An adapter that is already on skips the permission request and the dialog.
            callback?.invoke(true)
        }
    }

    /**
     * 调用权限，并打开蓝牙
     */
    @SuppressLint("MissingPermission")
    suspend fun openBleSuspend(isLoadding: Boolean = false): Boolean {
        if (BleManager.instance.bluetoothAdapter == null) return false
        if (!BleManager.instance.bluetoothAdapter!!.isEnabled) {
            // Suspends until openBle reports a result; if the callback is never run, the caller
            // waits until its coroutine is cancelled.
            return suspendCancellableCoroutine<Boolean> {
                openBle(isLoadding) { success ->
                    if (!it.isCompleted && !it.isCancelled) {
                        LogUtils.d("openBle call $success")
                        it.resume(success)
                    } else {
                        LogUtils.d("openBle !it.isCompleted")
                    }
                }
            }
        }
        return true
    }

    /**
     * 输出服务信息到日志
     */
    fun logServices(gatt: BluetoothGatt) {
        // Builds one indented text block: each service UUID, then each of its characteristics with
        // its property flags.
        val stringBuilder = StringBuilder()
        val bluetoothGattServices = gatt.services
        for (service in bluetoothGattServices) {
            stringBuilder.append("\n uuid = " + service.uuid)
            stringBuilder.append("\n          Characteristics = ")
            val bluetoothGattCharacteristics = service.characteristics
            for (characteristic in bluetoothGattCharacteristics) {
                stringBuilder.append("\n                    " + characteristic.uuid + " ,Properties = ")

                // Flags are tested in a fixed order and each adds a trailing comma; properties
                // 0x18 (WRITE 0x08 and NOTIFY 0x10) print as "WRITE,NOTIFY,".
                if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_BROADCAST != 0) {
                    stringBuilder.append("BROADCAST,")
                }

                if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0) {
                    stringBuilder.append("WRITE_NO_RESPONSE,")
                }

                if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0) {
                    stringBuilder.append("WRITE,")
                }

                if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
                    stringBuilder.append("NOTIFY,")
                }

                if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0) {
                    stringBuilder.append("INDICATE,")
                }

                if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE != 0) {
                    stringBuilder.append("SIGNED_WRITE,")
                }

                if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS != 0) {
                    stringBuilder.append("EXTENDED_PROPS,")
                }
            }
        }
        LogUtils.b("当前服务：$stringBuilder")
    }
    /**
     * 动态申请BLE权限
     */
    fun requestBlePermission(call: (Boolean) -> Unit) {
        // Bluetooth runtime permissions exist from Android 12 (API 31, S), so older versions are
        // treated as granted at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermission(call)
        } else {
            call.invoke(true)
        }
    }

    /**
     * 动态申请权限
     */
    fun requestPermission(call: (Boolean) -> Unit) {
        // 动态申请权限
        BleConfig.permissionRequester?.invoke(BleManager.permissions, { call.invoke(false) }, {
            // Reached only through the third argument, the grant lambda; the second argument
            // reports denial as false. When BleConfig.permissionRequester is null, neither runs
            // and call is never invoked.
            call.invoke(true)
        })
    }
}

/**
 * 通过反射调用 BluetoothGatt 的隐藏方法 refresh，强制刷新 GATT 服务缓存 (Cache)。
 *
 * Force a refresh of a BLE device's cached GATT services.
 *
 * 调用失败时打印异常并返回 false，不会导致崩溃。
 */
fun BluetoothGatt.refreshGatt(): Boolean =
    runCatching {
        val refresh = ClassUtils.a(this, "refresh", null)
        // Any result that is not a Boolean, null included, counts as failure.
        if (refresh is Boolean) refresh else false
    }.onFailure {
        it.printStackTrace()
    }.getOrDefault(false)

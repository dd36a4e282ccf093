/*
 * Pairs each kind of BLE peripheral with one GATT callback instance and a delay value. Recognising
 * a device is left to the callback's matchesDevice. fromDevice tries the entries in declaration
 * order and returns the first match, or null. delay can be changed at run time, and resetDelay
 * restores the constructor value.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

import android.annotation.SuppressLint
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.service.call.BleBaseGattCallback
import com.pelmenix.ebike.ble.bluetooth.service.call.BleBikeGattCallback
import com.pelmenix.ebike.ble.bluetooth.service.call.BleHrmGattCallback

@SuppressLint("MissingPermission")
enum class BleDeviceType(
    private val delayPrivate: Long,
    val bleCall: BleBaseGattCallback
) {
    /**
     * The callback object is built once with the enum constant, and every user of BIKE shares it.
     */
    BIKE(
        100L,
        BleBikeGattCallback(),
    ),
    HRM(
        100L,
        BleHrmGattCallback(),
    )

    ;

    /**
     * 检查这个设备，是不是这个类型的
     */
    fun bleFilter(bleDevice: BleDevice) = bleCall.matchesDevice(bleDevice)

    /**
     * Being state on an enum constant, this value is shared across the whole process.
     */
    var delay: Long = delayPrivate

    fun resetDelay() {
        this.delay = delayPrivate
    }

    fun isMe(bleDevice: BleDevice) = bleFilter(bleDevice)

    companion object {
        fun fromDevice(bleDevice: BleDevice) =
            BleDeviceType.values().firstOrNull { it.isMe(bleDevice) }
    }
}

/*
 * Finds a device's GATT service and its notify, write and read characteristics from a
 * BleDeviceServices description, then reports the first required one that is missing.
 * initCharacteristics must run on a BluetoothGatt before validate, because validate only checks
 * the fields initCharacteristics filled. getService and getWrite hand the results to callers such
 * as BleBikeGattCallback.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.pelmenix.ebike.ble.bluetooth.service.call.BleDeviceServices
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils

// 保存设备service的信息
data class BleService(
    private var service: BluetoothGattService? = null,
    private var notify: BluetoothGattCharacteristic? = null,
    private var write: BluetoothGattCharacteristic? = null,
    private var read: BluetoothGattCharacteristic? = null
) {

    // 分析出设备需要使用的服务
    @SuppressLint("MissingPermission")
    fun initCharacteristics(gatt: BluetoothGatt, deviceServices: BleDeviceServices) {
        // If the GATT has no service with this UUID, service stays null, every characteristic
        // stays null, and validate reports the missing service.
        service = gatt.getService(deviceServices.SERVICE_UUID)
        service?.also { mainService ->
            val notify = deviceServices.NOTIFY_UUID?.let { mainService.getCharacteristic(it) }
            if (notify != null) {
                // The notify characteristic is kept only when enabling notifications succeeds, so
                // a failed enable shows up later in validate as a missing notify UUID.
                if (BleUtils.enableNotification(gatt, true, notify)) {
                    this.notify = notify
                }
            }
            deviceServices.WRITE_UUID?.let {
                val characteristic = mainService.getCharacteristic(it)
                if (characteristic != null) {
                    // Write-without-response is checked first, so a characteristic that supports
                    // both write kinds always takes this branch and never the plain PROPERTY_WRITE
                    // one.
                    if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                        this.write = characteristic
                        // 只有支持写入的写入数据, 否则会出错
                        write?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                        gatt.writeCharacteristic(write)
                    } else  if ((characteristic.properties and  BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                        // 只有支持写入的写入数据, 否则会出错
                        this.write = characteristic
                    }
                }
            }

            deviceServices.READ_UUID?.let {
                val characteristic = mainService.getCharacteristic(it)
                if (characteristic != null) {
                    // 只读的才读取
                    if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                        this.read = characteristic
                    }
                }
            }
        }

    }

    /**
     * 同步是否读写可用
     * @return 可用为null, 不可用为异常
     */
    fun validate(deviceServices: BleDeviceServices): Exception? {
        // Checks run in a fixed order (service, notify, write, read), so only the first gap is
        // reported; a role whose UUID is null in deviceServices is never required.
        when {
            service == null -> return RuntimeException("There is no service UUID ${deviceServices.SERVICE_UUID}")
            deviceServices.NOTIFY_UUID != null && notify == null -> return RuntimeException("There is no notify UUID ${deviceServices.NOTIFY_UUID}")
            deviceServices.WRITE_UUID != null && write == null -> return RuntimeException("There is no write UUID ${deviceServices.WRITE_UUID}")
            deviceServices.READ_UUID != null && read == null -> return RuntimeException("There is no read UUID ${deviceServices.READ_UUID}")
        }
        return null
    }

    fun getService(): BluetoothGattService? = service

    fun getWrite(): BluetoothGattCharacteristic? = write
}

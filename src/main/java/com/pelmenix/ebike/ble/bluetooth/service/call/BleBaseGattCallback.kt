/*
 * Contract for a device-specific GATT handler: scan filtering and device matching, validating
 * services after connection, writing bytes, and turning received characteristic values into
 * messages; isReady reflects whether checkServices succeeded.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanFilter
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage
import java.util.UUID

interface BleBaseGattCallback {

    /**
     * 同步是否读写可用
     * @return 可用为null, 不可用为异常
     */
    fun checkServices(gatt: BluetoothGatt): Throwable?

    /**
     * 可以读写了
     * @return true为真
     */
    fun isReady(): Boolean

    /**
     * Filters used to limit a BLE scan to this device type.
     */
    fun getScanFilters(): List<ScanFilter>

    /**
     * 检查是否是支持的服务
     */
    fun matchesDevice(bleDevice: BleDevice): Boolean

    /**
     * 写数据
     * @return 写入是否成功
     */
    fun write(data: ByteArray, characterUuid: UUID? = null): Boolean

    /**
     * Drops per-connection state; BleBikeGattCallback clears its gatt, service and fragment buffer
     * here.
     */
    fun reset()

    /**
     * 解析收到的数据
     * @param characteristic 特征值
     */
    fun parseMessages(
        isNotify: Boolean,
        characteristic: BluetoothGattCharacteristic
    ): List<IBleMessage>
}

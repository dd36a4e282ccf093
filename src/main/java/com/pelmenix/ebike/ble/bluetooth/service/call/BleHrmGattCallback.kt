/*
 * Turns GATT notifications from a heart-rate sensor into app messages and sends writes back to the
 * device. checkServices runs first after discovery. It binds the heart-rate service as required
 * and the battery service as optional, and it stores the gatt only when the heart-rate service
 * validates, so write returns false until then. parseMessages dispatches each characteristic by
 * UUID: heart-rate frames go through parseHeartRate and build up rateHistory, and battery frames
 * are range-checked. reset drops the services, gatt and history on disconnect, so checkServices
 * must run again after reconnecting.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.base.BleHrmBatteryMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.BleHrmRateMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage
import com.pelmenix.ebike.ble.bluetooth.service.BleService
import java.util.UUID

@SuppressLint("MissingPermission")
class BleHrmGattCallback : BleBaseGattCallback {
    /**
     * 主服务
     */
    private var mainService: BleService? = null
    /**
     * Battery service; it stays null when the device lacks it or it fails validation, and then
     * findCharacteristic searches only the heart-rate service.
     */
    private var secondaryService: BleService? = null
    /**
     * Set only by a successful checkServices and cleared by reset; write treats null as not
     * connected and returns false.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * 心率值记录
     */
    private val rateHistory: MutableList<Int> = ArrayList()

    /**
     * 主服务
     */
    private val heartRateServices = BleDeviceServices(
        listOf(UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")),
        UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"),
    )

    private val batteryServices = BleDeviceServices(
        listOf(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")),
        UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"),
    )

    override fun checkServices(gatt: BluetoothGatt): Throwable? {
        val hr = BleService()
        // 查找通知服务和特征
        hr.initCharacteristics(gatt, heartRateServices)
        // 验证服务是否可用
        hr.validate(heartRateServices)?.apply {
            // 有错误
            printStackTrace()
        } ?: kotlin.run {
            // 成功
            mainService = hr
        }
        val ba = BleService()
        ba.initCharacteristics(gatt, batteryServices)
        ba.validate(batteryServices)?.apply {
            // 有错误
            printStackTrace()
        } ?: kotlin.run {
            // 成功
            secondaryService = ba
        }
        // The battery check above has already run, so a missing battery service is tolerated,
        // while a missing heart-rate service returns an error and leaves gatt unset.
        if (mainService == null) {
            // 主服务必须要有
            return RuntimeException("There is no main service $heartRateServices")
        }
        this.gatt = gatt
        return null
    }

    override fun isReady(): Boolean {
        return mainService != null
    }

    override fun getScanFilters(): List<ScanFilter> {
        // One filter per heart-rate scan UUID; the battery UUID is not used for scanning, so scans
        // only report devices advertising the heart-rate service.
        return heartRateServices.SCAN_UUID.map {
            ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(it.toString())).build()
        }
    }

    override fun matchesDevice(bleDevice: BleDevice): Boolean {
        return bleDevice.hasServiceUuid(heartRateServices.SCAN_UUID)
    }

    override fun write(data: ByteArray, characterUuid: UUID?): Boolean {
        return gatt?.let { bluetoothGatt ->
            val write = if (characterUuid == null || characterUuid == this.mainService?.getWrite()?.uuid) {
                this.mainService?.getWrite()
            } else {
                findCharacteristic(characterUuid)
            }
            // When no characteristic is found, the method returns false without touching the gatt.
            write?.let {
                it.value = data
                val isSuccess = bluetoothGatt.writeCharacteristic(it)
                if (BleManager.isLogEnabled()) LogUtils.g("蓝牙消息： 发送的数据是：${HexUtils.toHexString(data)}   $isSuccess")
                return isSuccess
            }
            return false
        } ?: false
    }

    /**
     * 蓝牙断开连接时的操作
     */
    override fun reset() {
        mainService = null
        secondaryService = null
        gatt = null
        // Cleared so heart-rate history never carries over from a previous connection.
        rateHistory.clear()
    }

    /**
     * 解析BLE数据
     */
    override fun parseMessages(isNotify: Boolean, characteristic: BluetoothGattCharacteristic): List<IBleMessage> {
        var resultMessage: IBleMessage? = null
        if (characteristic.uuid == heartRateServices.NOTIFY_UUID) {
            // 心率
            parseHeartRate(characteristic)?.let {
                // 心率值
                rateHistory.add(it.heartRate)
                LogUtils.d("心率改变 ${it.heartRate}")
                // heartRates is a copy, so messages already handed out do not change when later
                // readings are appended.
                resultMessage = BleHrmRateMessage().apply {
                    // 心率
                    heartRate = it.heartRate
                    // 记录历史心率
                    heartRates = ArrayList(rateHistory)
                }
            }
        } else if (characteristic.uuid == batteryServices.NOTIFY_UUID) {
            // 电池电量
            val buff: ByteArray = characteristic.value
            // The battery level must be exactly one byte, and readings outside 0..100 produce no
            // message, which gives an empty list.
            if (buff.size != 1) {
                return emptyList()
            }
            val battery = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
            if (battery in 0..100) {
                resultMessage = BleHrmBatteryMessage().apply {
                    this.batteryLevel = battery
                }
            }
        }
        return if (resultMessage == null) listOf() else listOf(resultMessage!!)
    }

    /**
     * 根据uuid找到gatt特征对象
     */
    fun findCharacteristic(uuid: UUID): BluetoothGattCharacteristic? {
        // The main service is searched first, so a UUID present in both services resolves to the
        // heart-rate one.
        return mainService?.getService()?.getCharacteristic(uuid) ?: secondaryService?.getService()?.getCharacteristic(uuid)
    }

    /**
     * 解析心率数据
     */
    fun parseHeartRate(characteristic: BluetoothGattCharacteristic): BleHrmRateMessage? {
        val result = BleHrmRateMessage()
        val buff: ByteArray = characteristic.value
        // 数据长度不足
        if (buff.size < 2) return null

        var offset = 0
        // 解析标志位
        val flags = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, offset).also {
            offset += 1
        }

        // 解析心率
        val format: Int = if (flags and 0x01 != 0) {
            BluetoothGattCharacteristic.FORMAT_UINT16
        } else {
            BluetoothGattCharacteristic.FORMAT_UINT8
        }
        // 传感器接触状态（未使用）
        val sensorContact = (flags and 0x06) shr 1
        // 数据长度不足以包含标志位声明的字段
        if (buff.size < 1 + (format and 0x0F) + (if (flags and 0x08 != 0) 2 else 0) + (if (flags and 0x10 != 0) 2 else 0)) {
            // The required length is one flag byte, plus the rate width from the low nibble of
            // format, plus two bytes each for flags 0x08 and 0x10; for example, flags 0x11 needs
            // 1+2+0+2 = 5 bytes.
            return null
        }
        val rate = characteristic.getIntValue(format, offset).also {
            // 低4位为心率值的字节数
            offset += format and 0x0F
        }

        // 解析 energy expended.我们不关心这个特性，所以这里是解析。
        if (flags and 0x08 != 0) {
            // The value is read only to move offset past it, so the RR intervals that follow start
            // at the right byte.
            characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset).also {
                offset += 2
            }
        }

        // 解析RR-interval，我们不关心那个特征，所以这个解析。
        val rrIntervals = ArrayList<Int>()
        if (flags and 0x10 != 0) {
            // Counts the whole two-byte pairs that remain; with 7 bytes and offset 2 this reads
            // two intervals and ignores the final odd byte.
            val rrs = (buff.size - offset) / 2
            repeat(rrs) {
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset).also {
                    rrIntervals.add(it)
                    offset += 2
                }
            }
        }
        return result.apply {
            // 心率
            heartRate = rate
        }
    }

}

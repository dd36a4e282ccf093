/*
 * Implements BleBaseGattCallback for the e-bike: it matches devices by service UUID, binds a
 * BleService in checkServices, writes raw bytes to that service's write characteristic, and turns
 * notifications into BikeMessage frames. A frame starts with HEAD, ends with TAIL, is at least 10
 * bytes long, and carries a CRC that parseFrame checks. parseData first tries each received value
 * as a whole frame; otherwise it appends the value to buffer and scans the buffer for frames.
 * gatt, mainService, buffer and fragmentCount are per-connection state that reset clears, and
 * checkServices must succeed before write can send anything.
 */
package com.pelmenix.ebike.ble.bluetooth.service.call

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.d
import com.welranor.utils.other.e
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleValueFomatFun
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.ble.bluetooth.service.BleService
import java.util.UUID

/**
 * 电动车的ble服务
 */
@SuppressLint("MissingPermission")
class BleBikeGattCallback : BleBaseGattCallback {

    /**
     * Set only when validation passes in checkServices; isReady and write both depend on it.
     */
    private var mainService: BleService? = null
    private var gatt: BluetoothGatt? = null

    /**
     * Counts buffered fragments. It restarts at 20, in reset, or after a successful parse.
     */
    private var fragmentCount = 0

    /**
     * Received bytes that have not yet formed a valid frame.
     */
    private var buffer: ByteArray = byteArrayOf()

    /**
     * The two-UUID list feeds getScanFilters and matchesDevice; the other UUIDs describe the
     * service and characteristics that BleService resolves.
     */
    private val services: BleDeviceServices = BleDeviceServices(
        listOf(
            UUID.fromString("0000FF00-0000-1000-8000-00805F9B34FB"),
            UUID.fromString("0000FEE7-0000-1000-8000-00805F9B34FB")
        ),
        UUID.fromString("0000FF00-0000-1000-8000-00805F9B34FB"),
        UUID.fromString("0000FF01-0000-1000-8000-00805F9B34FB"),
        UUID.fromString("0000FF02-0000-1000-8000-00805F9B34FB")
    )

    override fun checkServices(gatt: BluetoothGatt): Throwable? {
        // Each call resolves the characteristics again against services; a validation error is
        // printed, not returned.
        val service = BleService().apply { initCharacteristics(gatt, services) }
        service.validate(services).let {
            if (it == null) {
                mainService = service
            } else {
                // 有错就打印出来的好
                it.printStackTrace()
            }
        }
        if (mainService == null) return RuntimeException("There is no main service $services")
        // gatt is kept only once mainService is set, and write needs both.
        this.gatt = gatt
        return null
    }

    override fun isReady(): Boolean =
        mainService != null

    /**
     * There is one filter per scan UUID, so the scan reports devices that advertise any of them.
     */
    override fun getScanFilters(): List<ScanFilter> =
        services.SCAN_UUID.map {
            ScanFilter.Builder().setServiceUuid(
                ParcelUuid.fromString(it.toString())
            ).build()
        }

    override fun matchesDevice(bleDevice: BleDevice): Boolean =
        bleDevice.hasServiceUuid(services.SCAN_UUID)

    /**
     * Returns false when no gatt or no write characteristic is bound; otherwise it returns
     * writeCharacteristic's result, which only says whether the write was started.
     */
    override fun write(data: ByteArray, characterUuid: UUID?): Boolean {
        return gatt?.let {
            mainService?.getWrite()?.let { character ->
                character.value = data
                val write = it.writeCharacteristic(character)
                if (BleManager.isVerboseLogEnabled()) {
                    LogUtils.g("蓝牙消息：" + " 发送的数据是：" + HexUtils.toHexString(data) + "   " + write)
                }
                write
            }
        } ?: false
    }

    override fun reset() {
        gatt = null
        mainService = null
        fragmentCount = 0
        buffer = byteArrayOf()
    }

    /**
     *  通知可以读取数据了
     *
     * @param isNotify 是否通知
     * @param characteristic 特征值
     */
    override fun parseMessages(
        isNotify: Boolean,
        characteristic: BluetoothGattCharacteristic
    ): List<IBleMessage> = parseData(characteristic.value) ?: emptyList()

    /**
     *   解析收到的原始数据，此方法可以外部调用
     * @param value 收到的原始数据
     * @return     可能一个原始数据包，可能解析出多个BikeMessage，出错时为null
     */
    fun parseData(value: ByteArray?): List<BikeMessage>? {
        // A null value gives null, which parseMessages turns into an empty list.
        value ?: return null
        // Messages are added at index 0, so frames found later come first in the returned list.
        val result = mutableListOf<BikeMessage>()
        try {
            // A value that is a complete frame by itself is returned directly and never touches
            // buffer or fragmentCount.
            parseFrame(value, false)?.also { result.add(0, it) } ?: run {
                buffer += value
                fragmentCount++
                if (BleManager.isVerboseLogEnabled()) {
                    LogUtils.d("蓝牙消息： 接收到分包:vaule=${HexUtils.toHexString(value)},byteBuff=${HexUtils.toHexString(buffer)} \n ")
                }
                var isSuccess = false
                var i = 0
                // 只要剩余的数量 大于 数据的可能最小长度
                while (i < buffer.size && buffer.size - i >= 10) {
                    if (buffer[i] == HEAD) {
                        // send is the value littleEndianToInt returns for position i + 5, plus 10;
                        // if that value is 4, send is 14 and TAIL must be at i + 13.
                        val send = HexUtils.littleEndianToInt(buffer.e(i + 5, 2)) + 10
                        if (send > 0) {
                            // A HEAD byte with no TAIL at the expected end is passed over by i++,
                            // so a stray HEAD inside the data cannot stall the scan.
                            if (buffer.getOrNull(i + send - 1) == TAIL) {
                                val message = parseFrame(buffer.d(i, send), true)
                                if (message != null) {
                                    // 如果成功解析出数据，加入到返回集合，并从buffer中移除
                                    result.add(0, message)
                                    buffer = buffer.d(
                                        i + send,
                                        buffer.size - send - i
                                    )
                                    isSuccess = true
                                    fragmentCount = 0
                                    // Scanning restarts at the start of the shortened buffer.
                                    i = 0
                                    continue
                                }
                            }
                        }
                    }
                    i++
                }
                if (!isSuccess && BleManager.isVerboseLogEnabled()) {
                    LogUtils.d("蓝牙消息： 分包数据校验失败,原始数据数据:${value}")
                }
                // fragmentCount counts appended values since the last extracted frame; at 20 the
                // buffer is cut at a point derived from its size, so a 21-byte buffer gives
                // arguments 10 and 11.
                if (fragmentCount >= 20) {
                    // 大于20次，说明解析数据错了
                    fragmentCount = 0
                    buffer = buffer.d((buffer.size - 1) / 2, buffer.size - (buffer.size - 1) / 2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (BleManager.isVerboseLogEnabled()) {
                LogUtils.d("蓝牙消息： 错误数据：${HexUtils.toHexString(value)},${e.message}")
            }
            return null
        }
        return result
    }

    /**
     *   解析收到的原始数据
     * @param value 收到的原始数据
     * @return     解析出的BikeMessage，不是完整的消息帧时为null
     */
    private fun parseFrame(value: ByteArray, isSubPackage: Boolean): BikeMessage? {
        try {
            //检查是否是完整的消息帧
            if (value.size >= 10 && value[0] == HEAD && value[value.size - 1] == TAIL) {
                // Offsets as read here: HEAD, the cmd byte, the sub ID byte, two sign bytes at 3,
                // two bytes at 5 that parseData uses for length, the payload from 7, two CRC
                // bytes, then TAIL; the fixed parts add up to the 10-byte minimum.
                val cmd = BleBikeType.fromCmd(value[1])
                val subID = BleBikeType.fromCmd(value[2])
                // If either lookup returns null, the frame is rejected and null is returned.
                if (cmd != null && subID != null) {
                    var bikeMessage =
                        BikeMessage(
                            start = cmd,
                            end = subID,
                            sign = HexUtils.littleEndianToInt(value.e(3, 2)),
                            value = value.d(7, value.size - 10)
                        )
                    val crc = HexUtils.littleEndianToInt(value.e(7 + bikeMessage.payload.size, 2))
                    // The mismatch throws only to reach the catch below, which logs it, so callers
                    // see null just as for an incomplete frame.
                    if (bikeMessage.crc16() != crc) {
                        LogUtils.d("蓝牙数据 CRC16校验错误 $bikeMessage ,原始数据数据:${value}")
                        throw RuntimeException("crc16 error $bikeMessage")
                    }
                    //反转
                    val sb = bikeMessage.start
                    // The swap happens after the CRC check, so crc16 sees start and end in the
                    // order they were received.
                    bikeMessage.start = bikeMessage.end
                    bikeMessage.end = sb

                    // When findMessage recognises the message, a named copy carrying the
                    // formatted value replaces it; otherwise the unformatted one is kept.
                    bikeMessage = BleValueFomatFun.findMessage(bikeMessage)?.let {
                        BikeMessage(
                            it.name(),
                            bikeMessage.start,
                            bikeMessage.end,
                            bikeMessage.sign,
                            bikeMessage.payload,
                            it.isUseSignCacheKey
                        )
                    } ?: bikeMessage
                    // value is set to the whole raw frame after any replacement, so both the named
                    // and the plain message carry it.
                    bikeMessage.value = value
                    // True only for frames taken out of buffer in parseData.
                    bikeMessage.isSubPackage = isSubPackage
                    return bikeMessage
                }
            }

        } catch (e: Exception) {
            LogUtils.b(e.message)
        }
        //有数据缺失的情况
        return  null
    }

    companion object {
        /**
         * getMacPrefixes returns this same mutable list, not a copy.
         */
        private val macPrefixes = arrayListOf("00:15:83", "ED:67", "04:7F:0E", "60:6E:41")

        fun getMacPrefixes() = macPrefixes

        /**
         * Frame delimiters checked by parseFrame and by the scan loop in parseData, and exposed
         * through getTail and getHead.
         */
        private val TAIL: Byte = 3
        private val HEAD: Byte = 2

        fun getTail():Byte{
            return TAIL
        }

        fun getHead():Byte{
            return HEAD
        }

    }
}

/*
 * Models one bike frame between two BleBikeType endpoints, identified by a sign number and
 * carrying a payload. buildBytes() lays out head, start and end commands, sign, length, payload,
 * CRC and tail, and crc16() covers the same middle fields. Lookups in BleValueFomatFun use
 * signKey() or commandKey(), which give names in name() and formatted text in logMessage().
 * Equality and hashing use only the endpoints, sign and payload content.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.hex.CrcUtils
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.other.readByteAt
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleValueFomatFun
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.ble.bluetooth.service.call.BleBikeGattCallback
import java.util.Locale

open class BikeMessage(
    name: String = "",
    var start: BleBikeType,
    var end: BleBikeType,
    var sign: Int,
    value: ByteArray = byteArrayOf(),
    val isUseSignCacheKey: Boolean = true,
) : AbsBleMessage() {
    override var rawName: String = name

    var payload: ByteArray = value

    /**
     * Whether the frame was cut out of buffered fragments rather than arriving whole.
     */
    var isSubPackage: Boolean = false

    override val type: BleDeviceType = BleDeviceType.BIKE

    fun payloadHex(): String {
        return HexUtils.toHexString(payload, false, true)
    }

    /**
     * Payload numbers are little-endian, like the frame fields and the values BleMsgSet writes.
     */
    fun payloadAsInt(): Int = HexUtils.bytesToInt(payload, true)

    /**
     * Fixed point with four decimals, for example a payload reading 12345 gives 1.2345.
     */
    fun payloadAsFloat(): Float {
        return payloadAsInt() * 0.0001f
    }

    fun payloadAsShort(): Short = payloadAsInt().toShort()

    fun payloadAsLong(): Long = HexUtils.bytesToLong(payload, true)

    /**
     * Keeps the low 16 bits as an unsigned value, for example 0x1FFFF gives 65535.
     */
    fun payloadAsUShort(): Int = payloadAsLong().toInt().toUShort().toInt()

    /**
     * The payload as ASCII text (serial numbers, IMEI, models); NUL padding at the end is dropped.
     */
    fun stringValue(): String = String(payload, Charsets.US_ASCII).trimEnd('\u0000')

    fun versionString(): String {
        return "${payload.readByteAt(0) ?: 0}.${payload.readByteAt(1) ?: 0}.${payload.readByteAt(2) ?: 0}.${payload.readByteAt(3) ?: 0}"
    }


    /**
     * Derived from payload size each time, so the length field always matches the current payload.
     */
    open fun lengthBytes(): ByteArray {
        return HexUtils.intToBytes(payload.size, true)
    }

    /**
     * Rebuilt on every call; head and tail come from BleBikeGattCallback, and sign and CRC use the
     * same byte-order flag as the payload numbers.
     */
    override fun buildBytes(): ByteArray {
        var bytes = byteArrayOf()
        bytes += BleBikeGattCallback.getHead()
        bytes += byteArrayOf(start.cmd, end.cmd)
        bytes += HexUtils.intToBytes(sign, true)
        bytes += lengthBytes()
        bytes += payload
        bytes += HexUtils.intToBytes(crc16(), true)
        bytes += BleBikeGattCallback.getTail()
        return bytes
    }

    /**
     * The parser only runs when logging is on; with no registered parser the formatted part is
     * empty. The raw line prints `value`, not the built frame.
     */
    override fun logMessage(isSend: Boolean) {
        if (BleManager.isLogEnabled()) {
            val formatValue = BleValueFomatFun.findParser(this)?.invoke(this) ?: ""
            val logMsg = StringBuilder()
                .append("*********************************************************")
            if (isSend) {
                logMsg.append("\n蓝牙消息： 发送数据")
            } else {
                logMsg.append("\n蓝牙消息： 读取到数据了")
            }
            logMsg.append("\n原始数据:" + HexUtils.toHexString(value))
                .append("\n解析后：" + this)
                .append("\n格式化: " + name() + " : " + formatValue)
                .append("\n*********************************************************")
            LogUtils.g(logMsg)
        }
    }

    /**
     * Covers everything between head and CRC and nothing else. Changing the field order or the
     * length encoding here without doing the same in buildBytes() would make the CRC disagree with
     * the frame.
     */
    open fun crc16(): Int {
        var bytes = byteArrayOf()
        bytes += byteArrayOf(start.cmd, end.cmd)
        bytes += HexUtils.intToBytes(sign, true)
        bytes += lengthBytes()
        bytes += payload
        return CrcUtils.CRC16.compute(bytes, 0)
    }


    /**
     * With isUseSignCacheKey only the sign matters, so frames with the same sign between different
     * endpoints share one key.
     */
    override fun cacheKey(): String {
        return if (isUseSignCacheKey) {
            signKey()
        } else {
            commandKey()
        }
    }

    override fun bytesHex(): String {
        return HexUtils.toHexString(buildBytes()).uppercase(Locale.ROOT)
    }

    /**
     * Endpoint commands followed by the sign, encoded with the opposite byte-order flag from the
     * frame.
     */
    fun commandKey(): String {
        return HexUtils.toHexString(byteArrayOf(start.cmd, end.cmd) + HexUtils.intToBytes(sign, false))
    }

    fun signKey(): String {
        return HexUtils.toHexString(HexUtils.intToBytes(sign, false))
    }

    /**
     * A found name is stored in rawName, so the registry is searched only until one is found;
     * while none is found, each call searches again.
     */
    override fun name(): String {
        var name = super.name()
        if (name.isEmpty()) {
            // Fall back to the name of the registered message with the same key
            name = BleValueFomatFun.findMessage(this)?.rawName ?: ""
            rawName = name
        }
        return name
    }

    /**
     * Name, isUseSignCacheKey and isSubPackage are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BikeMessage) {
            return this.start == other.start && this.end == other.end
                    && this.sign == other.sign && this.payload.contentEquals(other.payload)
        } else {
            return super.equals(other)
        }
    }

    override fun hashCode(): Int {
        var result: Int = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + sign.hashCode()
        result = 31 * result + payload.contentHashCode()
        return result
    }

    /**
     * The payload array is copied, but isSubPackage and `value` start fresh in the copy.
     */
    override fun copy(): BikeMessage {
        return BikeMessage(rawName, start, end, sign, payload.copyOf(), isUseSignCacheKey)
    }

    /**
     * Builds the full frame, CRC included, on each call.
     */
    override fun toString(): String {
        return "${this::class.simpleName}[" +
                "name = $rawName" +
                ",bytes=${HexUtils.toHexString(buildBytes()).uppercase(Locale.ROOT)}" +
                " start=${start}" +
                ", end=${end}" +
                ", sign=0x${HexUtils.toHexString(HexUtils.intToBytes(sign, false)).uppercase(Locale.ROOT)}" +
                ", value=${HexUtils.toHexString(payload).ifEmpty { "null" }}" +
                ", isOpenCache2=$isUseSignCacheKey" +
                " ]"
    }
}

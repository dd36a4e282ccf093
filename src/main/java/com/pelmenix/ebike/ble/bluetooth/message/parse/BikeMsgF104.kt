/*
 * Decodes the F104 payload into speed, cadence, battery levels and derailleur positions and
 * suggestions, each read from a fixed payload byte and bit range.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.welranor.utils.other.bitsAt
import com.welranor.utils.other.isBitSet
import com.welranor.utils.other.readByteAt
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.DerRcmd

/**
 * 收到F104码表的一些信息，比如
 *
 * 瞬时速度
 * 踏频
 * 电量
 * 前档位置
 * 后档位置
 * 前档建议
 * 后档建议
 * 电量-2
 * 电量-3
 *
 */
data class BikeMsgF104(
    /**
     * 速度，根据传来的单位显示，但是尺寸数据是实际需要数据*10
     */
    val speed: Float,
    /**
     * 踏频
     */
    val cadenceRPM: Int?,

    /**
     * 电池百分比
     */
    val battaryPercent: Int?,

    /**
     * 后档位置
     */
    val rdPos: Int?,

    /**
     * 前档位置
     */
    val fdPos: Int?,

    /**
     * 前档调整建议
     */
    val fdRcmd: DerRcmd?,

    /**
     * 后档调整建议
     */
    val rdRcmd: DerRcmd?,

    /**
     * 第二块电池百分比
     */
    val battary2Percent: Int?,

    /**
     * 第三块电池百分比
     */
    val battary3Percent: Int?
) {
    /**
     * 从消息中解析出该数据
     */
    companion object {
        /**
         * 从消息中解析出该数据
         */
        fun fromMessage(it: BikeMessage): BikeMsgF104 {
            // Bit 0 of bytes 8 and 9 marks whether a second or third battery reading is present;
            // when that bit is clear or the byte is missing, the percentage is null.
            val battary2Percent = if (it.payload.readByteAt(8)?.isBitSet(0) == true) {
                it.payload.bitsAt(8, 1, 7)
            } else {
                null
            }
            val battary3Percent = if (it.payload.readByteAt(9)?.isBitSet(0) == true) {
                it.payload.bitsAt(9, 1, 7)
            } else {
                null
            }
            // Speed spans two bytes: byte 2 shifted right by 6 plus byte 3 shifted left by 2, with
            // a missing byte counted as 0. For example, byte 2 = 192 and byte 3 = 10 give 3 + 40 =
            // 43, reported as 4.3.
            val L0 = (it.payload.readByteAt(2) ?: 0) shr 6
            val L1 = (it.payload.readByteAt(3) ?: 0) shl 2
            return BikeMsgF104(
                speed = (L0 + L1).toFloat() * 0.1f,
                cadenceRPM = it.payload.readByteAt(5),
                battaryPercent = it.payload.bitsAt(4, 0, 6),
                rdPos = it.payload.bitsAt(6, 0, 3),
                fdPos = it.payload.bitsAt(6, 4, 5),
                fdRcmd = DerRcmd.fromCmd(it.payload.bitsAt(7, 2, 3)),
                rdRcmd = DerRcmd.fromCmd(it.payload.bitsAt(7, 0, 1)),
                battary2Percent = battary2Percent,
                battary3Percent = battary3Percent,
            )
        }
    }
}

/*
 * Decodes the F103 payload, whose byte 0 holds the assist level, light state and auto-assist flag.
 * fromMessage reads bit 5 as auto assist and bit 4 as the light.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.welranor.utils.other.isBitSet
import com.welranor.utils.other.readByteAt
import com.welranor.utils.other.readByteValue
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel

/**
 * 收到F103功率档位
 *
 * 手动档
 *    7      6      5      4      3      2      1      0
 * +------+------+------+------+------+------+------+------+
 * |   *  |   *  | IsAuto |LightOn | *  |       斷位        |
 * +------+------+------+------+------+------+------+------+
 *
 */
data class BikeMsgF103(
    /**
     * 助力模式
     */
    val assisLevel: AssisLevel?,

    /**
     * 灯是否打开
     */
    val isLightOn: Boolean?,

    /**
     * 是否是自动助力
     */
    val isAutoAssist: Boolean?,

    /**
     * 助力模式
     * 是非自动顶替的时候的助力模式
     */
    val assisLevelNoAuto: AssisLevel?,
) {
    companion object {
        /**
         * 从消息中解析出该数据
         */
        fun fromMessage(it: BikeMessage): BikeMsgF103 {
            val b0 = it.payload.readByteAt(0)?.isBitSet(5)
            // A missing byte 0 makes b0 null; here that counts as manual, but the isAutoAssist
            // field keeps the null.
            val isAutoAssist = b0 == true
            val assisLevel =
                if (isAutoAssist) AssisLevel.AUTO else AssisLevel.fromCmd(it.payload.readByteValue(0))
            val isLightOn = it.payload.readByteAt(0)?.isBitSet(4)

            // assisLevelNoAuto is always built from byte 0, so it keeps the level that AUTO
            // replaces in assisLevel when bit 5 is set.
            return BikeMsgF103(
                assisLevel = assisLevel,
                isLightOn = isLightOn,
                isAutoAssist = b0,
                assisLevelNoAuto = AssisLevel.fromCmd(it.payload.readByteValue(0)),
            )
        }
    }
}

/*
 * Decodes the F40C G-sensor payload into X, Y and Z from the integers at offsets 0, 4 and 8, each
 * divided by 10,000, so 9810 gives 0.981; a missing integer leaves that axis null.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.welranor.utils.other.readIntAt
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * 收到码表的G-sensor数据
 */
data class BikeMsgF40C(
    /**
     *  X轴
     */
    val x: Float?,
    /**
     *  Y轴
     */
    val y: Float?,
    /**
     *  Z轴
     */
    val z: Float?,
) {
    /**
     * 从消息中解析出该数据
     */
    companion object {
        /**
         * 从消息中解析出该数据
         */
        fun fromMessage(it: BikeMessage): BikeMsgF40C {
            return BikeMsgF40C(
                x = it.payload.readIntAt(0)?.let { it / 10000f },
                y = it.payload.readIntAt(4)?.let { it / 10000f },
                z = it.payload.readIntAt(8)?.let { it / 10000f },
            )
        }
    }
}

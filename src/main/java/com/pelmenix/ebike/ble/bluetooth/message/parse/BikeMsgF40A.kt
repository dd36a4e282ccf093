/*
 * Decodes the F40A GPS payload: the integers at offsets 0 and 4 are divided by 1,000,000 to give
 * longitude and latitude, so 121473700 gives 121.4737, and a missing integer gives null.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.welranor.utils.other.readIntAt
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * 收到码表的GPS数据
 */
data class BikeMsgF40A(
    /**
     * 经度
     */
    val longitude: Float?,
    /**
     * 纬度
     */
    val latitude: Float?
) {
    /**
     * 从消息中解析出该数据
     */
    companion object {
        /**
         * 从消息中解析出该数据
         */
        fun fromMessage(it: BikeMessage): BikeMsgF40A {
            return BikeMsgF40A(
                longitude = it.payload.readIntAt(0)?.let { it / 1000000f },
                latitude = it.payload.readIntAt(4)?.let { it / 1000000f },
            )
        }
    }
}

/*
 * Maps a message's integer payload to a wheel size.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * 通过车轮尺寸来获取码表协议中的车轮尺寸的数据
 */
fun wheelSizeOf(msg: BikeMessage): Float? {
    // The ranges are half-open and contiguous from 1135 to 2349, so 2096 gives 27.5 and 2154 gives
    // 28; any value outside them returns null.
    return when (msg.payloadAsInt()) {
        in 1135 until 1294 -> 16f
        in 1294 until 1454 -> 18f
        in 1454 until 1613 -> 20f
        in 1613 until 1773 -> 22f
        in 1773 until 1932 -> 24f
        in 1932 until 2074 -> 26f
        in 2074 until 2154 -> 27.5f
        in 2154 until 2251 -> 28f
        in 2251 until 2349 -> 29f
        else -> null
    }
}

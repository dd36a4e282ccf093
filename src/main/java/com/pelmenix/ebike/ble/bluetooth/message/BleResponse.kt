/*
 * Holds the outcome of a request: the message plus success and cache flags. filterCache(true)
 * turns a cache-flagged response into null; executeSync and getCacheResponse set that flag
 * whenever dataCleared is false.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage

data class BleResponse(private val isSuccess: Boolean, private val isCache: Boolean, val msg: IBleMessage?) {

    fun filterCache(isFilter: Boolean): BleResponse? {
        return if (isFilter && isCache) {
            null
        } else {
            this
        }
    }

    // 目前固定成BikeMessage
    val bikeMessage get() = msg as? BikeMessage

    val bytes: ByteArray get() = bikeMessage?.payload ?: byteArrayOf()

    fun isSuccess() = isSuccess

    val timestamp: Long? get() = bikeMessage?.createTime()
}

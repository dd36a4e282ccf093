/*
 * Contract for every message sent or received: name, device type, frame bytes, copying, logging
 * and cache key. It also provides default helpers that wrap a message in a BleRequest and take
 * over state.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleRequest

interface IBleMessage {
    var value: ByteArray
    /**
     * 返回消息名称（用于日志）
     */
    fun name(): String

    val type: BleDeviceType
    fun buildBytes(): ByteArray
    fun toRequest(retryCount: Int? = null): BleRequest {
        val request = BleRequest(this)
        // A null retryCount is passed on as is.
        request.retryCount = retryCount
        return request
    }

    fun copy():IBleMessage
    fun logMessage(isSend: Boolean)
    fun cacheKey(): String

    /**
     * Takes over shared state from [copyData]; returns this message.
     */
    fun copyFrom(copyData: IBleMessage): IBleMessage {
        // The default takes nothing over; AbsBleMessage extends it to copy the name.
        return this
    }
}

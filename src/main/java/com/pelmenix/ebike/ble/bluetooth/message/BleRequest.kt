/*
 * Wraps one BLE message for BleHandle and offers three ways to use it: synchronous reads through
 * getCacheResponse or executeSync, sendAsync with a callback, and the suspending awaitResponse
 * built on sendAsync. sendAsync moves a non-empty BikeMessage payload into a copy and marks the
 * request dataCleared. From then on the synchronous reads return an empty response without
 * consulting BleHandle.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class BleRequest(msg: IBleMessage) {
    var message = msg
        private set
    var callback: ((BleResponse) -> Unit)? = null
        private set

    /**
     * 是否清空了 msg的data数据
     */
    var dataCleared: Boolean = false
        private set

    /**
     * 重发次数
     */
    var retryCount: Int? = null

    /**
     * 超时时间
     */
    var timeout: Long = 2000L

    fun invokeCallback() {
        // If sendAsync moved this request's payload, dataCleared is set, so the callback receives
        // an empty, non-cache response rather than a reply.
        callback?.invoke(executeSync())
    }

    /**
     * 取消
     */
    fun cancel() {
        BleHandle.get().postRequest(this)
    }

    /**
     * 同步获取缓存数据
     */
    fun getCacheResponse(): BleResponse {
        return if (!dataCleared) {
            BleResponse(false, true, BleHandle.get().sendAndGetReply(this.message))
        } else {
            BleResponse(false, false, null)
        }
    }

    /**
     * 同步获取响应
     */
    fun executeSync(): BleResponse {
        return if (!dataCleared) {
            BleResponse(false, true, BleHandle.get().sendAndCopyReply(this.message))
        } else {
            BleResponse(false, false, null)
        }
    }

    /**
     * 异步发送
     */
    fun sendAsync(call: ((BleResponse) -> Unit)? = null): BleRequest {
        this.callback = call
        (message as? BikeMessage)?.also {
            if (it.payload.isNotEmpty()) {
                // Only a non-empty payload triggers the copy, so read requests keep dataCleared
                // false and can still use the synchronous readers.
                dataCleared = true
                // 发送拷贝的消息，原消息的数据清空
                message = it.copy()
                it.payload = byteArrayOf()
            }
        }
        BleHandle.get().submitRequest(this)
        return this
    }

    suspend fun awaitResponse() = suspendCancellableCoroutine<BleResponse?> { c ->
        c.invokeOnCancellation {
            cancel()
        }
        sendAsync { r ->
            if (!c.isCompleted && !c.isCancelled) {
                c.resume(r)
            }
        }
    }
}

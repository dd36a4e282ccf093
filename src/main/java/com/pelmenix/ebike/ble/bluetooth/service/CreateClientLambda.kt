/*
 * Produces a BleClientService for a device, reusing the pooled client for the same address2 when
 * one exists and otherwise building a new one whose connectResult forwards to the caller's
 * callback. A reused client that is already connected and not disconnecting reports success at
 * once. Any other reused client gets the caller's callback chained after its existing
 * connectResult. When the chosen client is still disconnecting, start() is deferred to a coroutine
 * that waits on the client's monitor and then starts it on the main dispatcher; otherwise start()
 * runs immediately.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.b
import com.welranor.utils.other.coroutines.defaultExceptionHandler
import com.welranor.utils.other.coroutines.mainDispatcher
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

internal class CreateClientLambda(
    private val resultCall: (BleClientService?, Throwable?) -> Unit, private val device: BleDevice,
    private val isToScan: Boolean,
) : () -> BleClientService {
    override fun invoke(): BleClientService {
        // Local copy of the callback, set to null after its first call through a wrapper so each
        // wrapper fires the caller's callback at most once.
        var resultCall: ((BleClientService?, Throwable?) -> Unit)? = resultCall
        var rebuild = false
        //复用的连接对象重新连接时，连接完成后同时回调旧回调和新回调
        fun resetResultCall(bleClient: BleClientService?) {
            // Only a reused client that needed reconnecting is wrapped: its previous connectResult
            // runs first, then the caller's, so both listeners of one shared connection are told.
            if (bleClient != null && rebuild) {
                val rawResult = bleClient.connectResult
                bleClient.connectResult = { client: BleClientService?, e: Throwable? ->
                    rawResult?.invoke(client, e)
                    resultCall?.invoke(client, e)
                    resultCall = null
                }
            }
        }

        val oldClient = BleClientPool.getInstance().getClient(device.address2)

        // This wrapper is only installed on a newly built client.
        val connectResult = { client: BleClientService?, e: Throwable? ->
            resultCall?.invoke(client, e)
            resultCall = null
        }
        // On cancellation while waiting, the callback is still chained onto the reused client, so
        // a later reconnect reports to this caller; other errors are only printed.
        val error = { it: Throwable ->
            if (it is CancellationException) {
                if (BleManager.isDebug) {
                    LogUtils.d("蓝牙连接:等待关闭时候Job被取消了：$oldClient 对象:${oldClient?.hashCode() ?: 0}")
                }
                resetResultCall(oldClient)
            } else {
                it.printStackTrace()
            }
        }

        if (oldClient != null) {
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接:复用蓝牙连接对象 BleClientService 信息：$oldClient 对象:${oldClient.hashCode()}")
            }
            //连接完成就执行结果
            if (oldClient.isConnected() && !oldClient.isDisconnecting()) {
                resultCall?.invoke(oldClient, null)
            } else {
                //连接没有好的，重新赋值后，在连接完成后，设置新回调
                rebuild = true
            }
            oldClient.isToScan = isToScan
            oldClient.device = device
        }
        val client =
            oldClient ?: BleClientService(
                BleManager.instance.bluetoothAdapter!!,
                device,
                isToScan,
                connectResult = connectResult
            )
        //断开的时候，创建 清理  Job 等待断开
        if (client.isDisconnecting()) {
            // A newer request replaces any pending wait job for the same client.
            client.connectJob?.cancel()
            val context = EmptyCoroutineContext + CoroutineExceptionHandler { _, e -> error(e) }
            client.connectJob = b().launch(
                if (context[CoroutineExceptionHandler] == null && defaultExceptionHandler() != null) context + defaultExceptionHandler()!! else context
            ) {
                delay(0)
                val job: suspend () -> Unit = {
                    runInterruptible {
                        // Holds the client's monitor, as wait() requires; runInterruptible lets
                        // cancelling the job interrupt a blocked wait.
                        synchronized(client) {
                            if (client.isDisconnecting()) {
                                (client as Object).wait()
                            }
                        }
                    }
                    withContext(mainDispatcher()) {
                        // Chaining happens only after the disconnect has finished and right before
                        // start().
                        resetResultCall(oldClient)
                        client.start()
                        client.connectJob = null
                    }
                }
                job()
            }.also { it.invokeOnCompletion { e -> if (e is CancellationException) error(e) } }
        } else {
            // The client is not disconnecting, so it is started at once, whether fresh or reused.
            resetResultCall(oldClient)
            client.start()
        }
        return client
    }
}

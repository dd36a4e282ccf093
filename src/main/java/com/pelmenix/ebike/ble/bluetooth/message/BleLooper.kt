/*
 * Runs a send loop for one device type. It paces outgoing BLE requests, matches replies to their
 * callbacks and enforces reply timeouts. Requests wait in a main queue sorted by remaining delay.
 * Repeating requests sit in a separate sorted queue and are put back after every dispatch. While a
 * connected client exists, start() takes at most one due message per tick, main queue first, and
 * dispatches it. Messages with callbacks wait in callbackQueue behind a what=10 timeout on a
 * HandlerThread until onMessageReceived matches a reply by cacheKey or the timeout retries or
 * fails them. stop() tears this down and delivers a result for every queued message.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.defaultScope
import com.welranor.utils.other.coroutines.threadPoolScope
import com.welranor.utils.other.coroutines.defaultExceptionHandler
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage
import com.pelmenix.ebike.ble.bluetooth.service.BleClientPool
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * # 蓝牙工具
 * 操作指定设备的蓝牙Queue循环和消息
 */
class BleLooper(private var handle: BleHandle, val deviceType: BleDeviceType) {
    //协程job
    private var job: Job? = null

    //发送回调
    private var handler: Handler? = null

    //消息队列
    private var msgQueue = LinkedList<BleHandleMsg>()

    //重复发送队列
    private var repeatQueue = LinkedList<BleHandleMsg>()

    //回调后通知
    private var callbackQueue = LinkedList<BleHandleMsg>()

    //接收的消息，相同类型的只保留最新一条
    private val msgMap = LinkedHashMap<String, IBleMessage>()

    /**
     * 按延迟时间排序插入，保持快的请求优先发送
     */
    private fun insertSorted(msg: BleHandleMsg) {
        // The scan goes from the tail back to the last element whose remainingDelay is <= the new
        // one and inserts right after it, so equal delays keep FIFO order. Example: delays [0,
        // 200, 500] and a new 300 go in at index 2, giving [0, 200, 300, 500]. If no element
        // qualifies, idx stays -1 and the message goes to the head. The order stays valid over
        // time because every remainingDelay falls at the same rate.
        synchronized(msgQueue) {
            // 找到正确的插入位置：从尾部向前找，找到第一个 remainingDelay <= 新消息的
            val insertIndex = if (msgQueue.isEmpty() || msg.isImmediate) {
                // 空队列或清除数据请求，插入到头部
                -1
            } else {
                var idx = -1
                val iter = msgQueue.listIterator(msgQueue.size)
                while (iter.hasPrevious()) {
                    val prev = iter.previous()
                    if (prev.remainingDelay <= msg.remainingDelay) {
                        // After previous() returns the element at i, nextIndex() is i, so
                        // inserting at idx + 1 puts the message right after that element.
                        idx = iter.nextIndex()
                        break
                    }
                }
                idx
            }
            msgQueue.add(insertIndex + 1, msg)
        }
    }

    /**
     * 从队列头部取出可发送的消息
     * 主队列: 快的请求 -> 慢的请求，按延迟时间排序自然优先
     * 重复队列: remainingDelay 最小（最快到期）的离头部最近
     * @return Pair(isRepeat, msg) 或 null
     */
    private fun pollReadyMsg(): Pair<Boolean, BleHandleMsg>? {
        // 主队列头部如果可发送，直接取走
        // Only the head is checked; because the queue is sorted, a later item cannot be due while
        // the head is not. The main queue is always served before the repeat queue, and at most
        // one message is taken per call.
        val main = synchronized(msgQueue) {
            msgQueue.firstOrNull()?.takeIf { it.isTimedOut }?.also { msgQueue.removeFirst() }
        }
        if (main != null) {
            main.markSent()
            return Pair(false, main)
        }

        // 重复队列头部如果可发送，取走
        val repeat = synchronized(repeatQueue) {
            repeatQueue.firstOrNull()?.takeIf { it.isTimedOut }?.also { repeatQueue.removeFirst() }
        }
        if (repeat != null) {
            // true tells dispatchMsg to put the message back into repeatQueue after handling it.
            return Pair(true, repeat)
        }

        return null
    }

    /**
     * 判断当前服务是否连接
     */
    private fun isServiceConnected(): Boolean {
        // This is the loop condition in start(); once it is false the loop ends and calls
        // stop(isCancelJob = false).
        val client = BleClientPool.getInstance().getConnectedClient(deviceType)
        return client != null && client.isConnected() && !client.isDisconnecting()
    }

    /**
     * 发送指定队列的值
     * 真实的ble发送方法
     */
    private fun dispatchMsg(isRepetAdd: Boolean, message: BleHandleMsg) {
        //把指令发送出去,如果已经连接的时候
        if (BleManager.config.canSend(message.message.type, message.message)) {
            //需要回调的指令
            if (message.callback != null) {
                // The message stays here until a reply with the same cacheKey arrives or its
                // what=10 timeout fires after request.timeout ms. The timeout Message carries this
                // object so it can be cancelled later.
                synchronized(callbackQueue) {
                    callbackQueue.add(message)
                }
                // The handler is null before the first callback and after stop(), so it must be
                // created before use.
                ensureHandler()
                handler?.let {
                    it.obtainMessage().apply {
                        obj = message
                        what = 10
                    }.let { msg ->
                        it.sendMessageDelayed(msg, message.request.timeout)
                    }
                }
            }
        } else {
            //不可以发送，回调
            message.deliverResult()
        }
        //循环的消息，重新添加
        if (isRepetAdd) {
            //重置发送时间
            message.resetSendTime()
            // resetSendTime makes remainingDelay equal delayMs, so the message goes after every
            // entry due sooner. Example: delayMs 1000 with the queue at [-50, 300] lands at the
            // end. Reinsertion happens whether or not canSend allowed the send.
            synchronized(repeatQueue) {
                // 按延迟时间排序插入，保持快的优先
                val insertIndex = if (repeatQueue.isEmpty()) -1 else {
                    var idx = -1
                    val iter = repeatQueue.listIterator(repeatQueue.size)
                    while (iter.hasPrevious()) {
                        val prev = iter.previous()
                        if (prev.remainingDelay <= message.remainingDelay) {
                            idx = iter.nextIndex()
                            break
                        }
                    }
                    idx
                }
                repeatQueue.add(insertIndex + 1, message)
            }
        }
    }

    /**
     * 确保 handler 已创建
     */
    private fun ensureHandler() {
        // One HandlerThread is created lazily. stop() quits its looper and nulls the field, so the
        // next callback dispatch starts a fresh thread.
        if (handler != null) return
        val thread = HandlerThread("BleLoop:Call")
        thread.start()
        handler = object : Handler(thread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 10) {
                    val msgValue = msg.obj as BleHandleMsg
                    // retryCount starts at 1, and a null request.retryCount means 1, so there is
                    // no retry. Example: with 3, the first two timeouts requeue the message (count
                    // becomes 2, then 3) and the third delivers the fallback result.
                    if (msgValue.retryCount < (msgValue.request.retryCount ?: 1)) {
                        msgValue.retryCount++
                        synchronized(callbackQueue) {
                            // dispatchMsg adds the message back to callbackQueue when it is
                            // resent, so it is removed here to avoid a duplicate entry.
                            callbackQueue.remove(msgValue)
                        }
                        if (BleManager.isDebug) {
                            LogUtils.d("蓝牙消息：->BleLooper：消息回调超时,正在重试" + msgValue.message)
                        }
                        insertSorted(msgValue)
                    } else {
                        // On the final timeout the entry is dropped and deliverResult passes
                        // request.executeSync() to the callback.
                        synchronized(callbackQueue) {
                            callbackQueue.remove(msgValue)
                        }
                        //回调发送超时
                        msgValue.deliverResult()
                        if (BleManager.isDebug) {
                            LogUtils.d("蓝牙消息：->BleLooper：消息回调超时" + msgValue.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * 发送
     * @return 发送的消息，没有则为null
     */
    private fun startSendAsync(
    ): Deferred<Pair<Boolean, BleHandleMsg>?> {
        // Adding EmptyCoroutineContext returns the same context, so if defaultExceptionHandler()
        // is itself a CoroutineExceptionHandler, the is-check below still sees it.
        val handleContext: CoroutineContext = defaultExceptionHandler().let {
            if (it == null) {
                EmptyCoroutineContext
            } else {
                it + EmptyCoroutineContext
            }
        }
        return defaultScope().async(handleContext) {
            delay(0)
            // runCatching lets the Deferred complete with null instead of failing. The error goes
            // to handleContext only when it is a CoroutineExceptionHandler. start() never awaits
            // this Deferred.
            val result = runCatching {
                pollReadyMsg()?.also { dispatchMsg(it.first, it.second) }
            }
            //异常交给异常处理器
            val error = result.exceptionOrNull()
            if (error != null && handleContext is CoroutineExceptionHandler) {
                handleContext.handleException(coroutineContext, error)
            }
            result.getOrNull()
        }
    }

    /**
     * 添加请求
     */
    fun addRequest(
        request: BleRequest,
    ): Boolean {
        // A wrong device type returns false without touching the callback. A disabled type invokes
        // the callback at once and also returns false.
        if (request.message.type != this.deviceType) {
            return false
        }
        //等待发送队列
        if (BleManager.config.isTypeEnabled(request.message.type)) {
            // The new wrapper's sendTimeMs is now minus delayMs, so remainingDelay starts at 0 and
            // the message is due on the next tick.
            insertSorted(BleHandleMsg(request))
            return true
        } else {
            request.invokeCallback()
        }
        return false
    }

    /**
     * 向循环队列里添加
     * 过滤相同key添加
     * @param delay 设置请求间隔
     */
    fun addRepeatRequest(
        request: BleRequest,
        delay: Long?
    ) {
        if (request.message.type != this.deviceType) {
            return
        }

        //如果不允许发送，就不添加了
        if (!BleManager.config.isTypeEnabled(request.message.type)) {
            return
        }

        // delayMs is replaced after sendTimeMs was computed from the type delay, so the first send
        // waits about custom minus type delay. Example: type 500 and custom 2000 give a remaining
        // 1500 ms.
        BleHandleMsg(request).apply {
            if (delay != null) {
                delayMs = delay
            }
        }.let {
            synchronized(repeatQueue) {
                // A request whose message equals one already queued is ignored, and the existing
                // entry keeps its delay.
                if (repeatQueue.firstOrNull { iter -> iter.message == request.message } == null) {
                    // 按延迟时间排序插入
                    val insertIndex = if (repeatQueue.isEmpty()) -1 else {
                        var idx = -1
                        val iter = repeatQueue.listIterator(repeatQueue.size)
                        while (iter.hasPrevious()) {
                            val prev = iter.previous()
                            if (prev.remainingDelay <= it.remainingDelay) {
                                idx = iter.nextIndex()
                                break
                            }
                        }
                        idx
                    }
                    repeatQueue.add(insertIndex + 1, it)
                }
            }
        }
    }

    /**
     * 消息接收到
     */
    fun onMessageReceived(value: IBleMessage) {
        //向消息map装消息，json解析后的消息
        val key = value.cacheKey()
        // Only the latest reply per cacheKey is kept. It is read back by findCachedMessage.
        synchronized(msgMap) {
            msgMap[key] = value
        }
        //通知所有相同消息的
        BleLiveData.getInstance(value.type).getMessageLiveData(value)?.post(value)
        //消息通知
        var callbackMsg: BleHandleMsg? = null
        synchronized(callbackQueue) {
            // Only the first match in insertion order is answered. Others with the same key wait
            // for later replies.
            val list = callbackQueue.filter { it.message.cacheKey() == key }
            if (list.isNotEmpty()) {
                //只处理第一个，其余的等待下次回调
                callbackMsg = list[0]
                callbackQueue.remove(callbackMsg)
                if (list.size > 1 && BleManager.isDebug) {
                    var others = ""
                    list.forEach {
                        if (it != callbackMsg) {
                            others = others + " , " + it.message
                        }
                    }
                    LogUtils.d("蓝牙消息：->BleLooper：多个消息未被回调,等待下次回调 " + key + "  数量： " + (list.size - 1) + ",msg=" + others)
                }
            }
        }
        // The removed entry's timeout is cancelled, then its callback runs on the main thread with
        // BleResponse(true, false, value).
        callbackMsg?.also {
            // 删除发送超时的回调
            handler?.removeMessages(10, it)
            //调用回调，通知客户端
            MainHandle.runOnMain {
                callbackMsg?.callback?.invoke(BleResponse(true, false, value))
            }
        }
    }


    /**
     * 查询缓存消息
     */
    fun findCachedMessage(cmd: IBleMessage): IBleMessage? {
        // Returns the last reply cached under the command's cacheKey, or null if none has arrived.
        return synchronized(msgMap) { msgMap[cmd.cacheKey()] }
    }

    /**
     * 移除指定消息请求（包括消息队列和回调队列）
     */
    fun removeRequest(request: BleRequest) {
        // Requests are matched by identity, not equals. Removed entries get no callback.
        synchronized(msgQueue) {
            msgQueue.removeAll { it.request === request }
        }
        synchronized(callbackQueue) {
            callbackQueue.removeAll {
                val res = it.request === request
                // Cancels the pending what=10 timeout so it cannot retry or deliver a result for
                // the removed entry.
                if (res) handler?.removeMessages(10, it)
                res
            }
        }
    }

    /**
     * 移除指定的消息循环
     */
    fun removeRepeatMsg(msg: IBleMessage) {
        synchronized(repeatQueue) {
            // Removes every repeat entry whose message equals msg.
            repeatQueue.removeAll { it.message == msg }
        }
    }

    /**
     * 开始发送任务
     */
    fun start() {
        // Calling start again while the loop runs does nothing.
        if (job?.isActive == true) {
            return
        }
        job?.cancel()
        job = threadPoolScope().launch(defaultExceptionHandler().let {
            if (it == null) {
                EmptyCoroutineContext
            } else {
                it + EmptyCoroutineContext
            }
        }) {
            delay(0)
            if (BleManager.isLogEnabled()) {
                LogUtils.g(
                    "蓝牙连接->BleLooper：蓝牙Loop任务已经开启 $deviceType"
                )
            }
            // Each tick launches one startSendAsync without waiting for it, so at most one message
            // leaves per deviceType.delay across both queues.
            while (isServiceConnected()) {
                startSendAsync()
                delay(deviceType.delay)
            }
            // The job is not cancelled here because this code runs inside it. The rest of the
            // teardown still runs.
            stop(isCancelJob = false)
            if (BleManager.isLogEnabled()) {
                LogUtils.g(
                    "蓝牙连接->BleLooper：蓝牙Loop任务已经结束 $deviceType"
                )
            }
        }
    }

    /**
     * 停止发送任务
     */
    fun stop(isCancelJob: Boolean = true) {
        // The loop job is cancelled first, then pending timeouts are cleared and the handler
        // thread's looper is quit.
        if (isCancelJob) {
            job?.cancel()
            job = null
        }
        handler?.removeCallbacksAndMessages(null)
        handler?.looper?.quit()
        handler = null
        // Each queue is copied and cleared under its lock, and results are delivered outside it.
        synchronized(msgQueue) { msgQueue.toList().also { msgQueue.clear() } }.forEach { it.deliverResult() }
        synchronized(repeatQueue) { repeatQueue.toList().also { repeatQueue.clear() } }.forEach { it.deliverResult() }
        synchronized(callbackQueue) { callbackQueue.toList().also { callbackQueue.clear() } }.forEach { it.deliverResult() }
    }

    /**
     * 蓝牙消息
     * 回调和超时
     */
    private class BleHandleMsg(val request: BleRequest) {
        val message = request.message
        /**
         * Defaults to the type's delay; addRepeatRequest may override it.
         */
        var delayMs: Long = message.type.delay
        val callback get() = request.callback
        /**
         * Counts the first send, so retries compare against request.retryCount starting from 1.
         */
        var retryCount = 1

        // 上次发送的时间
        var sendTimeMs: Long = System.currentTimeMillis() - delayMs

        /**
         * Time since the last send. It grows each millisecond, so remainingDelay shrinks at the
         * same rate.
         */
        private val timeInterval get() = System.currentTimeMillis() - sendTimeMs

        fun deliverResult() {
            callback?.invoke(request.executeSync())
        }

        // 距离可发送的剩余时间，用于队列排序（越小越快到期）
        val remainingDelay get() = delayMs - timeInterval

        /**
         * Holds only while delayMs still equals the type delay. Such messages go to the head and
         * are due regardless of elapsed time.
         */
        val isImmediate get() = request.dataCleared && delayMs == message.type.delay
        val isTimedOut get() = isImmediate || timeInterval >= delayMs

        fun markSent() {}

        fun resetSendTime() {
            sendTimeMs = System.currentTimeMillis()
        }

        /**
         * Two wrappers are equal only if their requests are equal. This makes LinkedList.remove on
         * callbackQueue find the matching entry.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BleHandleMsg) return false
            if (request != other.request) return false
            return true
        }

        override fun hashCode(): Int {
            return request.hashCode()
        }

        override fun toString(): String {
            return "timeInterval = $timeInterval" + ",timeIntervalRun = ${remainingDelay}" + ",isTimeOut = ${isTimedOut}"
        }
    }

    companion object
}

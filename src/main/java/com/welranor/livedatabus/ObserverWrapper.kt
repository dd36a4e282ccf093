/*
 * Wraps an Observer and drops any delivery made while LiveData.observeForever is on the call
 * stack. The value LiveData hands over during forever-registration is therefore not passed on,
 * while later changes reach the inner observer.
 */
package com.welranor.livedatabus

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 观察者包装类
 */
open class ObserverWrapper<T>(observer: Observer<T>) : Observer<T> {
    val observer: Observer<T>? = observer

    private val isCallOnObserve: Boolean
        get() {
            // The stack is captured on every delivery, so each onChanged costs a full stack walk.
            val stackTrace = Thread.currentThread().stackTrace
            if (stackTrace != null && stackTrace.isNotEmpty()) {
                for (element in stackTrace) {
                    if (LiveData::class.java.name == element.className
                        && "observeForever" == element.methodName
                    ) {
                        return true
                    }
                }
            }
            return false
        }

    override fun onChanged(t: T) {
        if (observer != null) {
            if (isCallOnObserve) {
                // 这里如果发现调用堆栈是 LiveData#observeForever 则不需要调用的Observer的onChanged()
                return
            }
            observer.onChanged(t)
        }
    }
}

/*
 * Extensions that change when LiveData delivers to an observer. count passes on only every
 * count-th delivery. The two LifecycleOwner wrappers forward registration to the real lifecycle
 * and only rewrite the state it reports, which moves the point where LiveData, active from
 * STARTED, delivers.
 */
package com.welranor.livedatabus

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * 忽略多少次出发一次
 * @param count 次数 只包括 永活 状态的
 */
fun <T> Observer<T>.count(count: Int = 0): Observer<T> {
    var current = 0
    return Observer<T> {
        current++
        if (current >= count) {
            current = 0
            onChanged(it)
        }
    }
}

/**
 * 让 LiveData 忽略 Create 状态
 */
@SuppressLint("RestrictedApi")
fun LifecycleOwner.liveDataCreate(): LifecycleOwner {
    val lifecycle: LifecycleOwner = this
    return LifecycleOwner {
        object : Lifecycle() {
            override fun addObserver(observer: LifecycleObserver) {
                lifecycle.lifecycle.addObserver(observer)
            }

            override fun removeObserver(observer: LifecycleObserver) {
                lifecycle.lifecycle.removeObserver(observer)
            }

            /**
             * A CREATED owner, as after stop, reads as STARTED, so delivery goes on until
             * DESTROYED. Every other state passes unchanged.
             */
            override fun getCurrentState(): State =
                if (lifecycle.lifecycle.currentState == State.CREATED) State.STARTED else lifecycle.lifecycle.currentState
        }
    }
}

/**
 * 让 LiveData 忽略 onPause 状态
 */
@SuppressLint("RestrictedApi")
fun LifecycleOwner.liveDataResumed(): LifecycleOwner {
    val lifecycle: LifecycleOwner = this
    return LifecycleOwner {
        object : Lifecycle() {
            override fun addObserver(observer: LifecycleObserver) {
                lifecycle.lifecycle.addObserver(observer)
            }

            override fun removeObserver(observer: LifecycleObserver) {
                lifecycle.lifecycle.removeObserver(observer)
            }

            /**
             * STARTED reads as CREATED, so only a RESUMED owner counts as active and a paused
             * owner gets no values.
             */
            override fun getCurrentState(): State =
                if (lifecycle.lifecycle.currentState == State.STARTED) State.CREATED else lifecycle.lifecycle.currentState
        }
    }
}

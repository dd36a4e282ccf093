package com.welranor.livedatabus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for events. The `X` observers are not sticky: they get only values set after they
 * registered. `Create` observers also receive while the owner is only created or stopped,
 * `Resume` observers only while it is resumed.
 */
open class XLiveData<T> : MutableLiveData<T>() {
    /**
     * Counts every value set, so a wrapper can tell values set after it registered.
     */
    private var version = 0

    /**
     * The wrapper each observer was registered with, so [unObserve] can find it.
     */
    private val wrappers = mutableMapOf<Observer<*>, Observer<T>>()

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    /**
     * Sets the value at once on the main thread, posts it from any other thread.
     */
    fun post(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    private fun afterNow(observer: Observer<in T>): Observer<T> {
        val start = version
        return Observer<T> { if (version > start) observer.onChanged(it) }.also { wrappers[observer] = it }
    }

    fun observeX(owner: LifecycleOwner, observer: Observer<in T>) {
        observe(owner, afterNow(observer))
    }

    fun observeXCreate(owner: LifecycleOwner, observer: Observer<in T>) {
        observe(owner.liveDataCreate(), afterNow(observer))
    }

    fun observeXResume(owner: LifecycleOwner, observer: Observer<in T>) {
        observe(owner.liveDataResumed(), afterNow(observer))
    }

    /**
     * Sticky: the current value is delivered on the next resume.
     */
    fun observeResume(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = Observer<T> { observer.onChanged(it) }.also { wrappers[observer] = it }
        observe(owner.liveDataResumed(), wrapper)
    }

    fun observeForeverX(observer: Observer<in T>) {
        val wrapper = ObserverWrapper<T> { observer.onChanged(it) }.also { wrappers[observer] = it }
        observeForever(wrapper)
    }

    fun unObserve(observer: Observer<in T>) {
        removeObserver(wrappers.remove(observer) ?: return)
    }

    /**
     * Also called by LiveData itself when an owner is destroyed: the wrapper's entry goes with it.
     */
    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        wrappers.entries.removeAll { it.value === observer }
    }
}

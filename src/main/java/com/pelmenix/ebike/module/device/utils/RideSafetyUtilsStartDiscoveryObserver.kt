/*
 * Drops the listener stored under owner from onResult when this observer receives onDestroy.
 * Screens that are gone then stop receiving connection results.
 */
package com.pelmenix.ebike.module.device.utils

import androidx.lifecycle.LifecycleOwner
import com.welranor.core.mvvm.SimpleLifecycleObserver

/**
 * 开始发现观察者
 */
class RideSafetyUtilsStartDiscoveryObserver(val owner: LifecycleOwner) : SimpleLifecycleObserver {
    override fun onDestroy() {
        super.onDestroy()
        onResult.remove(owner)
    }
}

/*
 * One result listener per lifecycle owner, given a success flag plus device id or error text.
 */
package com.pelmenix.ebike.module.device.utils

import androidx.lifecycle.LifecycleOwner
import java.util.HashMap

internal val onResult: HashMap<LifecycleOwner, (Boolean, String) -> Unit> by lazy {
    HashMap()
}

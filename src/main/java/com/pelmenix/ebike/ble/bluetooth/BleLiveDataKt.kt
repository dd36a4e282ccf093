/*
 * Extension properties that look up the per-message channel through the BleLiveData instance for
 * the message's own type, so any caller gets the same shared channel for a given cacheKey.
 */
@file:JvmName("BleLiveDataKt")

package com.pelmenix.ebike.ble.bluetooth

import com.welranor.livedatabus.XLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage

inline val BikeMessage.liveData: XLiveData<BikeMessage>
    get() {
        // Returns the same map entry as the IBleMessage version, cast to the BikeMessage element
        // type.
        return BleLiveData.getInstance(this.type).getOrCreateMessageLiveData(this) as XLiveData<BikeMessage>
    }

inline val IBleMessage.liveData: XLiveData<IBleMessage>
    get() {
        return BleLiveData.getInstance(this.type).getOrCreateMessageLiveData(this)
    }

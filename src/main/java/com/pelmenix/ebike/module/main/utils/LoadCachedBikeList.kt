/*
 * Reads the cached bike list JSON from the store and returns it as a list of Bike objects, or null
 * when nothing is stored.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.gson.GsonHelper
import com.welranor.utils.other.store.StoreUtils
import com.google.gson.reflect.TypeToken
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData

internal fun loadCachedBikeList(): List<BikeListData.Bike>? {
    val cached = StoreUtils.getString(SpKey.bikeListKey(), "", "default")
    return if (cached.isNullOrEmpty()) {
        null
    } else {
        // The TypeToken supplies the full generic type, so Gson builds Bike elements even though
        // List's type argument is erased at runtime.
        GsonHelper.gson().fromJson<List<BikeListData.Bike>>(
            cached,
            object : TypeToken<List<BikeListData.Bike>>() {}.type,
        )
    }
}

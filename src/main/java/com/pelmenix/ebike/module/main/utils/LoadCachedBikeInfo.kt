/*
 * Reads the cached bike details JSON from the store and parses it with Gson into BikeInfoData.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.gson.GsonHelper
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData

internal fun loadCachedBikeInfo(): BikeInfoData? {
    val cachedInfo = StoreUtils.getString(SpKey.bikeDetailsKey(), "", "default")
    // A missing or empty value returns null, so callers must handle having no cache.
    return if (cachedInfo.isNullOrEmpty()) {
        null
    } else {
        GsonHelper.gson().fromJson(cachedInfo, BikeInfoData::class.java)
    }
}

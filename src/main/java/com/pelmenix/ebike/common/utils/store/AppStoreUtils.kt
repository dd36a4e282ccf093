/*
 * Wraps StoreUtils as a singleton for app-wide keys. The IS_XIEYI flag is read with a default of
 * false, and shouldShowXieYi sets it to true and returns the put result. clearCache removes the
 * cached bike list, bike details, riding report, sort orders and selected bike id.
 */
package com.pelmenix.ebike.common.utils.store

import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.libcore.constant.SpKey

/**
 *
 * 项目中的Store统一调用
 */
class AppStoreUtils private constructor() {
    fun isXieYiAgreed(): Boolean {
        // shouldShowXieYi writes true to this "IS_XIEYI" key once the protocol is agreed.
        return StoreUtils.getBoolean("IS_XIEYI", false)
    }

    fun shouldShowXieYi(): Boolean {
        return StoreUtils.putBoolean("IS_XIEYI", true)
    }

    fun clearCache() {
        StoreUtils.remove(SpKey.bikeListKey())
        StoreUtils.remove(SpKey.bikeDetailsKey())
        StoreUtils.remove(SpKey.ridingReportDataKey())
        StoreUtils.remove("RIDING_TREND_SORT_V2")
        StoreUtils.remove("RIDING_STATISTICS_SORT")
        StoreUtils.remove("BIKE_SELECT_ID")
    }

    companion object {
        @JvmField
        val instance = AppStoreUtils()
    }
}

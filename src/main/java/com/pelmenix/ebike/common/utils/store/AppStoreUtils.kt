package com.pelmenix.ebike.common.utils.store

import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.libcore.constant.SpKey

/**
 *
 * 项目中的Store统一调用
 */
class AppStoreUtils private constructor() {
    fun isXieYiAgreed(): Boolean {
        // This reads the same "IS_XIEYI" key as shouldShowXieYi, but passes false as the fallback
        // instead of true.
        return StoreUtils.d("IS_XIEYI", false)
    }

    fun shouldShowXieYi(): Boolean {
        return StoreUtils.l("IS_XIEYI", true)
    }

    fun clearCache() {
        // "IS_XIEYI" and "DAY_NIGHT" are not removed here, so protocol agreement and the theme
        // survive this call.
        StoreUtils.t(SpKey.bikeListKey)
        StoreUtils.t(SpKey.bikeDetailsKey)
        StoreUtils.t(SpKey.ridingReportDataKey)
        StoreUtils.t("RIDING_TREND_SORT_V2")
        StoreUtils.t("RIDING_STATISTICS_SORT")
        StoreUtils.t("BIKE_SELECT_ID")
    }

    companion object {
        @JvmField
        val instance = AppStoreUtils()
    }
}

/*
 * Models an OTA upgrade response as a status plus an optional list of per-device version entries.
 * Each entry resolves its icon code to a drawable, formats its versions for display, and keeps a
 * transient expand flag for UI state.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.module.main.R

data class OtaData(
        var status: Int = 0,
        var upgradeVersions: List<UpgradeVersion>? = null,
) {
    /**
     * 升级版本信息
     */
    data class UpgradeVersion(
            // 当前版本
            var currentVersion: String = "",
            // 是否有新版本
            var hasNewVersion: Int = 0,
            // 最新版本
            var latestVersion: String = "",
            // 版本升级说明
            var releaseNote: String = "",
            // 设备名称
            var title: String = "",
            var icon: String = "",
            var packageSize: String = "",
    ) {

        val iconRes: Int?
            get() {
                // Only the codes "1" to "4" map to drawables, and any other code yields null, so
                // callers must handle a missing icon.
                return when (icon) {
                    "1" -> R.drawable.main_ic_ebike_motor
                    "2" -> R.drawable.main_ic_ebike_display
                    "3" -> R.drawable.main_ic_ebike_battery
                    "4" -> R.drawable.main_ic_ebike_vbox
                    else -> null
                }
            }

        /**
         * 显示给用户看的版本
         */
        fun versionUi(): String {
            // For example, a current version of "1.0" and a latest of "1.2" give "1.0 - 1.2". The
            // string is built the same way whatever hasNewVersion holds.
            return "$currentVersion - $latestVersion"
        }

        /**
         * 是否展开详情
         */
        @Transient
        var isExpand: Boolean = false

    }
}

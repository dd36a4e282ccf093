/*
 * Holds app update details returned by the version check, and jump() opens packageUrl in one of
 * two ways depending on isGooglePlay.
 */
package com.pelmenix.ebike.common.mode.javabean

import com.pelmenix.ebike.common.utils.other.PelmenixUtils

data class AppUpdateData(
    var currentVersion: String = "",
    var forceFlag: Int = 0,
    var packageUrl: String = "",
    var isGooglePlay: Boolean = false,
    var releaseNote: String = "",
    var targetVersion: String = "",
    var time: String = ""
){
    /**
     * 跳转应用市场详情页或者浏览器链接
     */
    fun jump() {
        // When isGooglePlay is true, packageUrl goes to openUrl; otherwise it goes to
        // openAppMarket.
        PelmenixUtils.let {
            if (isGooglePlay) {
                it.openUrl(packageUrl)
            } else {
                it.openAppMarket(packageUrl)
            }
        }
    }
}

package com.pelmenix.ebike.module.user.mode.javabean

/**
 * The user's switches as /user/info returns them: 1 on, 0 off.
 */
data class UserInfoSettingData(
    var autoLockFlag: Int = 0,
    var autoUnlockFlag: Int = 0,
    var activityTrackingFlag: Int = 0,
    var bikeNotiFlag: Int = 0,
    var newsNotiFlag: Int = 0
)

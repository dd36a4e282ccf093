package com.pelmenix.ebike.module.user.mode.javabean

/**
 * Body of /user/modify-settings: only the switch being changed is set (1 on, 0 off), the others stay null and are
 * not sent.
 */
data class UserInfoSettingPostData(
    var autoLockFlag: Int? = null,
    var autoUnlockFlag: Int? = null,
    var activityTrackingFlag: Int? = null,
    var bikeNotiFlag: Int? = null,
    var newsNotiFlag: Int? = null
)

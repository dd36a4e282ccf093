package com.pelmenix.ebike.libcore.constant

import com.pelmenix.ebike.libcore.router.RouterManage

/**
 * Each key appends the login service's refresh token (the user id), so values are stored per user.
 * With no user the suffix is the text "null". cameraIdKey appends the home service's speedText (the
 * selected bike id) instead.
 */
object SpKey {

    /**
     * 摄像头ID
     */
    fun cameraIdKey() =
        "CAMERA_ID" + RouterManage.homeService()?.speedText

    /**
     * 导航历史记录
     */
    fun navHistoryKey() =
        "NAV_HISTORY" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 导航搜索收藏
     */
    fun navSearchFavorKey() =
        "NAV_SEARCH_FAVOR" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 导航搜索home
     */
    fun navSearchHomeKey() =
        "NAV_SEARCH_HOME" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 导航搜索work
     */
    fun navSearchWorkKey() =
        "NAV_SEARCH_WORK" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 心率带 经典模式开关
     */
    fun hrmEasyModeSwitchKey() =
        "HRM_EASY_MODE_SWITCH" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 心率带 经典模式开关值
     */
    fun hrmEasyModeValueKey() =
        "HRM_EASY_MODE_VALUE" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 心率带 工作模式开关
     */
    fun hrmWorkModeSwitchKey() =
        "HRM_WORK_MODE_SWITCH" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 心率带 工作模式开关值
     */
    fun hrmWorkModeValueKey() =
        "HRM_WORK_MODE_VALUE" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 当前骑行ID
     */
    fun ridingIdKey() =
        "RIDING_ID" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 上次心率带Mac信息
     */
    fun hrmMacInfoKey() =
        "HRM_MAC_INFO" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 骑行报告信息
     */
    fun ridingReportDataKey() =
        "RIDING_REPORT_DATA" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 车辆详情
     */
    fun bikeDetailsKey() =
        "BIKE_DETAILS" + RouterManage.loginService()?.getRefreshToken()

    /**
     * 车辆列表
     */
    fun bikeListKey() =
        "BIKE_LIST" + RouterManage.loginService()?.getRefreshToken()
}

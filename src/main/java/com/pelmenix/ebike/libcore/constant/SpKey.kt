package com.pelmenix.ebike.libcore.constant

import com.pelmenix.ebike.libcore.router.RouterManage

/**
 * Each key appends the current user's refreshToken, so values are stored per token and a new token
 * gives a different key. With no user the suffix is the text "null". cameraIdKey appends settings
 * speedText instead.
 */
object SpKey {

    /**
     * 摄像头ID
     */
    fun cameraIdKey() =
        "CAMERA_ID" + RouterManage.settings?.speedText

    /**
     * 导航历史记录
     */
    fun navHistoryKey() =
        "NAV_HISTORY" + RouterManage.user?.refreshToken

    /**
     * 导航搜索收藏
     */
    fun navSearchFavorKey() =
        "NAV_SEARCH_FAVOR" + RouterManage.user?.refreshToken

    /**
     * 导航搜索home
     */
    fun navSearchHomeKey() =
        "NAV_SEARCH_HOME" + RouterManage.user?.refreshToken

    /**
     * 导航搜索work
     */
    fun navSearchWorkKey() =
        "NAV_SEARCH_WORK" + RouterManage.user?.refreshToken

    /**
     * 心率带 经典模式开关
     */
    fun hrmEasyModeSwitchKey() =
        "HRM_EASY_MODE_SWITCH" + RouterManage.user?.refreshToken

    /**
     * 心率带 经典模式开关值
     */
    fun hrmEasyModeValueKey() =
        "HRM_EASY_MODE_VALUE" + RouterManage.user?.refreshToken

    /**
     * 心率带 工作模式开关
     */
    fun hrmWorkModeSwitchKey() =
        "HRM_WORK_MODE_SWITCH" + RouterManage.user?.refreshToken

    /**
     * 心率带 工作模式开关值
     */
    fun hrmWorkModeValueKey() =
        "HRM_WORK_MODE_VALUE" + RouterManage.user?.refreshToken

    /**
     * 当前骑行ID
     */
    fun ridingIdKey() =
        "RIDING_ID" + RouterManage.user?.refreshToken

    /**
     * 上次心率带Mac信息
     */
    fun hrmMacInfoKey() =
        "HRM_MAC_INFO" + RouterManage.user?.refreshToken

    /**
     * 骑行报告信息
     */
    fun ridingReportDataKey() =
        "RIDING_REPORT_DATA" + RouterManage.user?.refreshToken

    /**
     * 车辆详情
     */
    fun bikeDetailsKey() =
        "BIKE_DETAILS" + RouterManage.user?.refreshToken

    /**
     * 车辆列表
     */
    fun bikeListKey() =
        "BIKE_LIST" + RouterManage.user?.refreshToken
}

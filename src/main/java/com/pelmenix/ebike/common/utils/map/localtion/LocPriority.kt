package com.pelmenix.ebike.common.utils.map.localtion

/**
 * 定位方式
 */
enum class LocPriority {
    /** 只用GPS定位 */
    GPS,

    /** 只用网络定位 */
    NETWORK,

    /** GPS与网络同时定位 */
    GPS_NETWORK,
}

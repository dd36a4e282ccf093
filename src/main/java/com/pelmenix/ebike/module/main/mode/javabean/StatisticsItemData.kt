package com.pelmenix.ebike.module.main.mode.javabean

/**
 *
 * 数据显示
 */
data class StatisticsItemData(
    var value: String = ""
) : TongjiSordData()

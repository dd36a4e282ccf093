package com.pelmenix.ebike.module.main.mode.javabean

// 骑行地图数据
data class RidingMapHttpData(
        /**
         * 导航状态
         */
        val navigation: Int = 0,
)

/*
 * Moves the map camera to the dealer's coordinates with a zoom of 16, but only when
 * checkPointExist reports the point is not already shown.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

/**
 * @description 根据经纬度确定是否自动移动
 * 如果当前页面没有这个经纬度，则移动到这个经纬度
 */
internal suspend fun centerOnDealer(
    binding: MainActivityFindDealarsBinding, data: FindDealersData,
) {
    binding.mapView.apply {
        // 判断点是否在页面中存在
        val isExist = this.checkPointExist(data.gpsLatlng)
        // Skipping the move when the point is visible keeps the user's current view.
        if (!isExist) {
            this.moveCamera(
                data.gpsLatlng,
                true, zoomOffset = 16f
            )
        }
    }
}

/*
 * Adds or updates the dealer's marker with a selected bitmap chosen by type0(). Unless the map is
 * locked during a programmatic scroll, it then moves the camera to the dealer when checkPointExist
 * reports false and sets isMapLocked.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

/**
 * @description 根据经纬度确定是否自动移动
 * 如果当前页面没有这个经纬度，则移动到这个经纬度
 * 并始且锁定不能移动
 */
internal suspend fun showDealerOnPage(
    binding: MainActivityFindDealarsBinding, data: FindDealersData,
    activity: FindDealarsActivity
) {
    binding.mapView.apply {
        this.addOrUpdateMarker(
            id = data.dealersId,
            data,
            data.gpsLatlng,
            markerDefBitmap = activity.selectedMarkerBitmaps.getOrElse(data.type0()) {
                activity.selectedMarkerBitmaps[0]
            },
            isFlat = false,
            zIndex = 2f
        )
        // 判断是否锁定地图
        if (activity.isMapLocked && activity.isProgrammaticScroll) {
            // The marker has already been updated at this point, so returning here skips only the
            // camera move.
            return@apply
        }
        // 判断点是否在页面中存在
        val isExist = this.checkPointExist(data.gpsLatlng)
        if (!isExist) {
            activity.isMapLocked = true
            this.moveCamera(
                data.gpsLatlng,
                true
            )
        }
    }
}

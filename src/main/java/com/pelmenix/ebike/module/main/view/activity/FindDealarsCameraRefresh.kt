/*
 * Stores the new camera position in the view model first. It then requests dealers for the map's
 * visible radius and bounds and hands the result to setMarkerJob.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding

/**
 * 刷新附近经销商
 */
internal suspend fun FindDealarsActivity.refreshDealersForCamera(position: MyCameraPosition, binding: MainActivityFindDealarsBinding) {
    viewModel.updateCameraPosition(position)
    // Bounds are null when the map has no visible region.
    setMarkerJob(viewModel.requestNearDealers(binding.mapView.visibleRadius(), binding.mapView.visibleRegion()?.bounds))
}

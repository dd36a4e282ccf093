/*
 * Requests dealers for the map's current visible radius and bounds, leaving the stored camera
 * position unchanged.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding

/**
 * 刷新附近经销商
 */
internal suspend fun FindDealarsActivity.refreshDealersRegion(binding: MainActivityFindDealarsBinding) {
    // Bounds are null when the map reports no visible region.
    viewModel.requestNearDealers(binding.mapView.visibleRadius(), binding.mapView.visibleRegion()?.bounds)
  }

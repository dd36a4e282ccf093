/*
 * Toggles the light and marks the light icon selected when the toggle call returns false.
 */
package com.pelmenix.ebike.module.device.widget

import com.pelmenix.ebike.module.device.databinding.DeviceViewLiveMdeiaplayContBinding
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils

internal suspend fun updateLightIcon(binding: DeviceViewLiveMdeiaplayContBinding) {
    val isSelected = !RideSafetyUtils.setLight(!RideSafetyUtils.isLightOn())
    // Writes only on a change, which skips a redundant view update.
    if (binding.lightIv.isSelected != isSelected) {
        binding.lightIv.isSelected = isSelected
    }
}

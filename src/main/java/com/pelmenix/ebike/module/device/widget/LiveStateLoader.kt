/*
 * Syncs the player overlay with ride state: lichengCV visibility follows the lock, and it also
 * sets the progress text, the battery UI, the light icon selection and videoFormat.
 */
package com.pelmenix.ebike.module.device.widget

import android.view.View
import com.welranor.utils.other.f
import com.pelmenix.ebike.ble.utils.extend.nan0
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils

internal suspend fun VkLiveMediaPlay.loadLiveState() {
    val i = binding.lichengCV.visibility
    val v = if (RouterManage.homeService()?.isLocked == true) View.VISIBLE else View.GONE
    // A null home service counts as unlocked, giving GONE. Visibility is assigned only when it
    // differs from the current value.
    if (v != i) {
        binding.lichengCV.visibility = v
    }
    // A null or NaN progress falls back to 0f before formatting.
    binding.lichengTv.text =
        (RouterManage.homeService()?.progress?.takeUnless { it.isNaN() } ?: 0f).nan0().f()
    updateBatteryUi(RideSafetyUtils.getBatteryLevel())
    binding.lightIv.isSelected = !RideSafetyUtils.isLightOn()
    videoFormat = RideSafetyUtils.getCameraFormat()
}

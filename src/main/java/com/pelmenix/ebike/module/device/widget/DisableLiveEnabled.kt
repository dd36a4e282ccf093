/*
 * Turns live mode off by calling RideSafetyUtils.setLiveEnabled(false) from a suspend context.
 */
package com.pelmenix.ebike.module.device.widget

import com.pelmenix.ebike.module.device.utils.RideSafetyUtils

internal suspend fun disableLiveEnabled() {
    RideSafetyUtils.setLiveEnabled(false)
}

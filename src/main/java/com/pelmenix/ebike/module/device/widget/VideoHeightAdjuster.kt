/*
 * Sets the player's height from its new width to keep the h:w ratio.
 */
package com.pelmenix.ebike.module.device.widget

import android.view.View
import android.view.ViewGroup

class VideoHeightAdjuster(
    private val h: Int,
    private val w: Int,
    private val play: VkLiveMediaPlay
) : (Int, Int) -> Unit {

    override fun invoke(newWidth: Int, newHeight: Int) {
        // With h 9 and w 16 this is 0.5625, so newWidth 1080 gives 607.5, truncated to 607;
        // newHeight is ignored.
        val aspectRatio = h / (w * 1.0f)
        val height = newWidth * aspectRatio
        val view: View = play
        val params = view.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.height = height.toInt()
        view.layoutParams = params
    }
}

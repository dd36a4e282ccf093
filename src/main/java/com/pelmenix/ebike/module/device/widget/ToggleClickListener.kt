/*
 * Click handler that calls play.invokeSuperFullscreenClick(). A delay of zero or less leaves
 * clickability untouched and posts no ClickResetRunnable.
 */
package com.pelmenix.ebike.module.device.widget

import android.view.View

class ToggleClickListener(
    private val delay: Long,
    private val clickView: View,
    private val play: VkLiveMediaPlay,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (delay > 0) {
            clickView.isClickable = false
        }
        play.invokeSuperFullscreenClick()
        if (delay > 0) {
            clickView.postDelayed(ClickResetRunnable(clickView), delay)
        }
    }
}

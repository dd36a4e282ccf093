/*
 * Click handler for the full-screen control. When delay is positive, clickView is made
 * unclickable, play.onFullscreenClick() runs, and ClickResetRunnable(clickView) is posted to run
 * after delay milliseconds.
 */
package com.pelmenix.ebike.module.device.widget

import android.view.View

class FullscreenClickListener(
    private val delay: Long,
    private val clickView: View,
    private val play: VkLiveMediaPlay,
) : View.OnClickListener {
    /** 执行点击事件，触发全屏按钮的点击回调 */
    override fun onClick(v: View?) {
        if (delay > 0) {
            clickView.isClickable = false
        }
        play.onFullscreenClick()
        if (delay > 0) {
            clickView.postDelayed(ClickResetRunnable(clickView), delay)
        }
    }
}

/*
 * Refresh click handler: with a positive delay, clickView is made unclickable, play.refresh()
 * runs, and ClickResetRunnable is posted after delay milliseconds.
 */
package com.pelmenix.ebike.module.device.widget

import android.view.View

class RefreshClickListener(
    private val delay: Long,
    private val clickView: View,
    private val play: VkLiveMediaPlay,
) : View.OnClickListener {
    // 点击回调：短时间防抖并触发刷新
    override fun onClick(v: View?) {
        if (delay > 0) {
            clickView.isClickable = false
        }
        play.refresh()
        if (delay > 0) {
            clickView.postDelayed(ClickResetRunnable(clickView), delay)
        }
    }
}

/*
 * Reacts to bottom sheet motion and state by passing a vertical offset for bottomContentRoot to
 * UiUtils.r. While the sheet slides below collapsed, the offset follows the slide fraction.
 * Expanded and collapsed states pass minus the full height, and the hidden state passes zero.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.UiUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs

/**
 * bottomSheet 状态监听
 */
class FindDealarsBottomSheetCallback(private val activity: FindDealarsActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        LogUtils.d("slideOffset $slideOffset")

        // BottomSheetBehavior reports negative slideOffset only between hidden (-1) and collapsed
        // (0), so expanding slides never reach this branch.
        if (slideOffset < 0) {
            // slideOffset 到 -0.446 之后，底部内容按比例跟随移动
            if (slideOffset <= -0.446) {
                // Maps the -0.446 to -1 range onto 0 to 1. For example, at -0.723 the fraction is
                // (0.723-0.446)/0.554 = 0.5, so offset is half the height. At -1 the offset is 0.
                val fraction = ((abs(slideOffset) - 0.446) / 0.554).toFloat()
                val offset = (activity.binding.bottomContentRoot.height - activity.binding.bottomContentRoot.height * fraction).toInt()
                UiUtils.r(activity.binding.bottomContentRoot, null, null, null, -offset, 0L, null)
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // expanded:展开状态
            // collapsed:折叠状态
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                UiUtils.r(activity.binding.bottomContentRoot, null, null, null, -activity.binding.bottomContentRoot.height, 0L, null)
            }
            // hide:隐藏状态
            BottomSheetBehavior.STATE_HIDDEN -> {
                UiUtils.r(activity.binding.bottomContentRoot, null, null, null, 0, 0L, null)
            }
        }
    }
}

/*
 * Collapses the activity's bottom sheet on click and, for a positive delay, makes the target
 * unclickable and posts EnableClickRunnable on it after delayMillis.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHideClickListener(
    private val target: View, private val delayMillis: Long,
    private val activity: FindDealarsActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A zero or negative delay leaves the target clickable.
        target.isClickable = delayMillis <= 0
        activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        if (delayMillis > 0) {
            target.postDelayed(EnableClickRunnable(target), delayMillis)
        }
    }
}

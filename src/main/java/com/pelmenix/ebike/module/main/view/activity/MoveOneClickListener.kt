/*
 * Starts a map location request in MOVE_ONE mode on click. For a positive delay, it also makes the
 * target unclickable and posts EnableClickRunnable on it after delayMillis.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding

class MoveOneClickListener(
    private val target: View,
    private val delayMillis: Long,
    private val binding: MainActivityFindDealarsBinding
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // A zero or negative delay leaves the target clickable, so repeated taps each start a
        // request.
        target.isClickable = delayMillis <= 0
        binding.mapView.startLocationWithDefaults(
            MapLocationType.MOVE_ONE
        )
        if (delayMillis > 0) {
            target.postDelayed(EnableClickRunnable(target), delayMillis)
        }
    }
}

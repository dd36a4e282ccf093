package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

internal class FindDealarsAdapterPositionLambda(private val activity: FindDealarsActivity) : (Int, ViewGroup, View, FindDealersData, Int) -> Unit {
    override fun invoke(index: Int, parent: ViewGroup, view: View, data: FindDealersData, position: Int) {
        activity.binding.viewPage.v(position, false)
        // The pager moves to the tapped dealer's position first. Only then is the bottom sheet
        // hidden.
        activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}

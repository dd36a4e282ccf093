/*
 * Moves the dealer pager to the dealer tapped in the adapter and hides the bottom sheet, using the
 * activity's view model, binding and sheet behavior.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

internal class FindDealarsAdapterPositionLambda(private val activity: FindDealarsActivity) : (FindDealersData) -> Unit {
    override fun invoke(data: FindDealersData) {
        // Stops here if the dealer list has no value yet; otherwise the position is the item's
        // index in that list.
        val position = activity.viewModel.dealers.value?.indexOf(data) ?: return
        activity.binding.viewPager.setCurrentItem(position, false)
        activity.xBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}

/*
 * Receives a pager position and pixel offset and calls UiUtils.r on activity.binding.viewPage with
 * a 300 ms argument.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.welranor.utils.ui.UiUtils

internal class FindDealarsPagerLambda(private val activity: FindDealarsActivity) : (Int, Int) -> Unit {
    override fun invoke(position: Int, positionOffset: Int) {
        // Passes -positionOffset only while dealersAdapter.isEmpty() is true, otherwise 0, with 300L.
        UiUtils.r(
            activity.binding.viewPage,
            null,
            null,
            null,
            if (activity.dealersAdapter.isEmpty()) {
                -positionOffset
            } else {
                // For example, an offset of 120 with an empty adapter passes -120; with any
                // dealers present it always passes 0.
                0
            },
            300L,
            null
        )
    }
}

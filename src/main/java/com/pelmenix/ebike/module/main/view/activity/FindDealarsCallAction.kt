/*
 * When invoked, dials the dealer's contact number through IntentUtils.dialTo; the click listener
 * passes it as the permission success callback.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.welranor.utils.other.IntentUtils
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

internal class FindDealarsCallAction(private val data: FindDealersData) : () -> Unit {
    override fun invoke() {
        IntentUtils.dialTo(data.contactNumber)
    }
}

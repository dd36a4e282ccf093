/*
 * Handles a tap on a dealer's phone number: it asks for CALL_PHONE and dials only when that
 * request succeeds.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.Manifest
import android.view.View
import com.pelmenix.ebike.libcore.utils.extend.requestPermissions
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

/**
 * 经销商电话点击，申请拨号权限后拨打
 */
class FindDealarsCallClickListener(private val target: View, private val delay: Long, private val activity: FindDealarsActivity, private val data: FindDealersData) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With a positive delay such as 500 ms, taps are blocked until ClickableResetRunnable runs
        // on target; a zero or negative delay keeps the view clickable.
        target.isClickable = delay <= 0
        activity.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), success = FindDealarsCallAction(data))
        if (delay > 0) {
            target.postDelayed(ClickableResetRunnable(target), delay)
        }
    }
}

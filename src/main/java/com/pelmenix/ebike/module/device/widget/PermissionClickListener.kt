/*
 * Click handler that requests the external storage write and read permissions, passing
 * CoverLoadAction(context, play) as the success callback. When delay is positive, clickView stays
 * unclickable until ClickResetRunnable(clickView) runs after delay milliseconds.
 */
package com.pelmenix.ebike.module.device.widget

import android.content.Context
import android.view.View
import com.pelmenix.ebike.libcore.utils.extend.requestPermissionsFromContext

class PermissionClickListener(
    private val delay: Long,
    private val clickView: View,
    private val context: Context,
    private val play: VkLiveMediaPlay,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (delay > 0) {
            clickView.isClickable = false
        }
        // The result is handled later by CoverLoadAction.
        context.requestPermissionsFromContext(
            arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            ),
            success = CoverLoadAction(context, play)
        )
        // The reset is posted as soon as the request call returns, without waiting for the
        // permission result.
        if (delay > 0) {
            clickView.postDelayed(ClickResetRunnable(clickView), delay)
        }
    }
}

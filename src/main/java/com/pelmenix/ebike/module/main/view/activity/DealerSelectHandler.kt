/*
 * Shows the selected dealer's name, address and distance in the activity's header views. The
 * update runs as a coroutine on the activity's lifecycleScope. When BaseUtils.exceptionHandler is
 * set, it is added to the coroutine context, so an exception thrown in that block goes to the
 * handler.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DealerSelectHandler(
    private val activity: FindDealarsActivity
) : (FindDealersData) -> Unit {

    override fun invoke(it: FindDealersData) {
        val binding: MainActivityFindDealarsBinding = activity.binding
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        // Because the coroutine belongs to lifecycleScope, it is cancelled once the activity is
        // destroyed. It runs on the main dispatcher, which lets the block set view text.
        activity.lifecycleScope.launch(context) {
            binding.title.text = it.dealersName
            binding.address.text = it.address
            binding.distance.text = it.distanceUi()
        }
    }
}

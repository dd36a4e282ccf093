/*
 * Fetches a cover image URL and hands it to Glide for download, with a loading indicator shown in
 * the meantime. Each invocation builds an HttpUiHandle, shows loading and launches a coroutine.
 * When a URL comes back, LiveCoverDownloadCallback owns hiding the loader. A null URL hides it
 * here and shows a failure toast.
 */
package com.pelmenix.ebike.module.device.widget

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.glideutils.GlideUtils
import com.welranor.utils.ui.extend.getActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.coroutineExceptionHandler
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CoverLoadAction(
    private val context: Context,
    private val play: VkLiveMediaPlay
) : Function0<Unit> {
    override fun invoke() {
        val handle = HttpUiHandle.create(context)
        handle.showLoading()
        var launchContext: CoroutineContext = handle.coroutineExceptionHandler()
        // Fall back to the app-wide exception handler when the context has none
        if (launchContext[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                launchContext += BaseUtils.exceptionHandler!!
            }
        }
        // The launch is tied to the activity's lifecycle, so the fetch is cancelled if the
        // activity is destroyed.
        play.getActivity().lifecycleScope
            .launch(launchContext) {
                delay(0)
                val coverUrl = RideSafetyUtils.fetchCoverUrl()
                if (coverUrl != null) {
                    // The same handle is passed on so the callback can hide the loader once the
                    // download finishes.
                    GlideUtils.download(context, coverUrl, LiveCoverDownloadCallback(play, handle))
                } else {
                    handle.hideLoading()
                    SuperToast.show(ResUtils.getString(R.string.ui_page_tips_failed))
                }
            }
    }
}

/*
 * Applies a new camera video parameter in a coroutine on the host activity's lifecycle scope, then
 * stores it on the player and refreshes the player. Only the app-wide exception handler, if one is
 * set, is attached to the launch.
 */
package com.pelmenix.ebike.module.device.widget

import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.ui.extend.getActivity
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.utils.camera.VkVideoParameter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class VideoParameterHandler(
    private val play: VkLiveMediaPlay
) : Function1<VkVideoParameter, Unit> {
    override fun invoke(videoParameter: VkVideoParameter) {
        var launchContext: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when the context has none
        if (launchContext[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                launchContext += BaseUtils.exceptionHandler!!
            }
        }
        play.getActivity().lifecycleScope
            .launch(launchContext) {
                delay(0)
                // This is applied first, so if it throws, videoFormat keeps its old value and
                // refresh is skipped, and the player never shows a format that was not applied.
                RideSafetyUtils.applyVideoParameter(videoParameter)
                play.videoFormat = videoParameter
                play.refresh()
            }
    }
}

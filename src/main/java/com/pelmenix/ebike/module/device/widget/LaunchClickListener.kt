package com.pelmenix.ebike.module.device.widget

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.pelmenix.ebike.module.device.databinding.DeviceViewLiveMdeiaplayContBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class LaunchClickListener(
    private val delay: Long,
    private val clickView: View,
    private val play: VkLiveMediaPlay,
    private val binding: DeviceViewLiveMdeiaplayContBinding,
) : View.OnClickListener {
    // 点击回调：短时间防抖并在生命周期协程中执行
    override fun onClick(v: View?) {
        if (delay > 0) {
            clickView.isClickable = false
        }
        val job: suspend () -> Unit = { updateLightIcon(binding) }
        // This context starts empty, so the handler check below always passes. BaseUtils.exceptionHandler is
        // added only when it is non-null.
        var launchContext: CoroutineContext = EmptyCoroutineContext
        val lifecycleScope = play.lifecycleOwner.lifecycleScope
        // 未指定异常处理器时使用全局异常处理器
        if (launchContext[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                launchContext = launchContext + BaseUtils.exceptionHandler!!
            }
        }
        // A zero delay runs the job without waiting. The coroutine is cancelled with the
        // lifecycleScope of play.lifecycleOwner.
        lifecycleScope.launch(launchContext) { delayedLaunch(0L, job) }
        // Clicks come back after the delay even if the launched job is still running.
        if (delay > 0) {
            clickView.postDelayed(ClickResetRunnable(clickView), delay)
        }
    }
}

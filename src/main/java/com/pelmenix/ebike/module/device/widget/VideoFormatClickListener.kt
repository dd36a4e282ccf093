package com.pelmenix.ebike.module.device.widget

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class VideoFormatClickListener(
    private val delay: Long,
    private val clickView: View,
    private val play: VkLiveMediaPlay,
    private val context: Context,
) : View.OnClickListener {
    /**
     * 执行点击逻辑，防抖后打开格式选择弹窗
     */
    override fun onClick(v: View?) {
        if (delay > 0) {
            clickView.isClickable = false
        }
        val job: suspend () -> Unit = { showVideoFormatDialog(play, context) }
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
        // A zero delay shows the dialog without waiting. The coroutine is cancelled with the
        // lifecycleScope of play.lifecycleOwner.
        lifecycleScope.launch(launchContext) { delayedLaunch(0L, job) }
        // Clicks come back after the delay even while the dialog is open.
        if (delay > 0) {
            clickView.postDelayed(ClickResetRunnable(clickView), delay)
        }
    }
}

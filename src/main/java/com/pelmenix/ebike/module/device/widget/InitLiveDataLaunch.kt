/*
 * Starts initLiveDataJob in the owner's lifecycleScope, so the lifecycle cancels it, and adds the
 * global BaseUtils exception handler to the context when one is set.
 */
package com.pelmenix.ebike.module.device.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 在生命周期作用域中启动任务
 */
class InitLiveDataLaunch(private val lifecycleOwner: LifecycleOwner) : () -> Unit {

    override fun invoke() {
        var context: CoroutineContext = EmptyCoroutineContext
        // 没有指定异常处理器时使用全局的
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        lifecycleOwner.lifecycleScope.launch(context) {
            delay(0)
            initLiveDataJob()
        }
    }
}

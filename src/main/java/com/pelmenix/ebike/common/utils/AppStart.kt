package com.pelmenix.ebike.common.utils

import com.welranor.utils.other.coroutines.a
import com.welranor.utils.other.coroutines.e
import com.pelmenix.ebike.common.mode.ApiCommon
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 应用开始
 */
object AppStart {
    fun run() {
        val context: CoroutineContext = EmptyCoroutineContext
        // 未设置异常处理时使用全局的异常处理
        a().launch(if (context[CoroutineExceptionHandler] == null && e() != null) context + e()!! else context) {
            delay(0)
            ApiCommon.api.appStart()
        }
    }
}

/*
 * Sends the app-start API request once, from a coroutine launched in defaultScope() with the
 * global exception handler attached.
 */
package com.pelmenix.ebike.common.utils

import com.welranor.utils.other.coroutines.defaultScope
import com.welranor.utils.other.coroutines.defaultExceptionHandler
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
        // The context starts out empty, so the check below never finds a handler already in it and
        // adds the global one whenever defaultExceptionHandler() returns one.
        val context: CoroutineContext = EmptyCoroutineContext
        // 未设置异常处理时使用全局的异常处理
        defaultScope().launch(if (context[CoroutineExceptionHandler] == null && defaultExceptionHandler() != null) context + defaultExceptionHandler()!! else context) {
            delay(0)
            ApiCommon.api.appStart()
        }
    }
}

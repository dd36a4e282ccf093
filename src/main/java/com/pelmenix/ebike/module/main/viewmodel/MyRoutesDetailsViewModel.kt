/*
 * Shows the details of one route, whose id comes from the Intent extra "FLAG_ID". If the extra is
 * missing or empty, parseIntent calls finish(). onCreate then fetches the details through ApiMain
 * with an HttpUiHandle for this view model. On success it calls showContent and publishes the data
 * to routerDetails. getData reads routeId, so parseIntent has to set it before the request is
 * made.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MyRoutesDetailsViewModel : BaseViewModel() {
    val routerDetails = MutableLiveData<MyRouterDetailsData>()

    /**
     * 路线ID，来自 Intent
     */
    var routeId = ""
        private set

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // A missing extra becomes "", so the check below handles both a missing and an empty id.
        routeId = intent.getStringExtra("FLAG_ID") ?: ""
        if (routeId.isEmpty()) {
            finish()
        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
    }

    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // 没有指定异常处理时使用全局的异常处理
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            // The global handler is added only when it is non-null; otherwise the launch runs with
            // an empty context.
            context += BaseUtils.exceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val result = ApiMain.api.myRouterDetails(
                routeId,
                HttpUiHandle.create(this@MyRoutesDetailsViewModel)
            )
            // On a null or unsucceeded result, routerDetails keeps its previous value and showContent() is
            // not called.
            if (result != null && result.isSucceed) {
                // showContent runs before routerDetails is set, so observers get the new value
                // only after the content state is shown.
                showContent()
                routerDetails.value = result.dataX
            }
        }
    }

}

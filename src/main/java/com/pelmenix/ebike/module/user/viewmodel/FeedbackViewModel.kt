/*
 * Drives the feedback form: it loads the selectable feedback items on creation, reads an optional
 * bike error code from the launching intent, and submits the form. postData sends the type flag,
 * chosen item id and error code set earlier, and a successful submit opens the history screen and
 * closes the current one.
 */
package com.pelmenix.ebike.module.user.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.finishNoAnim
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.ble.bluetooth.enumm.BleBikeErrorCode
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

//意见反馈
class FeedbackViewModel : BaseViewModel() {
    val feedbackList = MutableLiveData<MutableList<FeedbackData>>()
    /**
     * Item chosen by the screen; when it is null, an empty item id is submitted.
     */
    var feedbackData: FeedbackData? = null
    //反馈类型，提交反馈时上传
    var feedbackFlag = 2
        private set
    var errorCode: BleBikeErrorCode? = null
        private set

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // -100 marks a missing FLAG_ID extra, in which case the flag stays 2 and errorCode stays
        // null.
        val intExtra = intent.getIntExtra("FLAG_ID", -100)
        if (intExtra != -100) {
            errorCode = BleBikeErrorCode.fromCode(intExtra)
            // Example: a code that fromCode maps to no entry, or to NoError, sets the flag to 1; a
            // real error code keeps flag 2, and its code and name are uploaded.
            if (errorCode == null || errorCode == BleBikeErrorCode.NoError) {
                feedbackFlag = 1
            }
        }
    }

    fun getData(): Job {
        val job: suspend () -> Unit = {
            ApiUser.api.feedbackItems(HttpUiHandle.create(this@FeedbackViewModel))?.apply {
                if (isSucceed) {
                    // Each successful load replaces the list with a new mutable copy.
                    feedbackList.value = dataX.toMutableList()
                }
            }
        }
        //没有异常处理器时使用全局的异常处理器
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            // The global handler is added only when BaseUtils has one.
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            job()
        }
    }

    fun postData(imageFiles: List<String>, content: String): Job {
        val job: suspend () -> Unit = {
            ApiUser.api.feedback(
                feedbackFlag,
                feedbackData?.itemId ?: "",
                content,
                errorCode?.code,
                errorCode?.codeName,
                imageFiles,
                HttpUiHandle.create(this@FeedbackViewModel)
            )?.apply {
                if (isSucceed) {
                    // The screen moves to history and finishes without animation only on success;
                    // a failed submit leaves the form open.
                    RouterJump.openFeedbackHistory()
                    this@FeedbackViewModel.activity?.finishNoAnim()
                }
            }
        }
        //没有异常处理器时使用全局的异常处理器
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            job()
        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
    }

}

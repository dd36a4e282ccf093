/*
 * Loads one feedback thread and lets the user reply with text and selected media. parseIntent
 * reads the thread id and closes the screen when it is missing, and onCreate starts getData, which
 * fills history and posts a read event. sendMsg checks the input, sends the reply, appends the
 * entry the server returns to history and clears mediaList. Both requests move scrollPosition to
 * the newest entry.
 */
package com.pelmenix.ebike.module.user.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.livedatabus.EventBus
import com.welranor.photo_hander.bean.MediaSelectData
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackHistoryData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 反馈详情ViewModel
 */
class FeedbackDetailsViewModel : BaseListViewModel() {
    //反馈标识
    var flagId = ""
        /**
         * Only parseIntent assigns this id; every request in this class sends it.
         */
        private set

    /**
     * 获取view显示的数据
     */
    val history = MutableLiveData<MutableList<FeedbackHistoryData>>()

    /**
     * 照片，视频数据
     */
    val mediaList = MutableLiveData<ArrayList<MediaSelectData>>()
    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // A missing extra becomes an empty string, which the check below treats as no thread.
        flagId = intent.getStringExtra("FLAG_ID") ?: ""
        if (flagId.isEmpty()) {
            finish()
        }
    }

    /**
     * 获取数据
     */
    fun getData() = launch(EmptyCoroutineContext) {
        val handle = HttpUiHandle.create(this@FeedbackDetailsViewModel).bindList(this@FeedbackDetailsViewModel)
        // The refresh state is read before the request so that a pull-to-refresh keeps its scroll
        // position. This throws if refreshLayout is null.
        val refresh =refreshLayout!!.isRefreshing
        ApiUser.api.feedbackDetails(flagId, handle)?.let { response ->
            //请求成功
            if (response.isSucceed) {
                // A returned mutable list is used as it is; any other list is copied so that
                // sendMsg can add to it later.
                history.value = response.dataX.let { if (it is MutableList<FeedbackHistoryData>) it else it.toMutableList() }
                if (!refresh) {
                    // When not refreshing, this points scrollPosition at the last history index, e.g. 5
                    // entries give 4. An empty list gives -1.
                    scrollPosition.value = history.value!!.size - 1
                }
                // Posts the thread id on the FEEDBACK_READ bus only after a successful load.
                EventBus.get("FEEDBACK_READ").post(flagId)
            }
        }
    }

    /**
     * Set to true after each successful reply; this class never sets it to false.
     */
    val sent = MutableLiveData<Boolean>()


    /**
     *发送消息
     */
    fun sendMsg(msg: String) = launch(EmptyCoroutineContext) {
        val handle = HttpUiHandle.create(this@FeedbackDetailsViewModel)
        //内容和照片都为空时提示
        if (mediaList.value.isNullOrEmpty() && msg.isEmpty()) {
            SuperToast.show(ResUtils.getString(R.string.ui_page_feedback_content_hint))
            return@launch
        }
        // Each selected media item is sent as its b value, and null is sent when no media list
        // exists.
        ApiUser.api.feedbackReplay(flagId, msg, mediaList.value?.mapTo(ArrayList()) { it.b }, handle)?.let { response ->
            //请求成功
            if (response.isSucceed) {
                sent.value = true
                // Clears the selection so the next reply starts empty.
                mediaList.value = ArrayList()
                if (history.value == null) {
                    history.value = ArrayList()
                }
                history.value!!.add(response.dataX)
                // add() alone does not notify observers, so the same list is assigned again. With
                // 3 entries, scrollPosition then becomes 2.
                history.value = history.value
                scrollPosition.value = history.value!!.size - 1
            }
        }
    }

    /**
     * 在viewModelScope中启动协程，未设置异常处理时使用全局的
     */
    private fun launch(job: suspend () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Uses BaseUtils.exceptionHandler as the exception handler only when it is not null.
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context = context + BaseUtils.exceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0)
            job()
        }
    }


    override fun onCreate() {
        super.onCreate()
        getData()
    }
}

/*
 * Loads and exposes the diagnosis report for one bike error code passed in the intent. parseIntent
 * reads the code and closes the screen when it is unknown or means no error; onCreate then
 * launches the request, which reports to the UI through this view model and publishes the report
 * data on success.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.ble.bluetooth.enumm.BleBikeErrorCode
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.DiagnosisReportData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 诊断报告
 */
class DiagnosisReportViewModel : BaseViewModel() {
    var flagId: Int = 0
        private set
    var errorCode: BleBikeErrorCode? = null
        private set
    val reportData = MutableLiveData<DiagnosisReportData>()

    /**
     * The error code handed to the feedback page (read there as FLAG_ID).
     */
    val feedbackType: Int?
        get() = errorCode?.code
    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // Falls back to the current flagId, 0 unless set earlier, when the extra is absent.
        flagId = intent.getIntExtra("FLAG_ID", flagId)
        errorCode = BleBikeErrorCode.fromCode(flagId)
        if (errorCode == null || errorCode == BleBikeErrorCode.NoError) {
            finish()
        }
    }

    fun getData(): Job {
        // Launches with the app-wide exception handler when one is set, so an uncaught request
        // failure goes there instead of the default handler.
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context + BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            val d = HttpUiHandle.create(this@DiagnosisReportViewModel)
            ApiMain.api.diagnoseReport(flagId, d)?.let {
                // A null or unsuccessful response leaves reportData untouched.
                if (it.isSucceed) {
                    showContent()
                    reportData.value = it.dataX
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
    }

}

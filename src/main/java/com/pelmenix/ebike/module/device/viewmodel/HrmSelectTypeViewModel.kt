/*
 * Fetches the list of heart-rate device types from the server when the view model is created and
 * publishes it through deviceList. The request runs in viewModelScope, with the global exception
 * handler when one is set. It receives an HttpUiHandle bound to this view model.
 */
package com.pelmenix.ebike.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.device.mode.ApiDevice
import com.pelmenix.ebike.module.device.mode.javabean.HrmDevicesData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class HrmSelectTypeViewModel : BaseViewModel() {
    val deviceList = MutableLiveData<List<HrmDevicesData>?>()

    fun getData(): Job {
        // Starts empty, so the handler is added whenever BaseUtils.exceptionHandler is set.
        var context: CoroutineContext = EmptyCoroutineContext
        // 未设置异常处理时使用全局异常处理
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.create(this@HrmSelectTypeViewModel)
                .bindViewModel(this@HrmSelectTypeViewModel)
            ApiDevice.api.getHeartRateDevices(handle)
                .takeIf { it?.isSucceed == true }?.let {
                    showContent()
                    // dataX is published even if it is null, which deviceList's nullable type
                    // allows.
                    deviceList.value = it.dataX
                }
        }
    }


    override fun onCreate() {
        super.onCreate()
        getData()
    }
}

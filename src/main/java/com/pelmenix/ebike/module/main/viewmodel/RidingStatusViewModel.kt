/*
 * Keeps a screen's riding status, heart rate and link state up to date from BLE live data. At init
 * it subscribes to the bike and heart-rate-monitor connection streams, the heart-rate messages and
 * four command streams. Each command message calls launchDataLoad, which reloads the shared
 * RidingStatusData on the view model scope and publishes it again. While the bike is connected, a
 * polling job repeats that load every second; it starts on connection or on resume when already
 * connected, and is cancelled on stop or disconnect.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.base.BleHrmRateMessage
import com.pelmenix.ebike.ble.bluetooth.liveData
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.module.main.mode.javabean.RidingStatusData
import com.pelmenix.ebike.module.main.utils.WeatherManage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class RidingStatusViewModel : BaseViewModel() {
    private var dataJob: Job? = null
    val ridingStatusLiveData = MutableLiveData<RidingStatusData>()
    val serviceLiveData = MutableLiveData<BleClientService>()
    val heartRateLiveData = MutableLiveData<Int>()
    val connectedLiveData = MutableLiveData<Boolean>()

    override fun onInit() {
        super.onInit()
        // 监听设备连接状态
        observeDevices()
    }

    init {
        ridingStatusLiveData.value = RidingStatusData()
    }

    fun launchDataLoad(): Job {
        // Because the context starts empty, the handler check always passes, so the global handler
        // is added whenever BaseUtils has one.
        var context: CoroutineContext = EmptyCoroutineContext
        // Attach the global exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            ridingStatusLiveData.value!!.loadData()
            // Setting the same instance again is what notifies observers of the change made in
            // place by loadData.
            ridingStatusLiveData.value = ridingStatusLiveData.value
        }
    }


    /**
     * 普通的订阅消息
     */
    fun observeCommands() {
        // Without a lifecycle owner, nothing is subscribed.
        val owner = lifecycleOwner ?: return
        BleApi.CMD_F103.liveData.observeResume(owner) {
            launchDataLoad()
        }
        BleApi.CMD_F104.liveData.observeResume(owner) {
            launchDataLoad()
        }
        BleApi.MOTOR_POWER.liveData.observeResume(owner) { launchDataLoad() }
        BleApi.HUMAN_POWER.liveData.observeResume(owner) { launchDataLoad() }
    }

    /**
     * 观察设备
     */
    private fun observeDevices() {
        launchDataLoad()
        observeCommands()
        // 车辆链接
        BleLiveData.bike.connectStatus.observeX(requireLifecycleOwner()) {
            // A fresh RidingStatusData on every connection change drops values from the previous
            // link before polling starts or stops.
            ridingStatusLiveData.value = RidingStatusData()
            serviceLiveData.postValue(it)
            if (it.isConnected()) {
                resetDataJob()
            } else {
                cancelDataJob()
            }
        }
        // 心率
        BleLiveData.hrm.connectStatus.observe(requireLifecycleOwner()) {
            connectedLiveData.postValue(it.isConnected())
        }
        // 接受心率消息
        BleHrmRateMessage.defalt.liveData.observeXResume(requireLifecycleOwner()) {
            it as BleHrmRateMessage
            val heart = it.heartRate
            heartRateLiveData.postValue(heart)
        }
    }

    override fun onResume() {
        super.onResume()
        // When not connected yet, polling is left to the connection observer.
        if (BleManager.instance.isConnected()) {
            resetDataJob()
        }
        WeatherManage.get().start()
    }

    override fun onStop() {
        super.onStop()
        cancelDataJob()
    }

    private fun resetDataJob() {
        // Cancelling first keeps at most one polling loop alive, since both resume and connection
        // events call this.
        cancelDataJob()
        // 连接时每秒刷新一次状态数据
        dataJob = launch {
            // The loop ends only when cancelDataJob cancels the job, which happens on stop or
            // disconnect.
            while (true) {
                launchDataLoad()
                delay(1000)
            }
        }
    }

    private fun cancelDataJob() {
        dataJob?.cancel()
        dataJob = null
    }
}

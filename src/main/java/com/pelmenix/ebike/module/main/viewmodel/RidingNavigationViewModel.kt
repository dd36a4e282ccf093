package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.liveData
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.javabean.RidingMapData
import com.pelmenix.ebike.module.main.mode.javabean.RidingMapHttpData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.RidingStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class RidingNavigationViewModel : BaseViewModel() {
    val mapData = MutableLiveData(RidingMapData())
    val trackPoints = MutableLiveData<List<MyLatLng>>()
    val startSignal = MutableLiveData<String>()
    val stopSignal = MutableLiveData<String>()
    private val httpData = MutableLiveData<RidingMapHttpData>()
    var refreshJob: Job? = null

    /**
     * One shared observer is registered for every message type, so any of them triggers a reload.
     */
    val bleObserver: Observer<BikeMessage> by lazy {
        Observer<BikeMessage> {
            getBleData()
        }
    }


    private fun initData() {
        getBleData()
        //显示骑行轨迹
        RidingManage.getInstance().trackLiveData.observeResume(requireLifecycleOwner()) { points ->
            LogUtils.c("地图获取到的骑行点：${points.size}----$points")
            trackPoints.postValue(points)
        }
        //为true时每秒刷新一次蓝牙数据
        RidingManage.getInstance().pauseLiveData.observeResume(requireLifecycleOwner()) { pause ->
            refreshJob?.cancel()
            refreshJob = null
            if (pause) {
                refreshJob = launch {
                    // Runs until cancelled, refreshing BLE data once per second.
                    while (true) {
                        getBleData()
                        delay(1000)
                    }
                }
            }
        }
        observeBleMessages()
        //蓝牙服务变化时，没有在刷新就重置地图数据
        BleLiveData.bike.connectStatus.observeXCreate(requireLifecycleOwner()) {
            // A connection change resets the map data only while no refresh loop is running.
            if (refreshJob?.isActive == true) {
                return@observeXCreate
            }
            mapData.value = RidingMapData()
        }

        //骑行状态
        RidingManage.getInstance().statusLiveData.observeXCreate(requireLifecycleOwner()) {
            if (it == RidingStatus.STOP) {//结束骑行了，清空地图
                trackPoints.postValue(emptyList())
                stopSignal.postValue("")
            }
            if (it == RidingStatus.START) {//开始骑行
                startSignal.postValue("")
            }
        }

        if (RidingManage.getInstance().isStarted) {
            startSignal.postValue("")
        }
        if (RidingManage.getInstance().isStopped) {
            stopSignal.postValue("")
        }
        // Saved track points are loaded only while riding has not stopped.
        if (!RidingManage.getInstance().isStopped) {
            launch {
                trackPoints.value = RidingManage.getInstance().loadTrackPoints()
            }
        }
    }

    override fun onInit() {
        super.onInit()
        initData()
    }

    fun getBleData() = launch {
        // mapData starts with a RidingMapData, so the value is non-null here; loadData fills that
        // same instance, and posting it again notifies observers.
        mapData.value!!.loadData()
        mapData.postValue(mapData.value)
    }

    fun getHttpData() = launch {
        HttpUiHandle.create(this@RidingNavigationViewModel).cancel(false)
    }

    fun observeBleMessages() {
        // Without an owner, no BLE messages are observed.
        val owner = lifecycleOwner ?: return
        val types = arrayOf(BleApi.CMD_F103, BleApi.CMD_F104, BleApi.ODO_RANGE)
        types.forEach {
            it.liveData.observeResume(owner, bleObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        getHttpData()
    }
}

/*
 * Holds the state for a bike settings screen as LiveData: bike info, next-service mileage, a
 * new-version flag, the speed limit and the display unit. Values read from the bike over Bluetooth
 * through BleMsgGet are formatted into unit-labelled strings, bike info is copied from
 * EBikeManage, and the version flag comes from the server. Data is loaded on create and on every
 * resume, and Bluetooth values are reloaded whenever the connection status changes while
 * connected. The speed-limit dialog needs both the bike's current limit and the common config;
 * each is cached in speedLimit and configResult once fetched.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatDecimal
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.async
import com.welranor.core.launch
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.pelmenix.ebike.ble.utils.extend.getUnit2
import com.pelmenix.ebike.ble.utils.extend.getUnitH2
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.common.mode.javabean.CommonConfigData
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.dialog.SpeedLimitDialog
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelData
import com.pelmenix.ebike.module.main.utils.EBikeManage

class BikeSettingViewModel : BaseViewModel() {

    /**
     * 车辆的基础信息
     */
    val bikeInfo = MutableLiveData<BikeInfoData>()

    /**
     * 车辆下次保养里程
     */
    val mileage = MutableLiveData<String>()

    /**
     * 是否有新版本
     */
    val hasNewVersion = MutableLiveData<Boolean>()

    /**
     * 车辆限速
     */
    var speedLimit: Float? = null

    /**
     * 限速文本
     */
    val speedLimitText = MutableLiveData<String>()

    /**
     * 当前蓝牙返回的车辆单位类型
     */
    val unitType = MutableLiveData<BikeUnitType>()

    /**
     * A null speedLimit gives an empty string with no unit suffix, so the view never shows a bare
     * unit.
     */
    private fun updateSpeedLimitText() {
        speedLimitText.value = speedLimit?.toUnitValue()?.formatDecimal().orEmpty().let {
            if (it.isNotEmpty()) "$it ${getUnitH2()}" else it
        }
    }

    /**
     * Ble蓝牙接口连接变化了
     */
    private fun onBleServiceChanged(service: BleClientService) {
        // A status change that is not a connection triggers no reload, so the last values stay
        // shown.
        if (BleManager.instance.isConnected()) {
            getBleData()
        }
    }

    // 加载蓝牙数据
    fun getBleData() = viewModelScope.launch {
        // 获取车辆下次保养里程
        val nextService = viewModelScope.async { BleMsgGet.nextServiceTurn() }
        // 获取车辆单位
        val unitType = viewModelScope.async { BleMsgGet.awaitDisplayUnitType() }
        // 获取车辆限速
        val speedLimit = viewModelScope.async { BleMsgGet.speedLimit() }
        // The three async reads above start before any await, so they run concurrently. The
        // next-service value is divided by 1000 before unit conversion, e.g. 2500 becomes 2.5 and
        // then gets the getUnit2 label; null gives an empty string.
        mileage.value = nextService.await()?.div(1000f)?.toUnitValue()?.formatDecimal().orEmpty().let {
            if (it.isNotEmpty()) "$it ${getUnit2()}" else it
        }
        // The qualifier is needed because the local deferred values shadow these properties.
        this@BikeSettingViewModel.unitType.value = unitType.await()
        this@BikeSettingViewModel.speedLimit = speedLimit.await()
        updateSpeedLimitText()
    }

    /**
     * 加载数据
     */
    fun getData() = viewModelScope.launch {
        // getBleData launches its own coroutine and is not awaited, so the bike info and version
        // check below run alongside it.
        getBleData()
        EBikeManage.instance.bikeInfo.value?.let {
            bikeInfo.value = it
        }
        //查询是否有新版本
        val newVer = ApiMain.api.existNewVersion()
        if (newVer.isSucceed) {
            // Only a value of 1 sets true; a failed request leaves the previous flag unchanged.
            hasNewVersion.value = newVer.dataX.toInt() == 1
        }
    }

    /**
     * 加载限速配置
     */
    fun getSpeedLimitConfig() = viewModelScope.launch {
        // The bike is queried only when no limit is cached, with a loading indicator around the
        // read.
        if (speedLimit == null) {
            //获取车辆当前设置限速
            val http = HttpUiHandle.create(this@BikeSettingViewModel)
            http.showLoading()
            speedLimit = BleMsgGet.speedLimit()
            updateSpeedLimitText()
            http.hideLoading()
        }
        // If the read still gave null, a failure toast is shown and the config is never requested.
        if (speedLimit == null) {
            SuperToast.show(
                ResUtils.getString(R.string.ui_page_tips_failed)
            )
        } else if (configResult != null) {
            //配置和车辆限速都获取到了则弹出对话框
            handleResult()
        } else {
            // The config is fetched only until it succeeds; on failure configResult stays null, so
            // the next call retries.
            val http2 = HttpUiHandle.create(this@BikeSettingViewModel)
            val ret = ApiCommon.api.commonConfig(http2)
            if (ret.isSucceed) {
                configResult = ret
                handleResult()
            }
        }
    }

    // 弹出速度限制对话框
    private fun handleResult() = viewModelScope.launch {
        // The connection is checked again at display time, since the reads before this may have
        // taken a while.
        if (BleManager.instance.isConnected()) {
            updateSpeedLimitText()
            // After the dialog's callback, the limit is re-read from the bike so the text matches
            // the device.
            SpeedLimitDialog(pageContext()!!,
                        speedLimit,
                        5,
                        configResult!!.dataX.speedLimit
            ) {
                viewModelScope.launch {
                    speedLimit = BleMsgGet.speedLimit()
                    updateSpeedLimitText()
                }
            }.show()
        } else {
            SuperToast.show(
                ResUtils.getString(R.string.ui_showmessage_ble_connect)
            )
        }
    }

    /***
     * 通用配置(包含限速)
     */
    var configResult: HttpResult<CommonConfigData>? = null

    /**
     * 修改车辆信息
     *
     * @param name 为空表示不修改车辆名称
     * @param model 车型 为空表示不修改车辆车型
     */
    fun updateBike(
        name: String?,
        model: BikeModelData?
    ) = viewModelScope.launch {
        // A null name or modelId is passed through to the request, meaning that field is not
        // changed.
        val ret = ApiMain.api.bikeUpdate(name, model?.modelId,
            http = HttpUiHandle.create(this@BikeSettingViewModel))
        if (ret.isSucceed) {
            if (name != null) {
                // This edits the current bikeInfo object in place and assumes it already has a
                // value.
                bikeInfo.value!!.info?.bikeName = name
            }
            if (model != null) {
                bikeInfo.value!!.info?.bikeModel = model
            }
            // Reassigning the same object notifies observers, which in-place edits do not.
            bikeInfo.value = bikeInfo.value
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Connection status is observed for the owner's lifecycle and routed to
        // onBleServiceChanged.
        BleLiveData.bike.connectStatus.observeX(requireLifecycleOwner()) {
            onBleServiceChanged(it)
        }
        getData()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes values that may have changed on other screens or on
        // the bike.
        getData()
    }
}

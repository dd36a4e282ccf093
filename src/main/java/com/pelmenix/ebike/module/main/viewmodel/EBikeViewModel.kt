/*
 * Exposes the bike state held by EBikeManage as LiveData and reacts to Bluetooth connection
 * changes. onCreate binds this model to EBikeManage and then runs initData, which shows loading,
 * observes the BLE connection status and switches to content once cached bike info exists. Each
 * status change goes through postBleData, which keeps at most one pending upload job. That job
 * sends BLE data to the API two seconds after a connection, but only if the same device is still
 * connected. startBikeInfo either opens the bike info screen or shows a toast with the error for
 * the chosen component.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleBikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeState
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.common.mode.enumm.VBoxCmd
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.flavors.isBleFlavor
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoBleData
import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import com.pelmenix.ebike.module.main.mode.javabean.BlePostData
import com.pelmenix.ebike.module.main.utils.BoxCmdManage
import com.pelmenix.ebike.module.main.utils.EBikeManage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class EBikeViewModel : BaseViewModel() {

    /**
     * These getters read straight through to EBikeManage on every access, so this model caches
     * nothing itself.
     */
    val bikeInfoBleData: LiveData<BikeInfoBleData>
        get() = EBikeManage.instance.bikeInfoBle
    val bikeInfo: LiveData<BikeInfoData>
        get() = EBikeManage.instance.bikeInfo
    val bikeList: LiveData<List<BikeListData.Bike>>
        get() = EBikeManage.instance.bikeList

    /**
     * 更新车辆列表 调用网络解绑的时候刷新车辆
     *
     * @param isSwitch 是否切换下一辆
     * @param isDelete 是否直接删除
     */
    fun updateBikeSwitch(isSwitch: Boolean, isDelete: Boolean) {
        EBikeManage.instance.getBikeList(isSwitch, isDelete)
    }

    /**
     * 正在绑定中
     */
    val busyState: LiveData<Boolean>
        get() = EBikeManage.instance.bindState

    /**
     * 当前车辆
     */
    val currentBike: BikeListData.Bike?
        get() = EBikeManage.instance.getSelectedBike()

    /**
     * Holds the delayed upload started by postBleData; each connection status change replaces it.
     */
    private var job: Job? = null


    /**
     * 初始化数据
     */
    private fun initData() {
        showLoading(ContextData())
        // The connection status is observed only when lifecycleOwner is non-null; without it no
        // upload or time sync is triggered.
        lifecycleOwner?.let { owner ->
            BleLiveData.bike.connectStatus.observeX(owner) {
                postBleData(it)
                // The bike's time is synced on every status update that reports a connection, not
                // just the first one.
                if (it.isConnected()) {
                    BleMsgSet.syncTime()
                }
            }
        }
        // 没有异常处理器时使用全局的
        var context: CoroutineContext = EmptyCoroutineContext
        // Attaches the global handler from BaseUtils, when one is set, so a failure in the
        // launched coroutine goes to it.
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.exceptionHandler
            if (handler != null) context += handler
        }
        viewModelScope.launch(context) {
            delay(0)
            // showContent runs only when a cached bike info exists; otherwise the loading state
            // shown above stays.
            EBikeManage.instance.getCacheBikeInfo()?.let {
                //显示内容
                showContent()
            }
        }
    }

    private fun postBleData(it: BleClientService) {
        // Cancelling first means a disconnect or a fresh connection drops any upload still waiting
        // from the previous status.
        job?.cancel()
        job = null
        if (it.isConnected()) {
            job?.cancel()
            // 没有异常处理器时使用全局的
            var context: CoroutineContext = EmptyCoroutineContext
            if (context[CoroutineExceptionHandler] == null) {
                val handler = BaseUtils.exceptionHandler
                if (handler != null) context += handler
            }
            job = viewModelScope.launch(context) {
                // After the 2000 ms wait the connection and device address are checked again, so a
                // device that dropped or was swapped during the wait gets nothing sent.
                delay(2000)
                if (BleManager.instance.isConnected() && BleManager.instance.clientService
                        ?.address == it.address
                ) {
                    ApiMain.api.bikeBleData(BlePostData.create())
                }
            }
        }
    }


    /**
     * 跳转俺骑行车
     */
    fun startBikeInfo(type: Int, battertCount: Int = 1): Job {
        // 没有异常处理器时使用全局的
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.exceptionHandler
            if (handler != null) context += handler
        }
        return viewModelScope.launch(context) {
            delay(0)

            if (!isBleFlavor) {
                RouterJump.openBikeInfo(type, battertCount)
                return@launch
            }
            if (BleManager.instance.isConnected()) {
                // Maps type to a component: 1 gives MC, 2 Display, 3 Battery, and anything else
                // falls back to MC. For example, type 4 while connected reads the MC error code.
                val bikeType = when (type) {
                    1 -> {
                        BleBikeType.MC
                    }

                    2 -> {
                        BleBikeType.Display
                    }

                    3 -> {
                        BleBikeType.Battery
                    }

                    else -> {
                        BleBikeType.MC
                    }
                }
                val code = BleMsgGet.errorCode(bikeType)
                // A code that fromCode cannot map, or NoError, shows no toast.
                BleBikeErrorCode.fromCode(code)?.let {
                    if (it != BleBikeErrorCode.NoError)
                        SuperToast.show(it.codeName)
                }
            } else {
                // When no BLE link exists, error codes come from the last realTimeInfo instead. A
                // type outside 1 to 4 leaves errorCode null, so no toast is shown.
                var errorCode: Int? = null
                val value = bikeInfo.value
                val realTimeInfo = value?.realTimeInfo
                when (type) {
                    1 -> {
                        errorCode = realTimeInfo?.motorErrorCode
                    }

                    2 -> {
                        errorCode = realTimeInfo?.displayErrorCode
                    }

                    3 -> {
                        errorCode = realTimeInfo?.batteryErrorCode
                    }

                    4 -> {
                        errorCode = realTimeInfo?.vboxErrorCode
                    }
                }
                BleBikeErrorCode.fromCode(errorCode)?.let {
                    if (it != BleBikeErrorCode.NoError) {
                        SuperToast.show(it.codeName)
                        // Returning here means a type 4 error toast takes the place of the health
                        // status message below.
                        return@launch
                    }
                }
                if (type == 4) {
                    realTimeInfo?.vboxHealthStatus?.let { healthStatus ->
                        BleBikeState.fromValue(healthStatus - 1)?.let {
                            if (it != BleBikeState.Healthy)
                                it.text?.let { text ->
                                    SuperToast.show(text)
                                }
                        }
                    }
                }

            }
        }
    }


    /**
     * 发送
     */
    fun sendBoxCmd(cmd: VBoxCmd, isUser: Boolean) {
        BoxCmdManage.getInstance().vobxCmd(cmd = cmd, isUser = isUser)
    }


    override fun onCreate() {
        super.onCreate()
        // The binding happens before initData starts observing the connection and reading cached
        // data.
        EBikeManage.instance.bindViewModel(this)
        initData()
    }

}

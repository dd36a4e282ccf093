/*
 * Keeps the assist settings of five riding modes current by reading them from the bike over BLE.
 * The view model builds a fixed list of modes, and `onCreate` subscribes to the SUPPORT, MAX_POWER
 * and MAX_TORQUE replies for each mode. Each reply fills in that mode's entry and posts the
 * entry's index. `syncRidingModes` then keeps requesting values while the bike stays connected.
 * The observers must be registered first, or early replies have nowhere to go.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.liveData
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.formatValue
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.CustRidingModeData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CustRidingModeViewModel : BaseViewModel() {
    /**
     * Entries are changed in place by the observers and the list itself is never replaced, so a
     * position here is the index posted to `changedIndex`.
     */
    val ridingModes = MutableLiveData<List<CustRidingModeData>>()
    /**
     * Index of the entry that was just updated; for example, a MAX_POWER reply for TOUR posts 2.
     */
    val changedIndex = MutableLiveData<Int>()

    init {
        // Order is ECO, ECO_PLUS, TOUR, TOUR_PLUS, BOOST (indices 0 to 4), and each label comes
        // from string resources.
        ridingModes.value = listOf(
            CustRidingModeData(ResUtils.getString(R.string.main_bike_setting_crm_eco), AssisLevel.ECO),
            CustRidingModeData(ResUtils.getString(R.string.main_bike_setting_crm_eco_plus), AssisLevel.ECO_PLUS),
            CustRidingModeData(ResUtils.getString(R.string.main_bike_setting_crm_tour), AssisLevel.TOUR),
            CustRidingModeData(ResUtils.getString(R.string.main_bike_setting_crm_tour_plus), AssisLevel.TOUR_PLUS),
            CustRidingModeData(ResUtils.getString(R.string.main_bike_setting_crm_tour_boost), AssisLevel.BOOST)
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Registers three observers per mode, fifteen in all, bound to `requireLifecycleOwner()`.
        // The `!!` relies on `init` having set the list.
        ridingModes.value!!.forEachIndexed { index, data ->
            BleApi.ASSIST_RATIO(data.assisLevel, AssistRatioType.SUPPORT).liveData.observeXCreate(requireLifecycleOwner()) {
                // `as Int?` lets a null reply through but throws if the formatted value is a
                // non-null value of another type.
                data.assisSize = it.formatValue() as Int?
                changedIndex.value = index
            }
            BleApi.ASSIST_RATIO(data.assisLevel, AssistRatioType.MAX_POWER).liveData.observeXCreate(requireLifecycleOwner()) {
                data.maxPower = it.formatValue() as Int?
                changedIndex.value = index
            }
            BleApi.ASSIST_RATIO(data.assisLevel, AssistRatioType.MAX_TORQUE).liveData.observeXCreate(requireLifecycleOwner()) {
                data.maxTorque = it.formatValue() as Int?
                changedIndex.value = index
            }
        }
        syncRidingModes()
    }

    /**
     * Each request only goes out; the answers come back later through the observers registered in
     * `onCreate`.
     */
    fun sendAssistRatioRequests(it: CustRidingModeData) {
        BleApi.ASSIST_RATIO(it.assisLevel, AssistRatioType.SUPPORT).toRequest().sendAsync()
        BleApi.ASSIST_RATIO(it.assisLevel, AssistRatioType.MAX_POWER).toRequest(3).sendAsync()
        BleApi.ASSIST_RATIO(it.assisLevel, AssistRatioType.MAX_TORQUE).toRequest().sendAsync()
    }

    fun syncRidingModes() {
        // Attach the app-wide exception handler, if one is set
        var context: CoroutineContext = EmptyCoroutineContext
        // The context starts empty, so this check always passes, and the handler is added only
        // when `BaseUtils.exceptionHandler` is set.
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context + BaseUtils.exceptionHandler!!
            }
        }
        viewModelScope.launch(context) {
            delay(0)
            while (true) {
                // When the MC serial number is not available synchronously, it is fetched in a
                // separate coroutine that is not awaited. Any failure is caught there and the
                // result is discarded.
                if (BleMsgGet.serialNumberSync(BleBikeType.MC) == null) {
                    var asyncContext: CoroutineContext = EmptyCoroutineContext
                    if (asyncContext[CoroutineExceptionHandler] == null) {
                        if (BaseUtils.exceptionHandler != null) {
                            asyncContext = asyncContext + BaseUtils.exceptionHandler!!
                        }
                    }
                    viewModelScope.async(asyncContext) {
                        delay(0)
                        runCatching {
                            BleMsgGet.serialNumber(BleBikeType.MC)
                        }.onFailure {
                            if (asyncContext is CoroutineExceptionHandler) {
                                (asyncContext as CoroutineExceptionHandler).handleException(coroutineContext, it)
                            }
                        }.getOrNull()
                    }
                }
                // Requests all fifteen values for this cycle.
                ridingModes.value!!.forEach {
                    sendAssistRatioRequests(it)
                }
                // Every 2300 ms, resends SUPPORT or MAX_TORQUE for each mode still missing that
                // value. The loop ends only once every mode has both `assisSize` and `maxTorque`;
                // `maxPower` is not checked.
                while (true) {
                    delay(2300L)
                    var ok = true
                    ridingModes.value!!.forEach {
                        if (it.assisSize == null) {
                            ok = false
                            BleApi.ASSIST_RATIO(it.assisLevel, AssistRatioType.SUPPORT).toRequest().sendAsync()
                        }
                        if (it.maxTorque == null) {
                            ok = false
                            BleApi.ASSIST_RATIO(
                                it.assisLevel,
                                AssistRatioType.MAX_TORQUE
                            ).toRequest().sendAsync()
                        }
                    }
                    if (!ok) {
                        LogUtils.d("骑行模式指令正在重试")
                    }
                    if (ok) {
                        break
                    }
                }
                // After a 1000 ms pause, the job ends if the bike is disconnected; otherwise the
                // whole cycle repeats and requests every value again.
                delay(1000L)
                if (!BleManager.instance.isConnected()) break
            }
        }
    }
}

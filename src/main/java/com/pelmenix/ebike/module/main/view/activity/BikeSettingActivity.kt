package com.pelmenix.ebike.module.main.view.activity

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.common.dialog.InputDialog
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.flavors.isBasicAppType
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.coroutineExceptionHandler
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeSettingBinding
import com.pelmenix.ebike.module.main.dialog.UnitTypeDialog
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.viewmodel.BikeSettingViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 车辆设置
 */
@Route(path = "/main/activity/bike/setting")
@IViewModel(BikeSettingViewModel::class)
class BikeSettingActivity : BaseMvvmActivity<BikeSettingViewModel>() {
    private val binding by lazy { MainActivityBikeSettingBinding.inflate(layoutInflater) }
    override fun E() = binding

    override fun d() {
        N()?.setBack(this)
        // Basic app flavor hides custom riding modes, next service and bike info.
        binding.customRidingModesLiv.visibility = if (!isBasicAppType()) View.VISIBLE else View.GONE
        binding.nextServiceLiv.visibility = if (!isBasicAppType()) View.VISIBLE else View.GONE
        binding.bikeInfoLiv.visibility = if (!isBasicAppType()) View.VISIBLE else View.GONE
        //单独设置SwitchCompat的背景颜色
        binding.switchView.trackTintList = ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()), intArrayOf(ResUtils.a(R.color.colorPrimary),
            ResUtils.a(R.color.white)))
        binding.bikeNameLiv?.setOnSingleClickListener {
            // Prefills the current name, or an empty field when none; input is capped at 20
            // characters.
            InputDialog(f(),
                hit = g0().bikeInfo.value!!.info?.bikeName ?: "",
                hint = ResUtils.f(R.string.ui_showmessage_bind_bike_name),
                maxLength = 20, onConfirm = {
                    g0().updateBike(it, null)
                }).show()
        }
        binding.bikeModelLiv?.setOnSingleClickListener {
            RouterJump.openBikeModel()
        }
        binding.bikeInfoLiv?.setOnSingleClickListener {
            RouterJump.openBikeSettingInfo()
        }
        binding.updateFirmwareLiv?.setOnSingleClickListener {
            RouterJump.openOta()
        }
        binding.unitTypeLiv?.setOnSingleClickListener {
            //单位已知时显示单位选择对话框
            fun openUnitTypeDialog() {
                // Still null here when the BLE read returned nothing, so the failure toast shows
                // instead of the dialog.
                if (g0().unitType.value != null) {
                    UnitTypeDialog(f(), g0().unitType.value, onConfirm = {
                        BikeUnitType.setUnitType(value = it.value)
                        g0().unitType.value = it
                        g0().loadBleData()
                    }).show()
                } else {
                    SuperToast.k(ResUtils.f(R.string.ui_page_tips_failed))
                }
            }
            // The unit dialog needs a BLE connection; otherwise a connect prompt is shown.
            if (BleManager.instance.isConnected()) {
                // The unit is read over BLE only while unknown; later taps reuse the cached
                // LiveData value.
                if (g0().unitType.value == null) {
                    HttpUiHandle.create(I()).run {
                        show()
                        var context: CoroutineContext = coroutineExceptionHandler()
                        //没有异常处理时使用全局的
                        if (context[CoroutineExceptionHandler] == null && BaseUtils.g() != null) {
                            // Added only when coroutineExceptionHandler() carries no handler, so
                            // an existing handler is never replaced by the global one.
                            context += BaseUtils.g()!!
                        }
                        // Tied to the activity lifecycle, so the BLE request is cancelled if the
                        // page is destroyed.
                        lifecycleScope.launch(context) {
                            delay(0)
                            g0().unitType.value = BleMsgGet.awaitDisplayUnitType()
                            // Closes the loading UI before the dialog or toast appears.
                            dismiss()
                            openUnitTypeDialog()
                        }
                    }
                } else {
                    openUnitTypeDialog()
                }
            } else {
                SuperToast.k(ResUtils.f(R.string.ui_showmessage_ble_connect))
            }
        }
        binding.speedLimitLiv?.setOnSingleClickListener {
            if (BleManager.instance.isConnected()) {
                g0().loadSpeedLimitConfig()
            } else {
                SuperToast.k(ResUtils.f(R.string.ui_showmessage_ble_connect))
            }
        }
        // Geofence appears only for VBox bikes and is decided once here, not refreshed by the
        // bikeInfo observer.
        binding.genfenceLiv.visibility =
            if (EBikeManage.getInstance().bikeInfoValue?.isVBox == true) View.VISIBLE else View.GONE
        binding.genfenceLiv?.click {
            RouterJump.openGenFenceList()
        }
        binding.cameraAddLiv?.click {
            RouterJump.openCameraAdd1()
        }
        binding.customRidingModesLiv?.click {
            if (BleManager.instance.isConnected()) {
                HttpUiHandle.create(I()).run {
                    show()
                    var context: CoroutineContext = coroutineExceptionHandler()
                    //没有异常处理时使用全局的
                    if (context[CoroutineExceptionHandler] == null && BaseUtils.g() != null) {
                        context += BaseUtils.g()!!
                    }
                    lifecycleScope.launch(context) {
                        delay(0)
                        // Probes the bike with an ECO support request, retried twice; a null reply
                        // means the bike lacks custom riding modes, so the page is not opened.
                        val ret = BleMsgGet.assistRatio(
                            AssisLevel.ECO,
                            AssistRatioType.SUPPORT,
                            retryCount = 2,
                        )
                        dismiss()
                        if (ret != null) {
                            RouterJump.openCustRidingMode()
                        } else SuperToast.k(ResUtils.f(R.string.main_bike_setting_crm_no_use))
                    }
                }

            } else {
                SuperToast.k(ResUtils.f(R.string.ui_showmessage_ble_connect))
            }
        }
    }

    override fun O() {
        super.O()
        g0().bikeInfo.observe(this) {
            E().run {
                bikeNameLiv.setSubTitle(it.info?.bikeName ?: "")
                bikeModelLiv.setSubTitle(it.info?.bikeModel?.modelName ?: "")
                // Firmware update entry shows only for VBox bikes.
                updateFirmwareLiv.visibility =
                    if (it.isVBox) View.VISIBLE else View.GONE
            }
        }
        g0().mileage.observe(this) {
            // An empty mileage string shows as N/A.
            E().nextServiceLiv.setSubTitle(it.ifEmpty { "N/A" })
        }
        g0().unitType.observe(this) {
            // Shows N/A when the unit is unknown or has an empty name.
            E().unitTypeLiv.setSubTitle(it?.typeName?.ifEmpty { "N/A" } ?: "N/A")
        }
        g0().speedLimitText.observe(this) {
            E().speedLimitLiv.setSubTitle(it.ifEmpty { "N/A" })
        }
        g0().hasNewVersion.observe(this) {
            E().updateFirmwareLiv.setShowMsgTips(it)
        }
    }

}

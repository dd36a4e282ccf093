/*
 * Bike settings screen: `initView` hides the advanced rows in the basic app type and wires each
 * row to a dialog, a route or a Bluetooth query, and `initData` binds the view model's LiveData to
 * the row subtitles. Bluetooth rows first check `BleManager` for a connection and show a connect
 * toast otherwise. `viewModel.unitType` is shared state: a Bluetooth read or a dialog choice
 * writes it, and its observer refreshes the unit row subtitle. Coroutines run on `lifecycleScope`
 * behind a loading indicator from `HttpUiHandle`.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.extend.click
import com.welranor.utils.ui.extend.setOnSingleClickListener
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
    /**
     * The binding is inflated lazily, on first access, from the activity's layout inflater.
     */
    override val binding by lazy { MainActivityBikeSettingBinding.inflate(layoutInflater) }
    override fun initView() {
        toolBar?.setBack(this)
        // The custom riding modes, next service and bike info rows show only when the app is not
        // the basic type.
        binding.customRidingModesLiv.visibility = if (!isBasicAppType()) View.VISIBLE else View.GONE
        binding.nextServiceLiv.visibility = if (!isBasicAppType()) View.VISIBLE else View.GONE
        binding.bikeInfoLiv.visibility = if (!isBasicAppType()) View.VISIBLE else View.GONE
        //单独设置SwitchCompat的背景颜色
        binding.switchView.trackTintList = ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()), intArrayOf(ResUtils.getColor(R.color.colorPrimary),
            ResUtils.getColor(R.color.white)))
        binding.bikeNameLiv?.setOnSingleClickListener {
            // The dialog is prefilled with the current bike name, or an empty string when the info
            // has no name. The input is capped at 20 characters, and the entered text goes to
            // `updateBike` with a null second argument.
            InputDialog(context,
                default = viewModel.bikeInfo.value!!.info?.bikeName ?: "",
                title = ResUtils.getString(R.string.ui_showmessage_bind_bike_name),
                maxLenght = 20, onInput = {
                    viewModel.updateBike(it, null)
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
                // This local function re-checks `unitType`, so a read that left it null ends in
                // the failure toast instead of an empty dialog.
                if (viewModel.unitType.value != null) {
                    // On a choice, the unit type is stored through `BikeUnitType` and pushed into
                    // the LiveData, which updates the subtitle. The view model then reads the
                    // Bluetooth data again.
                    UnitTypeDialog(context, viewModel.unitType.value, onInput = {
                        BikeUnitType.setUnitType(value = it.value)
                        viewModel.unitType.value = it
                        viewModel.getBleData()
                    }).show()
                } else {
                    SuperToast.show(ResUtils.getString(R.string.ui_page_tips_failed))
                }
            }
            if (BleManager.instance.isConnected()) {
                // When the unit is still unknown, it is read from the bike first. When it is
                // already cached, the dialog opens at once.
                if (viewModel.unitType.value == null) {
                    HttpUiHandle.create(activity).run {
                        showLoading()
                        // The context starts from the shared HTTP exception handler. The global
                        // `BaseUtils` handler is added only when that context has no
                        // `CoroutineExceptionHandler` element.
                        var context: CoroutineContext = coroutineExceptionHandler()
                        //没有异常处理时使用全局的
                        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                            context += BaseUtils.exceptionHandler!!
                        }
                        lifecycleScope.launch(context) {
                            delay(0)
                            // Assigning the awaited unit triggers the `unitType` observer before
                            // the dialog opens.
                            viewModel.unitType.value = BleMsgGet.awaitDisplayUnitType()
                            hideLoading()
                            openUnitTypeDialog()
                        }
                    }
                } else {
                    openUnitTypeDialog()
                }
            } else {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
            }
        }
        binding.speedLimitLiv?.setOnSingleClickListener {
            if (BleManager.instance.isConnected()) {
                // The result is not used here. It arrives through the `speedLimitText` observer,
                // which writes "N/A" for an empty string.
                viewModel.getSpeedLimitConfig()
            } else {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
            }
        }
        // The geofence row is visible only when the current bike reports `isVBox()` as true. It
        // stays hidden when there is no current bike.
        binding.genfenceLiv.visibility =
            if (EBikeManage.instance.currentBikeInfo?.isVBox() == true) View.VISIBLE else View.GONE
        binding.genfenceLiv?.click {
            RouterJump.openGenFenceList()
        }
        binding.cameraAddLiv?.click {
            RouterJump.openCameraAdd1()
        }
        binding.customRidingModesLiv?.click {
            if (BleManager.instance.isConnected()) {
                HttpUiHandle.create(activity).run {
                    showLoading()
                    var context: CoroutineContext = coroutineExceptionHandler()
                    //没有异常处理时使用全局的
                    if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                        context += BaseUtils.exceptionHandler!!
                    }
                    lifecycleScope.launch(context) {
                        delay(0)
                        // The ECO level's support ratio, read with up to 2 retries, serves as a
                        // probe. A non-null reply opens the custom riding mode screen, and null
                        // shows the not-available toast.
                        val ret = BleMsgGet.assistRatio(
                            AssisLevel.ECO,
                            AssistRatioType.SUPPORT,
                            retryCount = 2,
                        )
                        hideLoading()
                        if (ret != null) {
                            RouterJump.openCustRidingMode()
                        } else SuperToast.show(ResUtils.getString(R.string.main_bike_setting_crm_no_use))
                    }
                }

            } else {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_ble_connect))
            }
        }
    }

    override fun initData() {
        super.initData()
        // Each bike info update fills the name and model subtitles, using empty text for missing
        // values. It also shows the firmware update row only for VBox bikes.
        viewModel.bikeInfo.observe(this) {
            binding.run {
                bikeNameLiv.setSubTitle(it.info?.bikeName ?: "")
                bikeModelLiv.setSubTitle(it.info?.bikeModel?.modelName ?: "")
                updateFirmwareLiv.visibility =
                    if (it.isVBox()) View.VISIBLE else View.GONE
            }
        }
        viewModel.mileage.observe(this) {
            binding.nextServiceLiv.setSubTitle(it.ifEmpty { "N/A" })
        }
        viewModel.unitType.observe(this) {
            // Both a null unit type and an empty type name display "N/A".
            binding.unitTypeLiv.setSubTitle(it?.typeName?.ifEmpty { "N/A" } ?: "N/A")
        }
        viewModel.speedLimitText.observe(this) {
            binding.speedLimitLiv.setSubTitle(it.ifEmpty { "N/A" })
        }
        viewModel.hasNewVersion.observe(this) {
            // The boolean toggles the new-version marker on the firmware row, which is visible
            // only for VBox bikes.
            binding.updateFirmwareLiv.setShowMsgTips(it)
        }
    }

}

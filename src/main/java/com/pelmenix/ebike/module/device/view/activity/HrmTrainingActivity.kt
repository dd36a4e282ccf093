package com.pelmenix.ebike.module.device.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.extend.click
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityHrmTrainingBinding
import com.pelmenix.ebike.module.device.utils.HeartRateManage
import com.pelmenix.ebike.module.device.viewmodel.HrmTrainingViewModel

/**
 * 心率阈值设置
 */
@IViewModel(HrmTrainingViewModel::class)
@Route(path = "/device/activity/heartratet/modelsetting")
class HrmTrainingActivity : BaseMvvmActivity<HrmTrainingViewModel>() {

    override val binding by lazy { DeviceActivityHrmTrainingBinding.inflate(layoutInflater) }

    override fun initView() {
        toolBar?.setBack(this)
        // The labels and switches are filled from HeartRateManage before any listener is attached.
        // Setting isChecked here therefore writes nothing back.
        updateHeartRateTexts()
        syncSwitches()

        binding.apply {
            // 数字阈值：低心率
            binding.tvLowHeartNum.click {
                val title = ResUtils.getString(R.string.device_hrm_select_heart_rate)
                val initialValue = HeartRateManage.lowRateThreshold
                // The low range is 90..120 and the high range is 120..150. They meet at 120, so
                // both thresholds can hold 120.
                val listData = (90..120).toList() //下拉选择阈值提示列表
                // The label is redrawn from HeartRateManage after the store, so it shows the value
                // that was actually saved.
                CommonSelectListDialog(context, title, initialValue, listData) { newValue ->
                    HeartRateManage.lowRateThreshold = newValue.toInt()
                    // 更新 UI 显示
                    updateHeartRateTexts()
                }.show()
            }

            // 数字阈值：高心率
            binding.tvHighHeartNum.click {
                val title = ResUtils.getString(R.string.device_hrm_select_heart_rate)

                val initialValue = HeartRateManage.highRateThreshold

                val listData = (120..150).toList()

                CommonSelectListDialog(context, title, initialValue, listData) { newValue ->
                    HeartRateManage.highRateThreshold = newValue.toInt()
                    // 更新 UI 显示
                    updateHeartRateTexts()
                }.show()
            }

            // 互斥开关逻辑；isPressed 只响应用户操作，代码设置开关时不会再次触发
            binding.easySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    HeartRateManage.isLowRateEnabled = isChecked
                    // Only turning a switch on is exclusive. Turning one off leaves the other
                    // untouched, so both can end up off.
                    if (isChecked) {
                        // This sets the UI and the stored flag separately. The workSwitch listener
                        // skips the change because it is not pressed.
                        binding.workSwitch.isChecked = false
                        HeartRateManage.isHighRateEnabled = false
                    }
                }
            }

            binding.workSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    HeartRateManage.isHighRateEnabled = isChecked
                    if (isChecked) {
                        binding.easySwitch.isChecked = false
                        HeartRateManage.isLowRateEnabled = false
                    }
                }
            }
        }
    }

    /** 更新 TextView 显示的心率数值 */
    fun updateHeartRateTexts() {
        // 低心率
        val lowNum = HeartRateManage.lowRateThreshold
        // The label text is followed by two spaces and the number, so a threshold of 100 reads
        // "<label>  100".
        binding.tvLowHeartNum.text = SpannableUtils.getBuilder(ResUtils.getString(R.string.device_hrm_heart_rate)).append("  $lowNum")
            .setForegroundColor(R.color.gray_92)
            .create()

        // 高心率
        val highNum = HeartRateManage.highRateThreshold
        binding.tvHighHeartNum.text = SpannableUtils.getBuilder(ResUtils.getString(R.string.device_hrm_heart_rate)).append("  $highNum")
            .setForegroundColor(R.color.gray_92)
            .create()
    }

    /** 按数据管理类的状态同步 Switch 开关 */
    fun syncSwitches() {
        binding.easySwitch.isChecked = HeartRateManage.isLowRateEnabled
        binding.workSwitch.isChecked = HeartRateManage.isHighRateEnabled
    }
}

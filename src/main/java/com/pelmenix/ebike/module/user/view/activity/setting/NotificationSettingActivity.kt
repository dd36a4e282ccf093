/*
 * Shows switches for bike and news notifications, copies the view model's setting data onto them,
 * and posts each user change as a single-flag update. The news row is hidden when
 * isNewsHiddenFlavor() returns true. The observer writes a switch only when its state differs, and
 * the listeners post only pressed changes, so updates from the observer are not posted back.
 */
package com.pelmenix.ebike.module.user.view.activity.setting

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.pelmenix.ebike.libcore.utils.flavors.isNewsHiddenFlavor
import com.pelmenix.ebike.module.user.databinding.UserActivitySettingNotificationBinding
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData
import com.pelmenix.ebike.module.user.viewmodel.setting.SettingViewModel

@Route(path = "/user/activity/setting/notifications")
@IViewModel(value = SettingViewModel::class)
class NotificationSettingActivity : BaseMvvmActivity<SettingViewModel>() {
    override val binding: UserActivitySettingNotificationBinding by lazy {
        val binding = UserActivitySettingNotificationBinding.inflate(layoutInflater)
        binding
    }

    override fun initData() {
        super.initData()
        // A flag shows as on when it equals 1 or the data is null. For example, newsNotiFlag = 0
        // turns the news switch off.
        viewModel.getSettingData.observe(this) { settingDate: UserInfoSettingData? ->
            // Without setting data both switches default to on
            if (binding.msgEbikeSwitch.isChecked != (settingDate == null || settingDate.bikeNotiFlag == 1)) {
                binding.msgEbikeSwitch.isChecked = settingDate == null || settingDate.bikeNotiFlag == 1
            }
            if (binding.msgNewsSwitch.isChecked != (settingDate == null || settingDate.newsNotiFlag == 1)) {
                binding.msgNewsSwitch.isChecked = settingDate == null || settingDate.newsNotiFlag == 1
            }
        }
    }

    override fun initView() {
        toolBar?.setBack(this)

        // Only the row's visibility changes, and the news switch is still observed and keeps its
        // listener.
        binding.msgNewsLiv.visibility = if(isNewsHiddenFlavor()) View.GONE else View.VISIBLE

        binding.msgEbikeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView?.isPressed == true)
                viewModel.postData(UserInfoSettingPostData(bikeNotiFlag = if (isChecked) 1 else 0))
        }
        // Each post carries only the changed flag. For example, turning news off sends
        // newsNotiFlag = 0, and the other fields keep their constructor defaults.
        binding.msgNewsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView?.isPressed == true)
                viewModel.postData(UserInfoSettingPostData(newsNotiFlag = if (isChecked) 1 else 0))
        }
    }
}

/*
 * Shows a privacy screen with an activity-tracking switch and two rows that open account and
 * activity deletion dialogs. initData observes the view model's setting LiveData and copies
 * activityTrackingFlag onto the switch. The switch listener posts a changed flag only for a
 * pressed change, so the observer's own updates are not sent back.
 */
package com.pelmenix.ebike.module.user.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.pelmenix.ebike.module.user.databinding.UserActivityUserPrivacyBinding
import com.pelmenix.ebike.module.user.dialog.DeleteAccoutDialog
import com.pelmenix.ebike.module.user.dialog.DeleteAllActDialog
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData
import com.pelmenix.ebike.module.user.viewmodel.UserPrivacyViewModel

@Route(path = "/user/activity/userprivacy")
@IViewModel(value = UserPrivacyViewModel::class)
class UserPrivacyActivity:BaseMvvmActivity<UserPrivacyViewModel>(){
    override val binding: UserActivityUserPrivacyBinding by lazy {
        UserActivityUserPrivacyBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // A null setting counts as off. The switch is written only when it differs from the flag,
        // so an unchanged value causes no extra listener call.
        viewModel.settingLiveData.observe(this) { settingData: UserInfoSettingData? ->
            if (binding.activityTrackingSwitch.isChecked != (settingData?.activityTrackingFlag == 1)) {
                binding.activityTrackingSwitch.isChecked = settingData?.activityTrackingFlag == 1
            }
        }
    }

    override fun initView() {
        toolBar?.setBack(this)

        // isPressed tells a tap apart from the observer setting isChecked in code. For example,
        // tapping from off to on posts activityTrackingFlag = 1.
        binding.activityTrackingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView?.isPressed == true)
                viewModel.postData(UserInfoSettingPostData(activityTrackingFlag = if (isChecked) 1 else 0))
        }

        val deleteActLiv = binding.deleteActLiv
        deleteActLiv.setOnClickListener {
            // Block repeated taps for 500 ms
            deleteActLiv.isClickable = false
            DeleteAllActDialog(this) {

            }.show()
            // The row is enabled again 500 ms later through its message queue, whether or not the
            // dialog is still showing.
            deleteActLiv.postDelayed({ deleteActLiv.isClickable = true }, 500L)
        }
        val deleteAccoutLiv = binding.deleteAccoutLiv
        deleteAccoutLiv.setOnClickListener {
            // Block repeated taps for 500 ms
            deleteAccoutLiv.isClickable = false
            DeleteAccoutDialog(this) {

            }.show()
            deleteAccoutLiv.postDelayed({ deleteAccoutLiv.isClickable = true }, 500L)
        }

    }
}

/*
 * Shows a settings screen that mirrors and edits the user's auto-lock and auto-unlock flags, the
 * day/night mode and links to other screens. initData observes the view model's setting data and
 * pushes it into the two lock switches. The switch listeners in initView send changes back through
 * postData only on user presses, so updates made by the observer do not post again. The night
 * switch applies the mode and closes the screen. The link rows open other pages through RouterJump
 * with a click debounce, and some rows are hidden by flavor or verification state.
 */
package com.pelmenix.ebike.module.user.view.activity.setting

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.skin.DayNightUtils
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.flavors.isDistributorFlavor
import com.pelmenix.ebike.libcore.utils.flavors.isPartnerFlavor
import com.pelmenix.ebike.module.user.databinding.UserActivitySettingBinding
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData
import com.pelmenix.ebike.module.user.viewmodel.setting.SettingViewModel

@IViewModel(SettingViewModel::class)
@Route(path = "/user/activity/setting")
class SettingActivity : BaseMvvmActivity<SettingViewModel>() {
    override val binding by lazy {
        UserActivitySettingBinding.inflate(layoutInflater)
    }

    /** Runs [action] on click and keeps the view unclickable for [delay] ms afterwards. */
    private fun View.onDebouncedClick(delay: Long = 500L, action: () -> Unit) {
        setOnClickListener {
            // With a delay of 0 or less the view stays clickable and no re-enable is posted.
            if (delay > 0L) {
                isClickable = false
            }
            action()
            if (delay > 0L) {
                // Re-enabling is posted on the view itself, so with the default 500 a second tap
                // within half a second is ignored.
                postDelayed({ isClickable = true }, delay)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getSettingData.observe(this) {
            // A null value or any flag other than 1 counts as off; for example, autoLockFlag 2
            // leaves the switch unchecked.
            val autoLock = it != null && it.autoLockFlag == 1
            if (binding.autoLockSwitch.isChecked != autoLock) {
                binding.autoLockSwitch.isChecked = autoLock
            }
            val autoUnlock = it != null && it.autoUnlockFlag == 1
            if (binding.autoUnLockSwitch.isChecked != autoUnlock) {
                binding.autoUnLockSwitch.isChecked = autoUnlock
            }
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.autoLockSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Sends 1 or 0 as the first constructor argument, while the unlock listener passes
                // null there and puts its value second.
                viewModel.postData(UserInfoSettingPostData(if (isChecked) 1 else 0))
            }
        }
        binding.autoUnLockSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel.postData(UserInfoSettingPostData(null, if (isChecked) 1 else 0))
            }
        }
        binding.dayNightSwitch.isChecked = DayNightUtils.instance.isNightMode()
        binding.dayNightSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                DayNightUtils.instance.setDayNight(isChecked)
                // The screen closes right after the new mode is applied.
                finish()
            }
        }
        binding.notificationLiv?.onDebouncedClick {
            RouterJump.openNotificationSetting()
        }
        binding.privacyLiv?.onDebouncedClick {
            RouterJump.openUserPrivacy()
        }
        // The row shows unless the user service exists and reports isVerified true, so a missing
        // service still shows it.
        binding.passwordLiv.visibility =
            if (RouterManage.userService()?.isVerified == true) View.GONE else View.VISIBLE
        binding.passwordLiv.onDebouncedClick {
            RouterJump.openUpdatePassword()
        }
        binding.heartRateLiv?.onDebouncedClick {
            RouterJump.openHeartRateModelSetting()
        }
        // Partner and distributor flavors hide both lock rows, though the observer still updates
        // their switches.
        if (isPartnerFlavor() || isDistributorFlavor()) {
            binding.autoLockLiv.visibility = View.GONE
            binding.autoUnLockLiv.visibility = View.GONE
        }
    }

}

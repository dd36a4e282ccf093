package com.pelmenix.ebike.module.user.view.activity.setting

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.other.AppUpdate
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivitySettingAboutBinding
import com.pelmenix.ebike.module.user.viewmodel.setting.AboutViewModel
import kotlinx.coroutines.launch

/**
 * About (Me page's about row): the app and its version, the update check, the brand's website and the legal texts.
 */
@IViewModel(AboutViewModel::class)
@Route(path = "/user/activity/setting/about")
class AboutActivity : BaseMvvmActivity<AboutViewModel>() {
    override val binding by lazy {
        UserActivitySettingAboutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.headerImage.setImageResource(R.mipmap.app_logo)
        binding.headerTitleView.text = applicationInfo.loadLabel(packageManager)
        binding.updateItem.setSubTitle(AppUtils.versionName)
        // A check the user asks for: with loading shown, "already the newest" is told too.
        binding.updateItem.setOnSingleClickListener {
            lifecycleScope.launch { AppUpdate.check(HttpUiHandle.create(this@AboutActivity)) }
        }
        binding.officialWebsiteItem.setOnSingleClickListener {
            RouterJump.openH5(viewModel.websiteUrl.value)
        }
        // The same texts as the login page's and the privacy dialog's links: 1 terms of service, 2 privacy notice.
        binding.userAgreementItem.setOnSingleClickListener {
            RouterJump.startUserProtocols(1)
        }
        binding.privacyPolicyItem.setOnSingleClickListener {
            RouterJump.startUserProtocols(2)
        }
    }
}

/*
 * Screen for binding an email to the saved account. The email field starts with the saved user's
 * email; the send button requests a code, and the confirm button submits the email and code. Both
 * buttons first run the EditHelper rules registered in initView. The view model replies through
 * two values observed in initData. A sent code starts the countdown on the send button and fills
 * the code field, and new user data leads away from the login screens.
 */
package com.pelmenix.ebike.module.login.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.finishNoAnim
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.CountdownUtils
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.EditHelper
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.ui.applyLineBackground
import com.pelmenix.ebike.libcore.router.interceptor.LoginInterceptor
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.databinding.LoginActivityLoginBindBinding
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.viewmodel.LoginBindViewModel

@Route(path = "/login/activity/loginbind")
@IViewModel(LoginBindViewModel::class)
class LoginBindActivity(
) : BaseMvvmActivity<LoginBindViewModel>() {

    override val binding by lazy {
        LoginActivityLoginBindBinding.inflate(layoutInflater)
    }
    private val editHelper = EditHelper(this)

    /**
     * Built on first use. 60 * 1000 gives 60000 as a Long, and 1000 follows it, then an idle label
     * and a label with an appended %d placeholder.
     */
    val countDownTimer by lazy {
        CountdownUtils(
            (60 * 1000).toLong(),
            1000,
            ResUtils.getString(R.string.ui_page_login_get_code),
            ResUtils.getString(R.string.ui_page_login_reset_code) + "(%d s)"
        )
    }

    override fun initData() {
        super.initData()
        viewModel.userData.observe(this) {
            navigateAfterLogin(it)
        }

        // A null code fills the field with an empty string instead.
        viewModel.codeSentState.observe(this) { code ->
            countDownTimer.d(binding.sendCodeButton)
            binding.codeEditText.setText(code ?: "")
        }
    }

    override fun initView() {
        toolBar!!.setBack(this)
        val binding = binding
        applyLineBackground(binding.emailEditText)
        applyLineBackground(binding.codeEditText)
        // Requires saved user data on entry; the !! throws when there is none.
        val user = UserData.getUserData()!!
        binding.emailEditText.setText(user.email)

        editHelper.add(
            EditHelper.EditHelperData(
                binding.emailEditText,
                ".+@.+\\.[a-z]+",
                ResUtils.getString(R.string.ui_showmessage_login_input_email)
            )
        )
        editHelper.add(
            EditHelper.EditHelperData(
                binding.codeEditText,
                Validators.lengthOf(4),
                ResUtils.getString(R.string.ui_showmessage_login_input_code)
            )
        )

        // Each button stays disabled for 500 ms after a click to ignore repeated taps
        binding.sendCodeButton.setOnClickListener { view ->
            view.isClickable = false
            // Only the email rule is checked before sending; the code field may still be empty
            // here.
            if (editHelper.d(binding.emailEditText)) {
                viewModel.sendCode(binding.emailEditText.text.toString().trim())
            }
            view.postDelayed({ view.isClickable = true }, 500L)
        }

        binding.signUpButton.setOnClickListener { view ->
            view.isClickable = false
            // Runs every registered rule, so both the email pattern and the lengthOf(4) code rule
            // must pass.
            if (editHelper.check()) {
                viewModel.postBind(
                    binding.emailEditText.text.toString().trim(),
                    binding.codeEditText.text.toString().trim()
                )
            }
            view.postDelayed({ view.isClickable = true }, 500L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy timer here creates it even when no code was ever sent.
        countDownTimer.c()
    }

    fun navigateAfterLogin(data: UserData) {
        if (UserData.isLogin()) {
            // A route held by the login interceptor is resumed instead of opening the main screen.
            // Both branches call finishAll with LoginActivity and differ only in the flag.
            if (LoginInterceptor.hasInterceptedRoute()) {
                LoginInterceptor.continueInterceptedRoute()
                ActivityManager.get().finishAll(LoginActivity::class.java, true)
            } else {
                ActivityManager.get().finishAll(LoginActivity::class.java, false)
                RouterJump.openMain()
                finishNoAnim()
            }
        }
    }
}

/*
 * Registration screen that checks the username, email, code and password fields, asks
 * RegisterViewModel to send an email code and then submits the registration. initView sets up the
 * field rules and click handlers. initData observes the view model: a sent code starts the
 * countdown on the send button and fills the code field, and a user update runs
 * navigateAfterLogin. The countdown timer is created lazily and released in onDestroy.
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
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.FocusLinkMovementMethod
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.ui.applyLineBackground
import com.pelmenix.ebike.libcore.router.interceptor.LoginInterceptor
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.databinding.LoginActivityRegisterBinding
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.viewmodel.RegisterViewModel

// 路由注解
@IViewModel(RegisterViewModel::class)
@Route(path = "/login/activity/register")
class RegisterActivity : BaseMvvmActivity<RegisterViewModel>() {
    override val binding by lazy { LoginActivityRegisterBinding.inflate(layoutInflater) }
    private val editHelper: EditHelper = EditHelper(this)

    /**
     * Built with 60 * 1000 = 60000 ms overall and a 1000 ms step, plus two labels: the idle one
     * and one ending in a "(%d s)" format slot.
     */
    val countDownTimer: CountdownUtils by lazy {
        CountdownUtils(
            60 * 1000,
            1000,
            ResUtils.getString(R.string.ui_page_login_get_code),
            ResUtils.getString(R.string.ui_page_login_reset_code) + "(%d s)"
        )
    }

    override fun initData() {
        super.initData()
        viewModel.userLiveData.observe(this) {
            navigateAfterLogin(it)
        }
        viewModel.codeSent.observe(this){
            countDownTimer.d(binding.sendCodeButton)
            // A null code clears the field instead of showing "null".
            binding.codeEditText.setText(it ?: "")
        }
    }

    override fun initView() {
        toolBar!!.setBack(this)
        applyLineBackground(binding.userNameEditText)
        applyLineBackground(binding.emailEditText)
        applyLineBackground(binding.codeEditText)
        applyLineBackground(binding.passWordEditText)
        applyLineBackground(binding.rePassWordEditText)
        // The rules registered here are used by check() on submit, and the email rule is also used
        // before sending a code.
        editHelper.add(
            EditHelper.EditHelperData(
                binding.userNameEditText, Validators.lengthBetween(2, 40), ResUtils.getString(R.string.ui_showmessage_login_input_username)
            )
        )
        editHelper.add(
            EditHelper.EditHelperData(
                binding.emailEditText, ".+@.+\\.[a-z]+", ResUtils.getString(R.string.ui_showmessage_login_input_email)
            )
        )
        // The code must be exactly 4 characters long.
        editHelper.add(
            EditHelper.EditHelperData(
                binding.codeEditText, Validators.lengthOf(4), ResUtils.getString(R.string.ui_showmessage_login_input_code)
            )
        )
        editHelper.add(
            EditHelper.EditHelperData(
                binding.passWordEditText, Validators.lengthBetween(6, 40), ResUtils.getString(R.string.ui_showmessage_login_input_password)
            )
        )
        // The retyped password only gets the same 6 to 40 length rule here; whether it matches the
        // first password is checked on submit.
        editHelper.add(
            EditHelper.EditHelperData(
                binding.rePassWordEditText, Validators.lengthBetween(6, 40), ResUtils.getString(R.string.ui_showmessage_login_input_password)
            )
        )

        binding.xieyiTextView.movementMethod = FocusLinkMovementMethod.a()
        binding.xieyiTextView.text = LoginXieyiClick.buildAgreementText()
        // Each button is disabled for 500 ms after a tap to block repeated clicks
        binding.sendCodeButton.setOnClickListener { view ->
            view.isClickable = false
            // Only the email field is checked before a code is requested, so the other fields may
            // still be empty.
            if (editHelper.d(binding.emailEditText)) {
                viewModel.sendCode(binding.emailEditText.text.toString().trim())
            }
            view.postDelayed({ view.isClickable = true }, 500)
        }
        binding.signUpButton.setOnClickListener { view ->
            view.isClickable = false
            // The checks run in order: all field rules, then the password match, then the
            // agreement checkbox. The first one that fails shows its toast, and register is not
            // called.
            if (editHelper.check()) {
                // Both values are trimmed before comparing, so "abc123 " equals "abc123".
                if (binding.passWordEditText.text.toString().trim() != binding.rePassWordEditText.text.toString().trim()) {
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_login_input_reenter_password))
                } else if (!binding.animCheckBox.isChecked) {
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_login_check_acknowledge))
                } else {
                    viewModel.register(
                        binding.userNameEditText.text.toString().trim(),
                        binding.emailEditText.text.toString().trim(),
                        binding.codeEditText.text.toString().trim(),
                        binding.passWordEditText.text.toString().trim(),
                    )
                }
            }
            view.postDelayed({ view.isClickable = true }, 500)
        }
    }

    /**
     * Does nothing unless UserData.isLogin() is true, so an update that arrives while logged out
     * leaves the screen open.
     */
    fun navigateAfterLogin(data: UserData) {
        if (UserData.isLogin()) {
            if (LoginInterceptor.hasInterceptedRoute()) {
                // When LoginInterceptor has an intercepted route, that route is continued and
                // finishAll gets true. Otherwise finishAll gets false, the main screen opens and
                // this activity finishes without animation.
                LoginInterceptor.continueInterceptedRoute()
                ActivityManager.get().finishAll(LoginActivity::class.java, true)
            } else {
                ActivityManager.get().finishAll(LoginActivity::class.java, false)
                RouterJump.openMain()
                finishNoAnim()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the timer is lazy, this first access creates it if no code was ever sent.
        countDownTimer.c()

    }
}

/*
 * Runs the login screen, which offers four ways in: username and password, Facebook, Google, and
 * visitor. initData registers the userLiveData observer, and initView wires the form and buttons.
 * Every login button first checks the agreement checkbox, and the password button also runs the
 * EditHelper validators before calling the view model. All four paths report through the single
 * userLiveData observer into onLoginSuccess. That method either resumes a route that
 * LoginInterceptor held back or opens the main page.
 */
package com.pelmenix.ebike.module.login.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.finishNoAnim
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.EditHelper
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.FocusLinkMovementMethod
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.sdk.facebook.FacebookLogin
import com.pelmenix.ebike.common.utils.sdk.google.GoogleSdk
import com.pelmenix.ebike.common.utils.ui.applyLineBackground
import com.pelmenix.ebike.libcore.router.interceptor.LoginInterceptor
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.databinding.LoginActivityLoginBinding
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.viewmodel.LoginViewModel

/**
 * 登陆页面
 */
@IViewModel(LoginViewModel::class)
@Route(path = "/login/activity/main")
class LoginActivity : BaseMvvmActivity<LoginViewModel>() {
    /**
     * Lazy, so one binding instance is inflated and shared by binding and every listener below.
     */
    override val binding by lazy { LoginActivityLoginBinding.inflate(layoutInflater) }
    /**
     * Collects field, validator and message triples that initView registers, and check() runs all
     * of them when the login button is tapped.
     */
    private val editHelper = EditHelper(this)
    override fun initData() {
        super.initData()
        // Bound to this activity's lifecycle, so every login path, whether password, Facebook,
        // Google or visitor, ends up in onLoginSuccess through this one observer.
        viewModel.userLiveData.observe(this) {
            onLoginSuccess(it)
        }
    }
    override fun initView() {
        // Posts a null payload on the WELCOME_FINISH channel as soon as this screen builds its
        // views.
        EventBus.get<Any>("WELCOME_FINISH").post(null)
        binding.userNameEditText?.let {
            UiUtils.k(it) { _, _ ->

            }
        }
        binding.userNameEditText.setHint(
            ResUtils.getString(R.string.ui_page_login_username) + "/" +
                    ResUtils.getString(R.string.ui_page_login_email)
        )
        // Prefills the last used username, or leaves the field empty when UserData has no previous
        // record.
        binding.userNameEditText.setText(UserData.getUserLastData()?.userName ?: "")
        DrawableUtils.setTextDrawable(
            binding.visitorButton,
            R.drawable.ic_arrow_right_92,
            size = DimensUtils.dp2px(16),
            solidColor = ResUtils.getColor(R.color.white)
        )
        applyLineBackground(binding.userNameEditText)
        applyLineBackground(binding.passWordEditText)

        // The username must be 2 to 40 characters long, so a one-character entry such as "a" falls
        // outside the range.
        editHelper.add(
            EditHelper.EditHelperData(
                binding.userNameEditText,
                Validators.lengthBetween(2, 40),
                ResUtils.getString(R.string.ui_showmessage_login_input_username)
            )
        )
        // The password must be 6 to 40 characters long, so "12345" is outside the range and
        // "123456" is inside it.
        editHelper.add(
            EditHelper.EditHelperData(
                binding.passWordEditText,
                Validators.lengthBetween(6, 40),
                ResUtils.getString(R.string.ui_showmessage_login_input_password)
            )
        )
        //点击链接
        binding.xieyiTextView.movementMethod = FocusLinkMovementMethod.a()
        binding.xieyiTextView.text = LoginXieyiClick.buildAgreementText()
        binding.emailIcon?.setOnSingleClickListener {
            RouterJump.openRegister()
        }
        //Facebook登陆
        binding.facebookIcon?.setOnSingleClickListener {
            // The consent check runs before the SDK is launched, so no third-party sign-in starts
            // while the box is unticked.
            if (!isAgreementChecked()) {
                return@setOnSingleClickListener
            }
            // A missing token becomes an empty string, and otherLogin is still called with it.
            FacebookLogin.login {
                // 1 marks a Facebook login and 2 a Google login in otherLogin; the same call
                // serves both.
                viewModel.otherLogin(1, it["token"]?.toString() ?: "")
            }
        }
        //Google登陆
        binding.googleIcon?.setOnSingleClickListener {
            if (!isAgreementChecked()) {
                return@setOnSingleClickListener
            }
            GoogleSdk.login {
                // Same flow as Facebook, except type 2 is passed.
                viewModel.otherLogin(2, it["token"]?.toString() ?: "")
            }
        }
        binding.forgotTextView?.setOnSingleClickListener { RouterJump.openForgotPass() }
        //登陆
        binding.loginButton?.setOnSingleClickListener {
            if (!isAgreementChecked()) {
                return@setOnSingleClickListener
            }
            // Runs only after the agreement check passes, and the request is sent only when every
            // registered field passes its validator.
            if (!editHelper.check()) {
                return@setOnSingleClickListener
            }
            // Both values are trimmed just before they are sent.
            viewModel.login(
                binding.userNameEditText.text.toString().trim(),
                binding.passWordEditText.text.toString().trim()
            )
        }
        //游客登录
        binding.visitorButton.setOnSingleClickListener {
            if (!isAgreementChecked()) {
                return@setOnSingleClickListener
            }
            viewModel.visitorLogin()
        }
    }

    /**
     * 判断是否勾选隐私政策
     */
    fun isAgreementChecked(): Boolean {
        // Shows the acknowledgement toast and returns false, and each caller then returns without
        // starting any login.
        return if (!binding.animCheckBox.isChecked) {
            SuperToast.show(
                ResUtils.getString(R.string.ui_showmessage_login_check_acknowledge).toString()
            )
            false
        } else true
    }

    /**
     * 登陆成功 页面跳转逻辑
     */
    fun onLoginSuccess(data: UserData) {
        // An emission is ignored unless UserData reports a logged-in user, so a value alone does
        // not navigate.
        if (!UserData.isLogin()) {
            return
        }
        // When a route was held back for login, it is resumed first and then
        // ActivityManager.finishAll is called with LoginActivity.
        if (LoginInterceptor.hasInterceptedRoute()) {
            LoginInterceptor.continueInterceptedRoute()
            ActivityManager.get().finishAll(LoginActivity::class.java, true)
        } else {
            // Otherwise the main page opens and only this activity finishes, without animation.
            RouterJump.openMain()
            finishNoAnim()
        }
    }
}

/*
 * Password-reset screen: the user enters an email, requests a code, then types a new password
 * twice. One EditHelper holds a rule for each of the four fields. The send button passes the email
 * field to editHelper.d, and when that returns true it asks the view model to send a code. The
 * reset button runs check() and compares both passwords before posting. When the view model's
 * codeSent emits, the send button goes to countDownTimer.d and the code field is filled with the
 * emitted value.
 */
package com.pelmenix.ebike.module.login.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.CountdownUtils
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.EditHelper
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.ui.applyLineBackground
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.databinding.LoginActivityForgotPassBinding
import com.pelmenix.ebike.module.login.viewmodel.ForgotPassViewModel

/**
 * 描述: 忘记密码
 */
@Route(path = "/login/activity/forgotpass")
@IViewModel(ForgotPassViewModel::class)
class ForgotPassActivity : BaseMvvmActivity<ForgotPassViewModel>() {
    /**
     * Inflated on first access rather than when the activity is constructed.
     */
    override val binding by lazy { LoginActivityForgotPassBinding.inflate(layoutInflater) }
    private val editHelper: EditHelper = EditHelper(this)

    override fun initView() {
        // Throws if no toolbar exists by the time initView runs.
        toolBar!!.setBack(this)
        binding.run {
            applyLineBackground(emailEditText)
            applyLineBackground(codeEditText)
            applyLineBackground(passWordEditText)
            applyLineBackground(rePassWordEditText)
            // 检测邮箱
            editHelper.add(
                EditHelper.EditHelperData(
                    emailEditText,
                    ".+@.+\\.[a-z]+",
                    ResUtils.getString(R.string.ui_showmessage_login_input_email)
                )
            )
            // 检测验证码
            editHelper.add(
                EditHelper.EditHelperData(
                    codeEditText,
                    Validators.lengthOf(4),
                    ResUtils.getString(R.string.ui_showmessage_login_input_code)
                )
            )
            // 检测密码
            editHelper.add(
                EditHelper.EditHelperData(
                    passWordEditText,
                    Validators.lengthBetween(6,40),
                    ResUtils.getString(R.string.ui_showmessage_login_input_password)
                )
            )
            // 检测确认密码
            editHelper.add(
                EditHelper.EditHelperData(
                    rePassWordEditText,
                    Validators.lengthBetween(6,40),
                    ResUtils.getString(R.string.ui_showmessage_login_input_password)
                )
            )

            /**
             * 获取验证码 最小时间
             */
            sendCodeButton.setOnSingleClickListener {
                if (editHelper.d(emailEditText)) {
                    // The email is trimmed before sending, so leading or trailing spaces are not
                    // included.
                    viewModel.sendCode(emailEditText.text.toString().trim())
                }
            }

            /**
             * 重置密码
             */
            signUpButton.setOnSingleClickListener {
                if (editHelper.check()) {
                    // Both passwords are trimmed before they are compared, and the trimmed value
                    // is what gets posted.
                    if (passWordEditText.text.toString().trim() != rePassWordEditText.text.toString()
                            .trim()
                    ) {
                        SuperToast.show(
                            ResUtils.getString(R.string.ui_showmessage_login_input_reenter_password)
                        )
                    } else
                        viewModel.postPassword(
                            emailEditText.text.toString().trim(),
                            codeEditText.text.toString().trim(),
                            passWordEditText.text.toString().trim()
                        )
                }

            }
        }
    }



    // 发送验证码的 倒计时
    val countDownTimer: CountdownUtils by lazy {
        // Built with the numbers 60000 and 1000, an idle label, and a running label whose %d
        // placeholder receives a number.
        CountdownUtils(
            60000, 1000,
            ResUtils.getString(R.string.ui_page_login_get_code),
            ResUtils.getString(R.string.ui_page_login_reset_code) + "(%d s)"
        )
    }

    override fun initData() {
        super.initData()
        // Every emitted value, null included, triggers countDownTimer.d on the send button and
        // overwrites the code field.
        viewModel.codeSent.observe(this) { getCodeSuccessData ->
            countDownTimer.d(binding.sendCodeButton)
            // A null value leaves the code field empty.
            binding.codeEditText.setText(getCodeSuccessData ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is lazy, so this line creates it if no code was ever sent.
        countDownTimer.c()
    }
}

/*
 * Screen for setting a new password, in two modes chosen by viewModel.isLoggedIn. When logged out,
 * the user proves who they are with the email shown and a code sent to it. When logged in, the
 * user gives the old password instead. initView shows the fields for the current mode, registers
 * rules for them in editHelper and wires the send-code and submit buttons, each of which locks
 * itself for 500 ms per tap. initData observes the view model's code text, which passes the
 * send-code button to the countdown helper and fills the code field.
 */
package com.pelmenix.ebike.module.login.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.CountdownUtils
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.EditHelper
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.ui.applyLineBackground
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.databinding.LoginActivityUpdatePasswordBinding
import com.pelmenix.ebike.module.login.viewmodel.UpdatePasswordViewModel

@IViewModel(UpdatePasswordViewModel::class)
@Route(path = "/login/activity/updatepassword")
class UpdatePasswordActivity : BaseMvvmActivity<UpdatePasswordViewModel>() {
    override val binding: LoginActivityUpdatePasswordBinding by lazy {
        LoginActivityUpdatePasswordBinding.inflate(layoutInflater)
    }

    private val editHelper = EditHelper(this)
    /**
     * 60000 ms in 1000 ms steps gives 60 steps; the second label carries a %d placeholder for
     * seconds, such as "(59 s)".
     */
    val countDownTimer: CountdownUtils by lazy {

        CountdownUtils(
            60000L,
            1000L,
            ResUtils.getString(R.string.ui_page_login_get_code),
            ResUtils.getString(R.string.ui_page_login_reset_code)+"(%d s)"
        )
    }

    override fun initData() {
        super.initData()
        // A null code clears the field instead of writing "null" into it.
        viewModel.getCodeText().observe(this) { code ->
            countDownTimer.d(binding.sendCodeButton)
            binding.codeEditText.setText(code ?: "")
        }
    }

    override fun initView() {
        toolBar!!.setBack(this)

        /*设置不同内容显示*/
        binding.codeGroup.visibility = if (!viewModel.isLoggedIn) View.VISIBLE else View.GONE
        // The two modes are exclusive, so the code group and the old-password field are never
        // visible together.
        binding.oldPasswordEditText.visibility = if (viewModel.isLoggedIn) View.VISIBLE else View.GONE
        // The email field shows the user service's nickname, or stays empty when no user service
        // is returned; in logged-out mode this text is what gets checked against the email pattern
        // below.
        binding.emailTextView.text = RouterManage.userService()?.nickname ?: ""

        applyLineBackground(binding.emailTextView)
        applyLineBackground(binding.codeEditText)
        applyLineBackground(binding.oldPasswordEditText)
        applyLineBackground(binding.passWordEditText)
        applyLineBackground(binding.rePassWordEditText)
        binding.run {
            /*输入验证*/
            if (!viewModel.isLoggedIn) {             //邮箱 验证码
                // Rules are registered per mode, so only the current mode's identity field gets
                // one, while both new-password fields get rules in either mode.
                editHelper.add(
                    EditHelper.EditHelperData(
                        emailTextView,
                        ".+@.+\\.[a-z]+",
                        ResUtils.getString(R.string.ui_showmessage_login_input_email)
                    )
                )
                editHelper.add(
                    EditHelper.EditHelperData(
                        codeEditText,
                        Validators.lengthOf(4),
                        ResUtils.getString(R.string.ui_showmessage_login_input_code)
                    )
                )
            } else {                                          //旧密码
                // The old password allows 6 to 20 characters, while the new password fields below
                // allow 6 to 40.
                editHelper.add(
                    EditHelper.EditHelperData(
                        oldPasswordEditText,
                        Validators.lengthBetween(6, 20),
                        ResUtils.getString(R.string.login_old_password)
                    )
                )

            }

            editHelper.add(
                EditHelper.EditHelperData(
                    passWordEditText,
                    Validators.lengthBetween(6, 40),
                    ResUtils.getString(R.string.ui_showmessage_login_input_password)
                )
            )
            editHelper.add(
                EditHelper.EditHelperData(
                    rePassWordEditText,
                    Validators.lengthBetween(6, 40),
                    ResUtils.getString(R.string.ui_showmessage_login_input_password)
                )
            )
            /*发送验证码*/
            val delay = 500L //再次点击延时(重复点击延时)
            sendCodeButton?.setOnClickListener(object : android.view.View.OnClickListener {
                override fun onClick(v: android.view.View?) {
                    // With delay at 500 this is false, so the button ignores taps until the
                    // postDelayed callback re-enables it; a delay of zero would leave it clickable
                    // and skip the callback.
                    sendCodeButton.isClickable = delay <= 0
                    if (editHelper.d(emailTextView)) {
                        // The address is trimmed before it is handed to the view model.
                        viewModel.sendCode(emailTextView.text.toString().trim())
                    }
                    if (delay > 0) {
                        sendCodeButton.postDelayed({ sendCodeButton.isClickable = true }, delay)
                    }
                }
            })

            /*修改密码*/
            signUpButton?.setOnClickListener(object : android.view.View.OnClickListener {
                override fun onClick(v: android.view.View?) {
                    signUpButton.isClickable = delay <= 0
                    // Only after every registered rule passes are the two new passwords compared,
                    // after trimming, so "abc123 " and "abc123" count as equal.
                    if (editHelper.check()) {
                        if (passWordEditText.text.toString().trim() != rePassWordEditText.text.toString().trim()) {
                            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_login_input_reenter_password))
                        } else {
                            // All four values are passed in both modes; the field hidden in the
                            // current mode contributes whatever text it holds, normally empty.
                            viewModel.postPassword(
                                emailTextView.text.toString().trim(),
                                codeEditText.text.toString().trim(),
                                oldPasswordEditText.text.toString().trim(),
                                passWordEditText.text.toString().trim()
                            )
                        }
                    }
                    if (delay > 0) {
                        // This runs even when validation failed, so a rejected tap never locks the
                        // button for longer than 500 ms.
                        signUpButton.postDelayed({ signUpButton.isClickable = true }, delay)
                    }
                }
            })

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // countDownTimer is lazy, so if the code observer never fired, this access is what first
        // creates the helper.
        countDownTimer.c()
    }

}

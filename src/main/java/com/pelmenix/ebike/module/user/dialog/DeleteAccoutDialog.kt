/*
 * Shows a bottom-anchored dialog that deletes the user's account after an emailed verification
 * code is checked. When the dialog is created it asks ApiCommon to send a code to the stored
 * email, if there is one. The confirm button checks the entered code, skipping the check for
 * visitors, then calls ApiUser's deleteAccount inside the owning activity's lifecycleScope. Both
 * requests build their coroutine context the same way, adding BaseUtils.exceptionHandler when it
 * is set. The countdown timer is shared between the send path and onGone.
 */
package com.pelmenix.ebike.module.user.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.other.CountdownUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.common.utils.ui.applyLineBackground
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.databinding.UserDialogDeleteAccoutBinding
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onSuccess is supplied by the caller and runs only after deleteAccount reports success. The base
 * dialog is full width, wraps its content height and is pinned to the bottom.
 */
class DeleteAccoutDialog(
    context: Context,
    val onSuccess: () -> Unit
) : BaseDialog(
    context,
    R.style.Dialog_BottonFormTop,
    RelativeLayout.LayoutParams.MATCH_PARENT,
    RelativeLayout.LayoutParams.WRAP_CONTENT,
    Gravity.BOTTOM,
    backgroundDrawable = DrawableUtils.createShapeDrawable(
        radii = floatArrayOf(20f, 20f, 0f, 0f),
        solidColor = R.color.white
    )
) {
    /*** 验证码 计时器 */
    val countDownTimer: CountdownUtils by lazy {
        // The timer is built with 60 * 1000 = 60000 ms and a 1000 ms step. The second label gets
        // "(%d s)" appended, an integer format placeholder.
        CountdownUtils(
            60 * 1000L,
            1000L,
            ResUtils.getString(com.pelmenix.ebike.common.R.string.ui_page_login_get_code),
            ResUtils.getString(com.pelmenix.ebike.common.R.string.ui_page_login_reset_code) + "(%d s)"
        )
    }

    /**
     * Lazy, so UserInfoData.userInfo is read once on first access, and later changes to it are not
     * seen by this dialog.
     */
    val userInfo: UserInfoData? by lazy {
        UserInfoData.userInfo
    }
    override val binding: UserDialogDeleteAccoutBinding by lazy {
        UserDialogDeleteAccoutBinding.inflate(layoutInflater)
    }
    /**
     * Null when the owner context is not a ComponentActivity; then neither request is launched.
     */
    val componentActivity: ComponentActivity?
        get() {
            return ownerContext() as? ComponentActivity
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A code is requested automatically each time the dialog is created, before the user taps
        // anything.
        sendEmail()
    }

    private fun sendEmail() {
        val email = userInfo?.email
        // With a null or empty email nothing is sent and no message is shown.
        if (email.isNullOrEmpty().not()) {
            componentActivity?.let { activity ->
                var launchContext: CoroutineContext = EmptyCoroutineContext
                // 未指定异常处理时使用全局的异常处理
                if (launchContext[CoroutineExceptionHandler] == null) {
                    if (BaseUtils.exceptionHandler != null) {
                        launchContext = launchContext.plus(BaseUtils.exceptionHandler!!)
                    }
                }
                // The coroutine is tied to the activity's lifecycle, not the dialog's, so
                // dismissing the dialog does not cancel it.
                activity.lifecycleScope.launch(launchContext) {
                    delay(0L)
                    // The email is read again here and falls back to an empty string. 5 is passed
                    // as the second argument, and the HttpUiHandle is attached to the dialog's
                    // root view.
                    val response = ApiCommon.api.sendEmail(
                        userInfo?.email ?: "",
                        5,
                        HttpUiHandle.create(activity).apply {
                            attachTo(this@DeleteAccoutDialog.binding.root)
                        }
                    )
                    // A null or failed response leaves the code field and the send button
                    // unchanged.
                    if (response?.isSucceed == true) {
                        // 启动60秒 重新获取验证码的倒计时
                        countDownTimer.d(binding.actionSendCode)
                        //清空输入的验证码
                        binding.codeEt.setText("")
                    }
                }
            }
        }
    }

    override fun initView() {
        // 监听 关闭
        setOnCancelListener {
        }
        applyLineBackground(binding.codeEt)
        // Shows the result of emailPassword(), or an empty string when there is no user info.
        binding.mailTv.text = userInfo?.emailPassword() ?: ""
        // 游客模式隐藏邮箱
        val emailVisibility = if (userInfo?.visitorFlag != 1) View.VISIBLE else View.GONE
        // The visibility is written only when it actually changes.
        if (emailVisibility != binding.emailGroup.visibility) {
            binding.emailGroup.visibility = emailVisibility
        }
        // 重新发送验证码，防止重复点击，500毫秒后恢复可点击
        binding.actionSendCode.setOnClickListener { view ->
            view.isClickable = false
            sendEmail()
            // The button becomes clickable again after 500 ms, whatever the outcome of the
            // request.
            view.postDelayed({ view.isClickable = true }, 500L)
        }
        binding.actionClose.setOnClickListener {
            dismiss()
        }
        binding.cancelAction.setOnClickListener {
            dismiss()
        }
        // 确认注销，防止重复点击，500毫秒后恢复可点击
        binding.okAction.setOnClickListener { view ->
            view.isClickable = false
            run confirm@{
                // A user with visitorFlag 1 skips the code check, so an empty code may be sent.
                if (userInfo?.visitorFlag != 1) {
                    val code = binding.codeEt.text.toString().trim()
                    if (code.isEmpty()) {
                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_login_input_code))
                        // This returns only from the run block, so the delayed re-enable below
                        // still runs.
                        return@confirm
                    }
                }
                componentActivity?.let { activity ->
                    var launchContext: CoroutineContext = EmptyCoroutineContext
                    // 未指定异常处理时使用全局的异常处理
                    if (launchContext[CoroutineExceptionHandler] == null) {
                        if (BaseUtils.exceptionHandler != null) {
                            launchContext = launchContext.plus(BaseUtils.exceptionHandler!!)
                        }
                    }
                    activity.lifecycleScope.launch(launchContext) {
                        delay(0L)
                        val http = ApiUser.api.deleteAccount(
                            binding.codeEt.text.toString().trim(), HttpUiHandle.create(activity).apply {
                                // Loading and error display are turned off, so a failed deletion
                                // gives no visible feedback.
                                showLoading = false
                                showError = false
                                attachTo(this@DeleteAccoutDialog.binding.root)
                            }
                        )
                        // onSuccess runs before dismiss() and before the token refresh.
                        if (http.isSucceed) {
                            onSuccess.invoke()
                            dismiss()
                            RouterManage.loginService()?.refreshToken()
                            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_privacy_delete_accout))
                        }
                    }
                }
            }
            view.postDelayed({ view.isClickable = true }, 500L)
        }
    }

    override fun onGone() {
        super.onGone()
        countDownTimer.c()
    }


}

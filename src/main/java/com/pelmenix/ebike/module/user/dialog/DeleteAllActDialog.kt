/*
 * Shows a full-width bottom dialog with its top corners rounded by 20 that asks before all riding
 * records are cleared. The close and cancel buttons only dismiss it. The OK button sends the clear
 * request inside the owning activity's lifecycle scope. On success a toast appears, the caller's
 * onSuccess runs and the dialog closes. On failure the dialog stays open. After each tap the OK
 * button is unclickable for 500 ms, so quick repeat taps cannot start a second request.
 */
package com.pelmenix.ebike.module.user.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.databinding.UserDialogDeleteAllActBinding
import com.pelmenix.ebike.module.user.mode.ApiUser
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

//删除全部骑行数据提示框
class DeleteAllActDialog(context: Context, val onSuccess: () -> Unit) :
    BaseDialog(
        context,
        R.style.Dialog_BottonFormTop,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM,
        backgroundDrawable = DrawableUtils.createShapeDrawable(
            solidColor = R.color.white,
            radii = floatArrayOf(20f, 20f, 0f, 0f)
        )
    ) {
    /**
     * The binding is inflated on first access, so layoutInflater is only read once the dialog is
     * in use, for example in initView.
     */
    private val bindingLazy =
        lazy {
            UserDialogDeleteAllActBinding.inflate(layoutInflater)
        }
    override val binding by bindingLazy

    /**
     * Cancelling through the back key or a touch outside the dialog does no extra work here.
     */
    private fun onCancelled(di: DialogInterface) {

    }

    /**
     * Closing this way never calls onSuccess, so the caller only learns about a completed clear.
     */
    private fun onLeftClick(dialog: DeleteAllActDialog, view: View) {
        dialog.dismiss()
    }

    private fun onRightClick(dialog: DeleteAllActDialog, view: View) {
        dialog.dismiss()
    }

    override fun initView() {
        setOnCancelListener { onCancelled(it) }
        binding.run {
            actionClose.setOnClickListener { onLeftClick(this@DeleteAllActDialog, it) }
            cancelAction.setOnClickListener { onRightClick(this@DeleteAllActDialog, it) }
            okAction.setOnClickListener {
                // 防止重复点击，间隔时间内不可再次点击
                val clickInterval = 500L
                // With clickInterval at 500 this sets isClickable to false until the delayed post
                // below turns it back on.
                okAction.isClickable = clickInterval <= 0
                val activity = ownerContext()
                // If the owner is not a ComponentActivity, no request is sent, but the button is
                // still re-enabled after 500 ms.
                if (activity is ComponentActivity) {
                    // The context starts empty, so the check below always finds no handler, and
                    // the result depends only on whether BaseUtils.exceptionHandler is set.
                    var launchContext: CoroutineContext = EmptyCoroutineContext
                    // The handler from BaseUtils.exceptionHandler is added only when the context has none yet
                    // and g() returns non-null.
                    if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                        launchContext = launchContext.plus(BaseUtils.exceptionHandler!!)
                    }
                    // Tied to the activity's lifecycle, so if the activity is destroyed
                    // mid-request the coroutine is cancelled and neither onSuccess nor dismiss
                    // runs.
                    activity.lifecycleScope.launch(launchContext) {
                        delay(0)
                        // Posts to /riding/clear with a handle that shows neither errors nor
                        // loading and is attached to this dialog's root view.
                        var result = ApiUser.api.deleteActivitys(HttpUiHandle.create(activity).apply {
                            showError = false
                            showLoading = false
                            attachTo(binding.root)
                        })
                        // On failure nothing happens here and the dialog stays open; on success
                        // onSuccess runs before dismiss().
                        if (result.isSucceed) {
                            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_privacy_delete_activitise))
                            onSuccess()
                            // onSuccess runs while the dialog is still showing; dismiss comes
                            // last.
                            dismiss()
                        }
                    }
                }
                if (clickInterval > 0) {
                    // Runs on the button's own message queue, so the button becomes clickable
                    // again 500 ms later even if the request is still in flight.
                    okAction.postDelayed({ okAction.isClickable = true }, clickInterval)
                }
            }
        }
    }
}

/*
 * Extension helpers for runtime permission requests and for showing a plain empty-state message.
 * requestPermissionsFromContext resolves the host ComponentActivity and delegates to
 * requestPermissions. That function registers one multiple-permission launcher, reads the current
 * status through PermissionUtils and then takes exactly one path: immediate success, a
 * non-cancelable rationale dialog, a hand-off to PermisstionSettingUtils, or a direct launch. The
 * launcher created there is shared by the dialog and the result callback and is returned to the
 * caller. The four show helpers at the end pass a text with an empty button label to showEmpty.
 */
package com.pelmenix.ebike.libcore.utils.extend

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.core.activity.BaseActivity
import com.welranor.core.fragment.BaseFragment
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.core.registerForActivityResult
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.utils.other.PermissionStatus
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.other.PermisstionSettingUtils
import com.welranor.utils.ui.extend.activityOrNull
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.R

/**
 * 使用更新的 registerForActivityResult 注册权限回调结果
 * 在此添加了权限提醒功能
 */
fun Context.requestPermissionsFromContext(
    permission: Array<String>,
    message: String? = null,
    title: String? = null,
    isShowDialog: Boolean = true,
    isFirstShowDialog: Boolean = false,
    denied: (() -> Unit)? = null,
    success: () -> Unit
): ActivityResultLauncher<Array<String>> {
    // Throws ClassCastException when activityOrNull does not yield a ComponentActivity.
    return (activityOrNull(this) as ComponentActivity).requestPermissions(
        permission,
        message,
        title,
        isShowDialog,
        isFirstShowDialog,
        denied,
        success
    )
}

/**
 * 使用更新的 registerForActivityResult 注册权限回调结果
 * 在此添加了权限提醒功能
 */
fun ComponentActivity.requestPermissions(
    permission: Array<String>,
    message: String? = null,
    title: String? = null,
    isShowDialog: Boolean = true,
    isFirstShowDialog: Boolean = false,
    denied: (() -> Unit)? = null,
    success: () -> Unit
): ActivityResultLauncher<Array<String>> {
    // Registered before the status check so one launcher serves every branch below, including the
    // dialog's confirm button; branches that never launch it either unregister it or return it
    // still registered.
    val launcher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), isUnregister = true
        ) {
            // The result maps each permission to its granted flag. An empty map, which
            // RequestMultiplePermissions returns when the activity result is not RESULT_OK or
            // carries no intent, counts as success, and a single false among any number of trues
            // fails the whole request.
            PermissionUtils.e(it)
            // 申请回调
            if (it.isEmpty() || it.map { b -> b.value }.all { it }) {
                //成功
                success()
            } else {
                //失败
                if (denied != null) {
                    denied()
                } else {
                    // Without a denied callback the user still sees the generic permission_denied
                    // string.
                    SuperToast.show(ResUtils.getString(R.string.permission_denied))
                }
            }
        }
    // The spread passes every requested permission, and the single PermissionStatus returned
    // drives the branches below, which are checked in order so SUCCESS wins over any dialog flag.
    val status = PermissionUtils.a(this, *permission)
    // Example: with isShowDialog true, isFirstShowDialog false and status REFUSE_PERMANENT, both
    // dialog branches are skipped and settings open directly; with isFirstShowDialog true the same
    // status shows the dialog first, and its confirm button then opens settings.
    if (status == PermissionStatus.SUCCESS) {
        // 说明已经授权
        success()
        // Already granted: success runs synchronously and the launcher is unregistered without
        // ever launching, so no result callback follows.
        launcher.unregister()
    } else if (isShowDialog && isFirstShowDialog) {
        // 弹框提醒用户授权
        showRationaleDialog(title, denied, launcher, status, permission, message)
    } else if (isShowDialog && status == PermissionStatus.REFUSE) {
        // 第二次申请时弹框提醒用户授权
        showRationaleDialog(title, denied, launcher, status, permission, message)
    } else if (status == PermissionStatus.REFUSE_PERMANENT) {
        //跳转设置去设置
        PermisstionSettingUtils.a()
    } else {
        // 每次都直接申请权限
        launcher.launch(permission)
    }
    // Returned on every path, including after unregister in the SUCCESS branch.
    return launcher
}

/**
 * Both dialog branches share this dialog. status is captured when it is called, so confirm chooses
 * between settings and a fresh launch from the status read before the dialog opened.
 */
private fun ComponentActivity.showRationaleDialog(
    title: String?,
    denied: (() -> Unit)?,
    launcher: ActivityResultLauncher<Array<String>>,
    status: PermissionStatus,
    permission: Array<String>,
    message: String?
) {
    // cancelable(false) leaves the two buttons as the user's only way to close the dialog.
    MaterialDialog(this)
        .cancelable(false)
        .title(text = title ?: ResUtils.getString(R.string.permission_rationale_title))
        .message(text = message ?: ResUtils.getString(R.string.permission_rationale))
        .negativeButton(R.string.base_dialog_cancel) {
            if (denied != null) {
                denied()
            } else {
                SuperToast.show(ResUtils.getString(R.string.permission_denied))
            }
            // Unregistered only on denial; the confirm path keeps it registered because a launch
            // still needs the result callback.
            launcher.unregister()
        }
        .positiveButton(R.string.base_dialog_confirm) {
            // When status is REFUSE_PERMANENT the launcher is neither launched nor unregistered
            // here.
            if (status == PermissionStatus.REFUSE_PERMANENT) {
                //跳转设置去设置
                PermisstionSettingUtils.a()
            } else {
                // 每次都直接申请权限
                launcher.launch(permission)
            }
        }
        .show()
}


/**
 * All four helpers call their receiver's showEmpty with the given text and an empty buttonText;
 * the default text is the loadswitch_empty_text resource, resolved on each call.
 */
fun BaseActivity.showActivityToast(text: String = ResUtils.getString(R.string.loadswitch_empty_text)) {
    showEmpty(ContextData(text, buttonText = ""))
}

/**
 * Same behaviour as the activity variant, for a BaseFragment receiver.
 */
fun BaseFragment.showFragmentToast(text: String = ResUtils.getString(R.string.loadswitch_empty_text)) {
    showEmpty(ContextData(text, buttonText = ""))
}

fun BaseViewModel.showViewModelToast(text: String = ResUtils.getString(R.string.loadswitch_empty_text)) {
    showEmpty(ContextData(text, buttonText = ""))
}

/**
 * Same behaviour again, for code holding a LoadSwitchService directly.
 */
fun LoadSwitchService.showLoadSwitchToast(text: String = ResUtils.getString(R.string.loadswitch_empty_text)) {
    showEmpty(ContextData(text, buttonText = ""))
}

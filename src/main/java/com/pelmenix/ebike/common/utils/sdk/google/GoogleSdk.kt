package com.pelmenix.ebike.common.utils.sdk.google

import com.welranor.core.launchForActivityResult
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.topComponentActivity
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.sdk.SdkKeyManage

object GoogleSdk {

    fun init() {
    }

    /**
     * Builds a fresh sign-in client on every call. success receives a map whose only key is token.
     * On any failure only a toast is shown and success is never called.
     */
    fun login(success: ((Map<String, Any?>) -> Unit)?) {
        // 配置 Google 登录选项
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(SdkKeyManage.googleClientId)
            .requestEmail()
            .build()

        // 获取 Google 登录客户端
        val mGoogleSignInClient = GoogleSignIn.getClient(currentActivity()!!, gso)

        // 弹出 Google 登录界面
        mGoogleSignInClient?.let { client ->
            topComponentActivity?.launchForActivityResult(
                client.signInIntent,
                false
            ) { result ->
                val data = result.data
                // Task.getResult throws when sign-in failed or was cancelled, and a missing ID
                // token throws at the !!. Both end in the catch below.
                try {
                    // 获取登录账户信息
                    val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                    // 成功后处理登录逻辑
                    val idToken = account.result?.idToken
                    LogUtils.f("Google登录成功${idToken}")
                    success?.invoke(mapOf("token" to idToken!!))
                } catch (e: Exception) {
                    LogUtils.d("$e")
                    e.printStackTrace()
                    // 处理错误
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_login_failed))
                }
            }
        }
    }
}

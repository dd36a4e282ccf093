package com.pelmenix.ebike.common.utils.sdk.facebook

import com.welranor.core.mvvm.SimpleLifecycleObserver
import com.welranor.utils.other.LogUtils
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welranor.utils.ui.topComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.pelmenix.ebike.common.R

/**
 * 描述：Facebook登录
 *
 */
object FacebookLogin {
    private var callbackManager: CallbackManager? = null


    val observer by lazy {
        object : SimpleLifecycleObserver {
            override fun onDestroy() {
                super.onDestroy()
                clearCallback()
            }
        }
    }
    fun login(success: ((Map<String, Any>) -> Unit)?) {
        val loginManager = LoginManager.getInstance()
        loginManager.logOut()
        // With no activity, login returns before registering anything, so success is never called.
        val activity = topComponentActivity as? FragmentActivity ?: return
        // Drops any earlier registration so repeated logins never stack callbacks.
        clearCallback()
        // One shared observer unregisters the callback when the activity is destroyed.
        activity.lifecycle.addObserver(observer)
        callbackManager = CallbackManager.Factory.create()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            // Cancel and error never reach the caller; only success does.
            override fun onCancel() {
                LogUtils.f("Facebook 登录取消")
            }

            override fun onError(error: FacebookException) {
                error.printStackTrace()
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_login_failed))
            }

            override fun onSuccess(result: LoginResult) {
                LogUtils.f("Facebook 登录成功${result}")
                // The caller gets a map with the single key "token".
                success?.invoke(mapOf("token" to result.accessToken.token))
            }
        })

        // The login screen's result reaches a headless fragment, which hands it to callbackManager.
        val fragment = ResultFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, ResultFragment.TAG).commitNow()
        loginManager.logInWithReadPermissions(fragment, listOf("public_profile", "email"))
    }

    /**
     * Receives the Facebook login activity's result and passes it to the registered callback.
     */
    class ResultFragment : Fragment() {
        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            callbackManager?.onActivityResult(requestCode, resultCode, data)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "FacebookLogin"
        }
    }

    fun clearCallback() {
        if (callbackManager != null) {
            LoginManager.getInstance().unregisterCallback(callbackManager)
            callbackManager = null
        }
    }
}

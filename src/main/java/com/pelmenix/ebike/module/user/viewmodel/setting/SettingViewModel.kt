/*
 * Holds the user's settings as LiveData. It loads them from the cached UserInfoData when onCreate
 * runs and sends edits through ApiUser.api.postSetting. Both calls launch in viewModelScope and
 * add BaseUtils.exceptionHandler only when their context has no handler of its own. Any failed or
 * throwing post reassigns the current value, so observers are notified again with unchanged
 * settings.
 */
package com.pelmenix.ebike.module.user.viewmodel.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {

    private val settingData = MutableLiveData<UserInfoSettingData>()

    /**
     * Returns the same mutable instance as settingData, so outside code can also set values.
     */
    val getSettingData: MutableLiveData<UserInfoSettingData>
        get() = settingData

    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is set
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            val userInfo = UserInfoData.userInfo
            // A null cached user makes the emitted settings null.
            getSettingData.value = userInfo?.userSettings
            HttpUiHandle.create(this@SettingViewModel)
        }
    }

    fun postData(data: UserInfoSettingPostData): Job {
        // Because this context already carries a handler, the app-wide handler below is never
        // added for this call.
        var context: CoroutineContext = CoroutineExceptionHandler { _, _ ->
            getSettingData.value = getSettingData.value
        }
        // Fall back to the app-wide exception handler when none is set
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            val httpLoading = HttpUiHandle.create(this@SettingViewModel)
            val result = ApiUser.api.postSetting(data, httpLoading)

            // On success the server's settings replace the LiveData value, and the returned data
            // is saved only when it is non-null.
            if (result.isSucceed) {
                getSettingData.value = result.data?.userSettings
                result.data?.save()
            } else {
                getSettingData.value = getSettingData.value
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Loads the cached settings as soon as onCreate is called.
        getData()
    }
}

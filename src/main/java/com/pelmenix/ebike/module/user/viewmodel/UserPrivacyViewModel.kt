/*
 * Keeps the user's privacy settings in a LiveData. On create it fills that LiveData from the
 * cached user info. postData sends edited settings and, on success, publishes the settings the
 * server returns.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingData
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoSettingPostData
import kotlinx.coroutines.CoroutineExceptionHandler

class UserPrivacyViewModel : BaseViewModel() {

    val settingLiveData = MutableLiveData<UserInfoSettingData?>()

    /**
     * 获取隐私设置
     */
    fun getData() = launch {
        settingLiveData.value = UserInfoData.userInfo?.userSettings
        HttpUiHandle.create(this@UserPrivacyViewModel)
    }

    /**
     * 提交隐私设置
     */
    fun postData(data: UserInfoSettingPostData) = launch(CoroutineExceptionHandler { _, _ ->
        settingLiveData.value = settingLiveData.value
    }) {
        val uiHandle = HttpUiHandle.create(this@UserPrivacyViewModel)
        ApiUser.api.postSetting(data, uiHandle).apply {
            if (isSucceed) {
                // Observers see the server's settings, not the submitted data, so fields the
                // server changed or dropped show as returned.
                settingLiveData.value = this.data?.userSettings
                this.data?.save()
            } else {
                // Assigning the current value to itself still notifies LiveData observers, so the
                // UI can drop unsaved edits after a failed request; the exception handler does the
                // same when the call throws.
                settingLiveData.value = settingLiveData.value
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
    }

}

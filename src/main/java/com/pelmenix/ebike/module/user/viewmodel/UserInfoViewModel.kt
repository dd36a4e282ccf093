/*
 * Holds an editable copy of the cached user profile and handles avatar upload and profile
 * submission. onCreate closes the screen when no cached profile exists, so later calls can assume
 * userInfo is set. uploadImg puts the uploaded file's URL into avatarUrl. postData copies that URL
 * into headImg, submits the profile, then saves it and closes the screen on success. Both launch
 * in viewModelScope, adding the global exception handler when one is configured.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.photo_hander.bean.MediaSelectData
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class UserInfoViewModel : BaseViewModel() {
    /**
     * Edits go to a copy, so setting headImg here leaves the object held in UserInfoData.userInfo
     * itself untouched.
     */
    val userInfo: UserInfoData? = UserInfoData.userInfo?.copy()
    /**
     * Stays unset until an upload succeeds, and postData applies it only when non-empty.
     */
    val avatarUrl = MutableLiveData<String>()

    fun uploadImg(img: MediaSelectData?): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Use the globally configured exception handler when none is given
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            // A null image or an empty compressPath ends the job without a request, leaving
            // avatarUrl as it was.
            if (img?.compressPath.isNullOrEmpty()) {
                return@launch
            }
            val handle = HttpUiHandle.create(this@UserInfoViewModel)
            val result = ApiCommon.api.fileUpload(img!!.compressPath, handle)
            if (result.isSucceed) {
                avatarUrl.value = result.dataX.url
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (userInfo == null) {
            finish()
        }
    }

    fun postData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Use the globally configured exception handler when none is given
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.create(this@UserInfoViewModel)
            // Without a successful upload, the existing headImg is submitted unchanged.
            if (!avatarUrl.value.isNullOrEmpty()) {
                userInfo!!.headImg = avatarUrl.value!!
            }
            val response = ApiUser.api.submitUserInfo(userInfo!!, handle)
            // On a null or failed response nothing is saved and the screen stays open.
            if (response != null && response.isSucceed) {
                userInfo.save()
                finish()
            }
        }
    }
}

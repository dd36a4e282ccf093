/*
 * Supplies a profile screen with the current user's info through mainData. On create it shows the
 * cached UserInfoData.userInfo, then refreshes, and it refreshes again on every resume. A refresh
 * posts cached or default data when logged out; otherwise it fetches from ApiUser, saves the
 * result and fires a gender-change event.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MeViewModel : BaseViewModel() {
    val mainData: MutableLiveData<UserInfoData> by lazy { MutableLiveData() }

    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        //没有指定异常处理时使用全局的异常处理
        if (context[CoroutineExceptionHandler] == null) {
            // The empty context never holds a handler, so this check always passes; the global
            // handler is added only when BaseUtils provides one.
            BaseUtils.exceptionHandler?.let { context += it }
        }
        return viewModelScope.launch(context) {
            delay(0)
            //没有登录需要显示默认数据
            if (!RouterManage.isLogin()) {
                mainData.postValue(UserInfoData.userInfo ?: UserInfoData())
                return@launch
            }
            //加载用户基本信息
            val handl = HttpUiHandle.create(this@MeViewModel)
            //不提示内容错误，因为会有loading
            handl.showLoading = false
            handl.showError = false
            // A null response skips everything, and a failed one leaves mainData unchanged.
            ApiUser.api.userInfo(handl)?.let {
                if (it.isSucceed) {
                    // Read before save so the genders can be compared; with no cached user and a
                    // non-null new gender, null differs and the event fires.
                    val oldUserInfo = UserInfoData.userInfo
                    it.data?.save()
                    if (oldUserInfo?.gender != it.data?.gender) {
                        EventBus["GENDER_CHANG"].post(null)
                    }
                    mainData.value = it.dataX
                }
            }

        }
    }

    override fun onCreate() {
        super.onCreate()
        //显示上一次的数据
        UserInfoData.userInfo?.let {
            mainData.value = it
        }
        // Cached data shows at once, and this fetch replaces it when it succeeds.
        getData()
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

}

/*
 * Exposes the cached user record in UserInfoData through the IUserService interface, and is
 * registered under a route path so other modules can obtain it. Every property reads
 * UserInfoData.userInfo on each access. When the record or a nested object is null, it falls back
 * to false, an empty string, 0, or true for isBound. refreshUserInfo fetches a new record only for
 * a logged-in user and saves it. setHasPassword writes a flag straight into the cached record.
 */
package com.pelmenix.ebike.module.user.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.utils.other.coroutines.taskLaunch
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.router.service.IUserService
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData

/**
 * Callers resolve this implementation by this exact path string.
 */
@Route(path = "/users/service")
class UserServiceIml : IUserService {

    private var context: Context? = null

    /**
     * Keeps the context passed in when the service is set up.
     */
    override fun init(context: Context) {
        this.context = context
    }

    /**
     * 是否有心率权限
     */
    override val isVip: Boolean
        get() = UserInfoData.userInfo?.userPrivileges?.heartRate == 1

    /**
     * 用户邮箱
     */
    override val nickname: String
        get() = UserInfoData.userInfo?.email ?: ""

    /**
     * 是否是游客
     */
    override val isVerified: Boolean
        get() = UserInfoData.userInfo?.visitorFlag == 1

    /**
     * 标记已设置过登录密码
     */
    override fun setHasPassword(hasPassword: Boolean) {
        // Does nothing when no record is cached; after setHasPassword(true), isNotificationEnabled
        // reads true.
        UserInfoData.userInfo?.passwordFlag = if (hasPassword) 1 else 0
    }

    /**
     * 是否开启活动追踪，没有用户设置时默认开启
     */
    override val isBound: Boolean
        get() = UserInfoData.userInfo?.userSettings?.let { it.activityTrackingFlag == 1 } ?: true

    /**
     * 用户昵称
     */
    override val avatarUrl: String
        get() = UserInfoData.userInfo?.nickname ?: ""

    /**
     * 头像Url
     */
    override val phone: String
        get() = UserInfoData.userInfo?.headImg ?: ""

    /**
     * 是否有导航权限
     */
    override val isNewUser: Boolean
        get() = UserInfoData.userInfo?.userPrivileges?.navigation == 1

    /**
     * 是否设置过登录密码
     */
    override val isNotificationEnabled: Boolean
        get() = UserInfoData.userInfo?.passwordFlag == 1

    /**
     * 用户性别
     */
    override val userLevel: Int
        get() = UserInfoData.userInfo?.gender ?: 0

    /**
     * 是否开启自动解锁
     */
    override val isRealNameAuthed: Boolean
        get() = UserInfoData.userInfo?.userSettings?.autoUnlockFlag == 1

    override fun refreshUserInfo() {
        //登录成功加载用户信息
        if (RouterManage.isLogin()) {
            // A null response ends the block without touching the cached record.
            taskLaunch {
                //重新获取最新数据
                val apiUserInfo = ApiUser.api.userInfo(HttpUiHandle.create()) ?: return@taskLaunch
                // A failed response or null data leaves the current record unchanged.
                if (apiUserInfo.isSucceed) {
                    apiUserInfo.data?.save()
                }
            }
        }
    }

    /**
     * 是否开启自动锁车
     */
    override val isPasswordSet: Boolean
        get() = UserInfoData.userInfo?.userSettings?.autoLockFlag == 1
}

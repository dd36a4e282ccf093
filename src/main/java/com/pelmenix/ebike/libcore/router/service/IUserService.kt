package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Apart from setHasPassword and refreshUserInfo, every member here is a query taking no arguments.
 */
interface IUserService : IProvider {

    val isVip: Boolean
    val nickname: String
    val phone: String
    val isPasswordSet: Boolean

    val isNewUser: Boolean

    val isRealNameAuthed: Boolean

    fun setHasPassword(hasPassword: Boolean)
    /**
     * 获取头像URL
     */
    val avatarUrl: String
    /**
     * 获取用户等级
     */
    val userLevel: Int

    /**
     * 是否启用通知
     */
    val isNotificationEnabled: Boolean

    /**
     * 获取是否已认证
     */
    val isVerified: Boolean

    /**
     * 获取是否已绑定
     */
    val isBound: Boolean

    /**
     * 重新拉取用户信息
     */
    fun refreshUserInfo()

}

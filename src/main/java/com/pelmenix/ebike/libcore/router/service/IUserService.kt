package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Apart from setHasPassword and logoutUser, every member here is a query taking no arguments.
 */
interface IUserService : IProvider {

    fun isVip(): Boolean
    fun getNickname(): String
    fun getPhone(): String
    fun isPasswordSet(): Boolean

    fun isNewUser(): Boolean

    fun isRealNameAuthed(): Boolean

    fun setHasPassword(hasPassword: Boolean)
    /**
     * 获取头像URL
     */
    fun getAvatarUrl(): String
    /**
     * 获取用户等级
     */
    fun getUserLevel(): Int

    /**
     * 是否启用通知
     */
    fun isNotificationEnabled(): Boolean

    /**
     * 获取是否已认证
     */
    fun isVerified(): Boolean

    /**
     * 获取是否已绑定
     */
    fun isBound(): Boolean

    /**
     * 退出登录
     */
    fun logoutUser()

}

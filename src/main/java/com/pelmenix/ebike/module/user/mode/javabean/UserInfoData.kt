package com.pelmenix.ebike.module.user.mode.javabean

import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.store.StoreUtils

/**
 * The user's profile as /user/info returns it. [save] stores it as the current user's info, which
 * [userInfo] then returns (also after a restart).
 */
data class UserInfoData(
    var id: String = "",
    var userName: String = "",
    var nickname: String = "",
    var headImg: String = "",
    /** 1 male, 2 female. */
    var gender: Int? = null,
    var weight: Int = 0,
    var age: String = "",
    var email: String? = null,
    /** 1 for a guest account. */
    var visitorFlag: Int = 0,
    /** 1 when the account has a login password. */
    var passwordFlag: Int = 0,
    var notificationNotReadFlag: Int = 0,
    var userPrivileges: UserPrivileges? = null,
    var userSettings: UserInfoSettingData? = null
) {

    /**
     * What the account may use: 1 = allowed.
     */
    data class UserPrivileges(var heartRate: Int = 0, var navigation: Int = 0)

    /**
     * The e-mail with most of its name hidden, e.g. "jo***n@mail.com"; "" without an e-mail.
     */
    fun emailPassword(): String {
        val mail = email ?: return ""
        val at = mail.indexOf('@')
        val name = if (at < 0) mail else mail.substring(0, at)
        val hidden = when {
            name.length <= 1 -> "***"
            name.length <= 3 -> name.take(1) + "***"
            else -> name.take(2) + "***" + name.last()
        }
        return hidden + if (at < 0) "" else mail.substring(at)
    }

    /**
     * Stores this as the current user's info and tells the pages (EventBus "USER_INFO").
     */
    fun save() {
        StoreUtils.putString(KEY_USER_INFO, GsonHelper.gson().toJson(this))
        current = this
        EventBus["USER_INFO"].post(null)
    }

    companion object {
        private const val KEY_USER_INFO = "USER_INFO_DATA"

        private var current: UserInfoData? = null

        /**
         * The stored info of the current user, null before the first /user/info.
         */
        val userInfo: UserInfoData?
            get() = current ?: StoreUtils.getString(KEY_USER_INFO).takeIf { it.isNotEmpty() }?.let {
                runCatching { GsonHelper.gson().fromJson(it, UserInfoData::class.java) }.getOrNull()
            }?.also { current = it }
    }
}

package com.pelmenix.ebike.module.login.mode.javabean

import android.app.Activity
import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.login.R

/**
 * The logged-in user and its tokens. [save] stores it (a login), [exit] removes it (a logout); the last user
 * name stays stored for the login form.
 */
data class UserData(
    var id: String = "",
    var userName: String = "",
    var email: String = "",
    var token: String = "",
    var refreshToken: String = ""
) {

    /**
     * Stores this user as the logged-in one and tells the listeners (the HTTP headers follow it).
     */
    fun save() {
        val json = GsonHelper.gson().toJson(this)
        StoreUtils.putString(KEY_USER, json)
        StoreUtils.putString(KEY_LAST_USER, GsonHelper.gson().toJson(copy(token = "", refreshToken = "")))
        current = this
        EventBus["LOGIN"].post(this)
    }

    companion object {
        private const val KEY_USER = "USER_DATA"
        private const val KEY_LAST_USER = "USER_LAST_DATA"

        /** The user in memory: the stored one, or one held by [cacheData] before it is saved. */
        private var current: UserData? = null

        private fun load(key: String): UserData? = StoreUtils.getString(key).takeIf { it.isNotEmpty() }?.let {
            runCatching { GsonHelper.gson().fromJson(it, UserData::class.java) }.getOrNull()
        }

        fun getUserData(): UserData? = current ?: load(KEY_USER)?.also { current = it }

        /**
         * The user of the last login, kept after logout without its tokens.
         */
        fun getUserLastData(): UserData? = load(KEY_LAST_USER)

        /**
         * Holds [user] in memory without logging in (a first third-party login waits for its e-mail binding).
         */
        fun cacheData(user: UserData) {
            current = user
        }

        /**
         * Whether a user is stored with an access token.
         */
        fun isLogin(): Boolean = StoreUtils.contains(KEY_USER) && getUserData()?.token?.isNotEmpty() == true

        /**
         * [isLogin]; when not logged in, optionally says so and opens the login page.
         */
        fun isLogin(isToLogin: Boolean, isShowToast: Boolean): Boolean {
            if (isLogin()) return true
            if (isShowToast) SuperToast.show(ResUtils.getString(R.string.ui_showmessage_no_login))
            if (isToLogin) RouterJump.openLogin()
            return false
        }

        /**
         * Logs out here: removes the stored user and its tokens.
         */
        fun exit() {
            StoreUtils.remove(KEY_USER)
            current = null
            EventBus["EXIT_LOGIN"].post(null)
        }

        /**
         * Logs out and opens the login page.
         */
        fun exitLogin() {
            exit()
            RouterJump.openLogin()
        }

        /**
         * Logs out, opens the login page and closes [activity].
         */
        fun exit(activity: Activity) {
            exitLogin()
            activity.finish()
        }
    }
}

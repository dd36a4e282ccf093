// Stand-in for cn.jpush.android.api.JPushInterface of the JPush Android client (not served by any
// registry; it needs native jcore libraries and JPush's push servers). Only the members the app calls.
// It keeps what the app sets (alias, tags, badge) so the app's own code runs; nothing is sent anywhere.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    var isDebugMode = false
        private set
    var isInitialized = false
        private set
    var badgeNumber = 0
        private set
    var alias: String? = null
        private set
    var tags: Set<String> = emptySet()
        private set

    @JvmStatic
    fun init(context: Context) {
        isInitialized = true
    }

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        isDebugMode = debug
    }

    @JvmStatic
    fun setBadgeNumber(context: Context, number: Int) {
        badgeNumber = number
    }

    @JvmStatic
    fun setAlias(context: Context, sequence: Int, alias: String?) {
        this.alias = alias
    }

    @JvmStatic
    fun deleteAlias(context: Context, sequence: Int) {
        alias = null
    }

    @JvmStatic
    fun setTags(context: Context, sequence: Int, tags: Set<String>) {
        this.tags = tags.toSet()
    }
}

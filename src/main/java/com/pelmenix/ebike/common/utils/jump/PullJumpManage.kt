/*
 * Keeps a push-style payload that arrived through a deep-link Intent until the app is ready. It
 * then replays the payload through JpushUtils.handlePush.
 */
package com.pelmenix.ebike.common.utils.jump

import android.content.Context
import android.content.Intent
import com.pelmenix.ebike.common.mode.javabean.JpushJsonData
import com.pelmenix.ebike.common.utils.jpush.JpushUtils

object PullJumpManage {
    private var pendingData: JpushJsonData? = null
    fun isPullIntent(intent: Intent?): Boolean {
        val uri = intent?.data ?: return false
        // Only Intents with data whose host is "com.ebike" count as pull links.
        return uri.host == "com.ebike"
    }

    fun flushPending(context: Context) {
        pendingData?.let {
            // The payload is cleared before handling, so a nested flush cannot replay it twice.
            pendingData = null
            JpushUtils.handlePush(context, it)
        }
    }

    fun storePendingFromIntent(intent: Intent?) {
        if (isPullIntent(intent).not()) return
        intent?.data?.let {
            // A missing data parameter is passed to the parser as an empty string. Only a non-null
            // parse result replaces the stored payload.
            val dataString = it.getQueryParameter("data") ?: ""
            val data = JpushJsonData.jsonParse(dataString)
            data?.let {
                pendingData = data
            }
        }
    }

}

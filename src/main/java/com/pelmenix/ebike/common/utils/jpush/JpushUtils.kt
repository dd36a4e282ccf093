/*
 * Sets up JPush and routes notification taps to in-app jumps. handlePush clears the badge and
 * drops empty payloads. If the app is not running it stores the payload and starts the app;
 * otherwise it jumps right away. The launched app must then call handleLaunchPush, which replays
 * the stored payload before flushing PullJumpManage's own pending payload. Alias and tag binding
 * happen only for a logged-in user.
 */
package com.pelmenix.ebike.common.utils.jpush

import android.app.NotificationManager
import android.content.Context
import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface
import com.welranor.utils.AppUtils
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.other.DeviceUtil
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.NotificationUtil
import com.pelmenix.ebike.common.mode.javabean.JpushJsonData
import com.pelmenix.ebike.common.utils.jump.PullJumpManage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.RouterManage

object JpushUtils {
    /**
     * Fixed request sequence numbers handed to the matching JPush alias and tag calls. They are
     * distinct per operation and can only be read from outside.
     */
    var aliasSequence = 10086
        private set
    var deleteAliasSequence = 10087
        private set
    var tagsSequence = 10088
        private set
    var unbindSequence = 10089
        private set
    /**
     * Payload held while the app starts. It is set only by handlePush and is consumed by
     * handleLaunchPush.
     */
    private var pendingData: JpushJsonData? = null

    /**
     * 解绑别名
     */
    fun clearAlias() {
        JPushInterface.deleteAlias(AppUtils.getApp(), deleteAliasSequence)
    }

    /**
     * 解绑别名
     */
    fun clearAliasAlt() {
        JPushInterface.deleteAlias(AppUtils.getApp(), unbindSequence)
    }

    /**
     * The push payload is replayed first and cleared afterwards, then any deep-link payload from
     * PullJumpManage is processed.
     */
    fun handleLaunchPush(context: Context) {
        pendingData?.let {
            handlePush(context, it)
            pendingData = null
        }
        PullJumpManage.flushPending(context)
    }

    fun handlePush(context: Context, jsonData: JpushJsonData?) {
        JPushInterface.setBadgeNumber(AppUtils.getApp(), 0)
        val status = ActivityUtils.b()
        // A null payload or one with an empty type stops here, after the badge has already been
        // reset.
        if (jsonData == null || jsonData.type.isEmpty()) {
           return
        }
        LogUtils.c("Jpush HandlePush appRunStatus = $status", null)
        // 未运行状态
        if (status == 2) {
            // This is kept until handleLaunchPush runs in the started app, because jumping now
            // would have no running screen to start from.
            pendingData = jsonData
            RouterJump.startApp()
        } else {
            performJump(context, jsonData)
        }
    }

    /**
     * 极光初始化
     */
    fun initPush() {
        JPushInterface.setDebugMode(AppUtils.isDebug)
        JPushInterface.init(AppUtils.getApp())
        JPushInterface.setBadgeNumber(AppUtils.getApp(), 0)
        // The country code is passed to JCore before the registration ID is logged.
        JCoreInterface.testCountryCode("us")
        LogUtils.d("极光推送:RegistrationID = ${JCoreInterface.getRegistrationID(AppUtils.getApp())}")

        showNotification()
    }

    /**
     * 小米需要设置重要,才能弹通知
     */
    fun showNotification() {
        val name = "Pelmenix Jpush"
        // The manufacturer check ignores case, so "Xiaomi" and "XIAOMI" both get high importance.
        val importance = if (DeviceUtil.manufacturer.lowercase() == "xiaomi") {
            NotificationManager.IMPORTANCE_HIGH
        } else {
            NotificationManager.IMPORTANCE_DEFAULT
        }
        NotificationUtil.d(
            channelId = name,
            channelName = AppUtils.getAppName(),
            importance = importance,
        )
    }


    /**
     * 绑定别名
     */
    fun bindAlias() {
        val loginService = RouterManage.loginService()
        // If nobody is logged in, nothing is bound and no request is sent.
        if (loginService != null && loginService.isLoggedIn())
            // The alias is the user's id, which the login service hands out as getRefreshToken.
            JPushInterface.setAlias(AppUtils.getApp(), aliasSequence, loginService.getRefreshToken())
    }

    /**
     * 绑定标签
     */
    fun bindTags(tags: Set<String>) {
        val loginService = RouterManage.loginService()
        if (loginService != null && loginService.isLoggedIn())
            JPushInterface.setTags(AppUtils.getApp(), tagsSequence, tags)
    }

    /**
     * Navigation is done entirely by the payload's jumpData.
     */
    fun performJump(context: Context, jsonData: JpushJsonData){
        jsonData.jumpData.jump()
    }
}

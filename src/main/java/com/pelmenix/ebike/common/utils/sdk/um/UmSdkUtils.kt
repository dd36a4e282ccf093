/*
 * Analytics setup runs in two stages and only when AppUtils.isDebug was false at class load.
 * preInit runs at startup and attaches the shared protocol observer to the PROTOCOL_OK event. When
 * that event fires, onProtocolOk calls init, which detaches the observer, listens for EXIT_LOGIN,
 * records the policy grant and initializes the SDK. On logout, onExitLogin routes the event to
 * signOffProfile.
 */
package com.pelmenix.ebike.common.utils.sdk.um

import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.pelmenix.ebike.common.utils.sdk.SdkKeyManage

class UmSdkUtils private constructor() {
    fun init() {
        if (enabled) {
            //            数据统计，同意隐私协议后初始化
            if (protocolObserver != null) {
                // Detaching stops later PROTOCOL_OK events from running init again.
                EventBus["PROTOCOL_OK"].unObserve(protocolObserver!!)
            }
            // With the observer cleared, a later preInit registers nothing, and a repeat init
            // skips the detach.
            protocolObserver = null
            // Each logout then ends the analytics user profile through signOffProfile.
            EventBus["EXIT_LOGIN"].observeForeverX(Observer { t: Any? -> onExitLogin(t) })
            // 用户已经同意隐私政策
            UMConfigure.submitPolicyGrantResult(AppUtils.getApp(), true);
            // 初始化组件化基础库, 统计SDK/推送SDK/分享SDK都必须调用此初始化接口
            UMConfigure.init(AppUtils.getApp(), SdkKeyManage.appKey, "z_eraddar", UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }

    fun signOffProfile() {
        if (enabled) {
            MobclickAgent.onProfileSignOff()
        }
    }

    fun killProcess() {
        if (enabled) {
            MobclickAgent.onKillProcess(AppUtils.getApp())
        }
    }

    fun preInit() {
        if (enabled) {
            // 在此处调用基础组件包提供的preInit函数,
            //切记需要在应用启动的时候就调用preInit
            UMConfigure.preInit(AppUtils.getApp(), SdkKeyManage.appKey, "z_eraddar");
            // This line only runs when enabled is true, which means AppUtils.isDebug is false, so this
            // always passes false.
            UMConfigure.setLogEnabled(AppUtils.isDebug)
            // The observer is null once init has run, so this only registers before the protocol
            // has been accepted.
            if (protocolObserver != null) {
                EventBus["PROTOCOL_OK"].observeForeverX(protocolObserver!!)
            }
        }
    }

    companion object {
        @JvmField
        val instance = UmSdkUtils()

        /**
         * This single observer is shared by preInit and init and is non-null only until init first
         * runs.
         */
        private var protocolObserver: Observer<Any>? = Observer { obj: Any? -> onProtocolOk(obj) }

        /**
         * true 可用
         */
        private val enabled = !AppUtils.isDebug

        private fun onExitLogin(t: Any?) {
            instance.signOffProfile()
        }

        private fun onProtocolOk(t: Any?) {
            instance.init()
        }
    }
}

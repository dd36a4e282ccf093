/*
 * Application class that sets up app-wide services when the process starts. Android calls
 * attachBaseContext before onCreate, so the language-wrapped context exists before onCreate runs.
 * onCreate then initializes push, language, skin, layout inflation, map cache and SDK helpers,
 * registers a notification-click handler and keep-alive settings, and finishes with initBle.
 * initBle passes BleConfig lambdas for status text, location and permission checks, and permission
 * requests.
 */
package com.pelmenix.ebike.common

import android.content.Context
import android.content.Intent
import com.welranor.keeplive.KeepLive
import com.welranor.utils.AppUtils
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.ui.topComponentActivity
import com.welranor.utils.ui.notify.NotifyActivity
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.common.utils.jpush.JpushUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.language.LanguageUtils
import com.pelmenix.ebike.common.utils.language.resLaterHandle
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck
import com.pelmenix.ebike.common.utils.sdk.google.GoogleSdk
import com.pelmenix.ebike.common.utils.sdk.mob.MobUtils
import com.pelmenix.ebike.common.utils.sdk.um.UmSdkUtils
import com.pelmenix.ebike.common.utils.skin.DayNightUtils
import com.pelmenix.ebike.common.utils.ui.LayoutInflaterFactory
import com.pelmenix.ebike.libcore.AbsApplication
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.requestPermissions

class CommonApp : AbsApplication() {

    override fun onCreate() {
        super.onCreate()
        //极光推送
        JpushUtils.initPush()
        //语言包设置
        LanguageUtils.init()
        //换肤工具初始化
        DayNightUtils.instance.init()
        //自定义布局替换
        LayoutInflaterFactory.install(AppUtils.getApp())
        //异步语言包修改结果处理拦截器
        ResUtils.setStringInterceptor { res, result ->
            resLaterHandle(result)
        }
        //通知栏点击回调
        NotifyActivity.setCallback { context, intent ->
            if (AppUtils.isDebug)
                LogUtils.d("通知栏点击，当前状态" + ActivityUtils.b(true))
            // The when has only an else branch, so every intent action takes the same path.
            when (intent.action) {
                else -> {
                    // The app is relaunched only when ActivityUtils.b(true) returns 2; any other
                    // value leaves the click with no effect beyond the debug log.
                    if (ActivityUtils.b(true) == 2) {
                        KeepLive.w(AppUtils.getApp())
                        RouterJump.startApp(context)
                    }
                }
            }
        }

        MapUtils.clearAMapCache()
        MobUtils.init()
        CurrentAppInit.init()

        KeepLive.m(Intent(AppUtils.getApp(), NotifyActivity::class.java))
        KeepLive.q(false)
        KeepLive.u(true)
        KeepLive.t { }

        GoogleSdk.init()

        UmSdkUtils.instance.preInit()

        initBle()
    }

    /**
     * Wrapping base with LanguageUtils here applies the chosen language to the application context
     * before onCreate runs.
     */
    override fun attachBaseContext(base: Context): Context {
        return super.attachBaseContext(LanguageUtils.wrapContext(base))
    }

    /**
     * Enables BLE and supplies the app-side callbacks it uses for status text, location checks and
     * permission handling.
     */
    private fun initBle() {
        BleConfig.setEnabled( true)
        BleConfig.setStatusTextProvider {
            // Falls back to an empty string when no home service is available or its statusText is
            // null.
            return@setStatusTextProvider RouterManage.homeService()?.statusText ?: ""
        }
        //检查定位服务是否可用
        BleConfig.setLocationServiceCheck {
            return@setLocationServiceCheck GpsCheck.isLocationServiceEnabled()
        }
        //检查定位权限是否可用
        BleConfig.setLocationPermissionCheck {
            return@setLocationPermissionCheck GpsCheck.isLocationPermissionGranted()
        }
        //请求权限
        BleConfig.setPermissionRequester { permiss, onCancel, onSuccess ->
            topComponentActivity?.run {
                // With no top activity the request is skipped, and neither onCancel nor onSuccess
                // is called.
                requestPermissions(
                    permiss,
                    ResUtils.getString(R.string.permission_ble),
                    isShowDialog = true,
                    denied = onCancel,
                    success = onSuccess,
                )
            }
        }
        //检查权限是否可用
        BleConfig.setPermissionCheck {
            // A null permission array is treated as empty before the vararg spread.
            return@setPermissionCheck PermissionUtils.hasPermissions(AppUtils.getApp(), *it.orEmpty())
        }
    }
}

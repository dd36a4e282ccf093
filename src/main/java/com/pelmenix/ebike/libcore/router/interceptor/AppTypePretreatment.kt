/*
 * ARouter pretreatment that vetoes navigation by exact path. The three main-module pages open only
 * when the app is not the basic type, and the QR code page opens only when supportsQrCode is true.
 * Every other path passes.
 */
package com.pelmenix.ebike.libcore.router.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.pelmenix.ebike.libcore.utils.flavors.isBasicAppType
import com.pelmenix.ebike.libcore.utils.flavors.supportsQrCode

/**
 * 路由预处理：当前 app 类型没有的页面不打开（和页面里按 app 类型隐藏的入口一致），
 * 推送或外部跳转也进不去。ARouter 每次跳转前按类型取到它。
 */
@Route(path = "/core/pretreatment")
class AppTypePretreatment : PretreatmentService {

    /**
     * Nothing to set up.
     */
    override fun init(context: Context) {
    }

    /**
     * @return false 时这次跳转不进行
     */
    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        // Matching is on the exact path string, so any path not listed here, including a variant
        // of these, is let through.
        return when (postcard.path) {
            "/main/activity/custridingmode",
            "/main/activity/custridingmodedetails",
            "/main/activity/bike/info" -> !isBasicAppType()
            "/user/activity/myqrcode" -> supportsQrCode()
            else -> true
        }
    }
}

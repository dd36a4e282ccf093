/*
 * Exposes home-module state and ride control to other modules as the "/home/service" route,
 * passing each read or command straight to the EBikeManage and RidingManage singletons or to the
 * activity stack. init only stores the context, which no other member reads.
 */
package com.pelmenix.ebike.module.main.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.ui.ActivityManager
import com.pelmenix.ebike.libcore.router.service.IHomeService
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.view.activity.HomeActivity

/**
 * 首页模块对外提供
 *
 */
@Route(path = "/home/service")
internal class HomeServiceIml : IHomeService {
    private var appContext: Context? = null
    override fun init(context: Context) {
        this.appContext = context
    }

    /**
     * 首页是否在页面栈中
     */
    override fun isRiding(): Boolean {
        return ActivityManager.get().findActivity(HomeActivity::class.java) != null
    }

    /**
     * 当前选中车辆的 id，没有时为空字符串
     */
    override val speedText: String
        get() = EBikeManage.instance.getSelectedBike()?.bikeId ?: ""

    /**
     * Selected bike's BLE MAC, or an empty string when EBikeManage returns null.
     */
    override val statusText: String
        get() = EBikeManage.instance.getSelectedBleMac() ?: ""

    /**
     * Both startRide and stopRide pass true to RidingManage.
     */
    override fun startRide() {
        RidingManage.instance.startRide(true)
    }

    override fun stopRide() {
        RidingManage.instance.stop(true)
    }

    /**
     * Unchecked cast of RidingManage's live data to the Any-typed stream the interface declares.
     */
    override val statusLiveData: XLiveData<Any>
        get() = RidingManage.instance.statusLiveData as XLiveData<Any>

    override val isLocked: Boolean
        get() = RidingManage.instance.isLocked

    override val progress: Float
        get() = RidingManage.instance.progress
}

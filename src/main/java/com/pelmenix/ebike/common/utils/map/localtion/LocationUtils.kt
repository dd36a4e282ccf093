/*
 * Keeps the app-wide last fix and mock location, and asks for location permissions. It also picks
 * the location manager by map type: AndroidLocManage when MapUtils.mapType is 1, AMapLocManage
 * otherwise. newLocManage and setDefaultLocationManage both go through createLocManage, and the
 * default manager is held so that replacing it stops the old one. initLocation starts a continuous
 * default manager once. getAddress reverse-geocodes through the matching manager's getFanGeocode.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.welranor.core.registerForActivityResult
import com.welranor.utils.AppUtils
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.ui.topComponentActivity
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.common.utils.map.MyLatLng

/**
 * 定位的入口：保存最后一次定位，申请定位权限，按地图类型创建定位管理
 */
object LocationUtils {
    /**
     * 是否打印定位日志
     */
    var isLogEnabled = false

    /**
     * 最后一次定位（地图坐标系下的位置）
     */
    var lastLocation: Location? = null

    /**
     * 最后一次定位的经纬度
     */
    var lastLatLng: MyLatLng? = null

    /**
     * 模拟定位（由 MockLocationUtils 设置）
     */
    var mockLocation: Location? = null

    /**
     * 默认定位（initLocation 开始的连续定位）是否已经开始
     */
    var isLocationStarted = false
        /**
         * Only the start result in initLocation sets this, so a failed start leaves it false and a
         * later initLocation tries again.
         */
        private set

    /**
     * 默认定位
     */
    private var defaultLocManage: ILocManage? = null

    /**
     * 定位需要的权限
     */
    val permissions: Array<String>
        get() = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * 后台定位需要的权限
     */
    private val backPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later, background access needs its own permission on top of fine
            // and coarse.
            permissions + Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            permissions
        }

    /**
     * 定位服务开启且有定位权限
     */
    fun isLocationEnabled(): Boolean {
        // Both must hold: the system location switch is on and the permissions are granted.
        return GpsCheck.isLocationServiceEnabled() && GpsCheck.isLocationPermissionGranted()
    }

    /**
     * 申请定位权限：已授权时直接执行[onOk]，否则向当前界面申请，拒绝时执行[onFail]
     */
    fun requestPermission(isBack: Boolean, onFail: () -> Unit, onOk: () -> Unit) {
        val perms = if (isBack) backPermissions else permissions
        // Since Android 11 background access can only be asked once foreground access is granted.
        if (isBack && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            !PermissionUtils.hasPermissions(AppUtils.getApp(), *permissions)
        ) {
            // Foreground access is asked first. On success the same call repeats with isBack,
            // which now skips this branch and requests the background set; a refusal at either
            // step runs onFail.
            return requestPermission(false, onFail) { requestPermission(true, onFail, onOk) }
        }
        // Already granted means no dialog and onOk runs at once.
        if (PermissionUtils.hasPermissions(AppUtils.getApp(), *perms)) {
            onOk()
            return
        }
        // Without a visible activity nothing can ask the user, which counts as refused.
        val activity = topComponentActivity ?: return onFail()
        // Registered on the registry itself: a page already showing can't register through its lifecycle.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // The lateinit lets the callback reach its own launcher and unregister it after the single
        // result, freeing the "location" key for the next request.
        launcher = activity.activityResultRegistry.register("location", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            PermissionUtils.e(result)
            // An empty result counts as refused, as does any single permission being denied.
            if (result.isNotEmpty() && result.values.all { it }) onOk() else onFail()
        }
        launcher.launch(perms)
    }

    /**
     * 检查（必要时申请）定位权限，[status] 收到结果，有权限时执行[go]
     */
    fun locationPermissionCheckAndGo(isBack: Boolean, status: (Boolean) -> Unit, go: () -> Unit) {
        // status only ever hears false; success shows up as go running.
        requestPermission(isBack, { status(false) }) {
            go()
        }
    }

    /**
     * 有定位权限时执行[block]（地图开启定位点前调用）
     */
    fun startLocation(block: () -> Unit) {
        // A refusal is ignored silently and block is not run.
        requestPermission(false, {}) {
            block()
        }
    }

    /**
     * 按地图类型创建定位管理：Google 地图用系统定位，高德地图用高德定位
     */
    fun createLocManage(
        context: Context? = null,
        isBack: Boolean = false,
        isOnce: Boolean = true,
        priority: LocPriority = LocPriority.GPS_NETWORK,
        updateTimeMs: Long? = null,
        callback: ((Location) -> Unit)? = null,
    ): ILocManage {
        return if (MapUtils.mapType == 1) {
            // Both managers are built with isGnssStatus false, so no satellite status is requested
            // through this path.
            AndroidLocManage(isBack, isOnce, priority, updateTimeMs, false, callback)
        } else {
            AMapLocManage(isBack, isOnce, priority, updateTimeMs, false, callback)
        }
    }

    /**
     * 新建一个定位管理
     * @param isContinuous 是否连续定位
     * @param isNeedAddress 是否需要地址（定位后反地理编码，结果见 getAddress）
     * @param isForce 是否后台也要定位
     * @param interval 连续定位的间隔，单位毫秒
     */
    fun newLocManage(
        isContinuous: Boolean = false,
        isNeedAddress: Boolean = false,
        isForce: Boolean = false,
        priority: LocPriority = LocPriority.GPS_NETWORK,
        interval: Long? = null,
        callback: ((Location) -> Unit)? = null,
    ): ILocManage {
        // Maps the older parameter names: isForce becomes isBack, and isContinuous is inverted
        // into isOnce. For example, isContinuous true gives a repeating manager.
        return createLocManage(
            isBack = isForce,
            isOnce = !isContinuous,
            priority = priority,
            updateTimeMs = interval,
            callback = callback,
        )
    }

    /**
     * 替换默认定位（停止之前的默认定位），返回新的定位管理
     */
    fun setDefaultLocationManage(
        context: Context? = null,
        isOnce: Boolean = true,
        locPriority: LocPriority = LocPriority.GPS_NETWORK,
        callback: ((Location) -> Unit)? = null,
    ): ILocManage {
        // The old default is stopped before the new one is created; the new one is not started
        // here.
        defaultLocManage?.stop()
        return createLocManage(context, isOnce = isOnce, priority = locPriority, callback = callback).also {
            defaultLocManage = it
        }
    }

    /**
     * 开始默认的连续定位（首页调用）
     */
    fun initLocation() {
        // Returns early once a start has succeeded, so repeated calls do not replace a running
        // default.
        if (isLocationStarted) return
        setDefaultLocationManage(isOnce = false).start {
            isLocationStarted = it
        }
    }

    /**
     * 反地理编码，得到地址的文字（省市区 + 街道），失败为 null
     */
    suspend fun getAddress(latLng: MyLatLng): String? {
        // The geocoder follows the same map-type choice as createLocManage.
        val data = if (MapUtils.mapType == 1) {
            AndroidLocManage.getFanGeocode(latLng)
        } else {
            AMapLocManage.getFanGeocode(latLng)
        }
        // Joins the upper line and the street with no separator; for example, fwd "A" and posi "B"
        // give "AB".
        return data?.let { "${it.fwd}${it.posi}" }
    }
}

/*
 * Gets device locations from Android's LocationManager and hands each usable fix to a callback,
 * either continuously or once, and can also report satellite counts. start() runs the base start
 * and then myStart, which releases any earlier registration and checks location permission through
 * LocationUtils. It then registers the GNSS callback and the GPS and/or network providers that the
 * priority selects. Every fix passes through MyLocationListener.handleLocation, which drops (0,0)
 * fixes, saves the fix in LocationUtils, posts it on EventBus and calls the callback; the one-shot
 * subclass then unregisters itself. If registration throws, a GoogleApiLocManage built from the
 * same settings is started instead, and the companion object adds reverse geocoding on the IO
 * dispatcher.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager

import androidx.annotation.WorkerThread
import androidx.core.location.GnssStatusCompat
import androidx.core.location.LocationManagerCompat

import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.withContextIO
import com.pelmenix.ebike.common.utils.language.LanguageUtils
import com.pelmenix.ebike.common.utils.map.MyGspStatus
import com.pelmenix.ebike.common.utils.map.MyLatLng

/**
 * 安卓系统原生定位
 */
class AndroidLocManage(
    // 是否后台定位
    override var isBack: Boolean = false,
    // 是否定位一次
    override var isOnce: Boolean = true,

    // 当前模式
    override var priority: LocPriority = LocPriority.GPS,
    // 监听的更新 （默认 定位一次就是0 定位多不就是 默认别换的是 2000）
    override var updateTimeMs: Long? = null,
    // 卫星数量
    override var isGnssStatus: Boolean = false,

    // 回调
    call: ((Location) -> Unit)? = null
) : AbsLocManage() {

    // 回调
    override var callback: ((Location) -> Unit)? = call
        set(value) {
            field = value
        }

    /**
     * Lazy, so the system service is fetched from the application context only when it is first
     * needed.
     */
    private val locationManager: LocationManager by lazy {
        AppUtils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Gnss 状态监听
     */
    private var gnssStatusCallback: MyGnssStatusCallback? = null

    /**
     * Google 的定位服务
     */
    private var googleApiLocManage: GoogleApiLocManage? = null

    /**
     * The leftover listener is removed and stop() is called before anything new is registered, so
     * that a repeated start() does not stack a second listener, GNSS callback or Google fallback
     * on top of the old ones.
     */
    @SuppressLint("MissingPermission")
    private fun myStart(statusCall: ((Boolean) -> Unit)?) {
        locationListener?.let {
            locationManager.removeUpdates(it)
            it.clear()
            locationListener = null
        }
        stop()
        // Registration runs only inside the success block of the permission check; the first
        // lambda passes the check's Boolean result on to statusCall.
        LocationUtils.locationPermissionCheckAndGo(isBack, { statusCall?.invoke(it) }) {
            // 注册卫星状态监听
            if (isGnssStatus) {
                // GNSS registration errors are caught and printed on their own, so that location
                // updates are still requested when satellite status is unavailable.
                try {
                    gnssStatusCallback =
                        MyGnssStatusCallback { gnssStatusListener?.invoke(it) }
                    LocationManagerCompat.registerGnssStatusCallback(
                        locationManager,
                        gnssStatusCallback!!,
                        MainHandle.get().mainHandler()
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            try {
                // The one-shot listener gets oneRemoveListener as its removal hook, and it runs
                // after the first fix is handled.
                locationListener = if (isOnce) {
                    MyLocationListenerOne(this, callback) { oneRemoveListener() }
                } else {
                    MyLocationListener(this, callback)
                }
                //设置监听器，自动更新的最小距离为间隔：0米
                var gpsTimeMs = 2000L
                // Both intervals default to 2000 ms with a minimum distance of 0 m. A one-shot
                // request uses 0 ms so the first fix is delivered as soon as possible, and a
                // continuous one uses updateTimeMs when it is set. Example: isOnce=false and
                // updateTimeMs=5000 give 5000 ms per provider, while updateTimeMs=null keeps 2000
                // ms.
                var networkTimeMs = 2000L
                if (priority == LocPriority.GPS || priority == LocPriority.GPS_NETWORK) {
                    if (isOnce) {
                        gpsTimeMs = 0
                    } else {
                        if (updateTimeMs != null) {
                            gpsTimeMs = updateTimeMs!!
                        }
                    }
                    // 注册gps监听
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        gpsTimeMs,
                        0F,
                        locationListener!!
                    )
                }
                // Under GPS_NETWORK the same listener instance is registered on both providers, so
                // a one-shot listener finishes on whichever provider reports first.
                if (priority == LocPriority.NETWORK || priority == LocPriority.GPS_NETWORK) {
                    if (isOnce) {
                        networkTimeMs = 0
                    } else {
                        if (updateTimeMs != null) {
                            networkTimeMs = updateTimeMs!!
                        }
                    }
                    locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, networkTimeMs,
                        0F,
                        locationListener!!
                    )
                }
                // isStarted becomes true only after every requested provider was registered
                // without throwing.
                isStarted = true
                statusCall?.invoke(true)
            } catch (e: Throwable) {
                // The fallback manager is created on the first failure and reused on later ones.
                // It gets isGnssStatus=false and the callback held at creation time, so a callback
                // set later is not passed on to it.
                isStarted = false
                e.printStackTrace()
                if (googleApiLocManage == null) {
                    googleApiLocManage = GoogleApiLocManage(
                        isBack,
                        isOnce,
                        priority,
                        updateTimeMs,
                        false,
                        callback
                    )
                }
                googleApiLocManage?.start(statusCall)
            }

        }
    }

    /**
     * 定位监听
     */
    private var locationListener: MyLocationListener? = null

    override fun start(statusCall: ((Boolean) -> Unit)?): ILocManage {
        super.start(statusCall)
        myStart(statusCall)
        return this
    }

    override fun stop() {
        super.stop()
        // The listener's references are cleared before updates are removed, so a fix still being
        // delivered finds no callback to call.
        locationListener?.locManage = null
        locationListener?.callback = null
        locationListener?.let {
            locationManager.removeUpdates(it)
            it.clear()
            locationListener = null
        }
        gnssStatusCallback?.let {
            it.callback = null
            LocationManagerCompat.unregisterGnssStatusCallback(locationManager, it)
            gnssStatusCallback = null
        }
        googleApiLocManage?.stop()
    }

    open class MyLocationListener(var locManage: AndroidLocManage?, call: ((Location) -> Unit)?) : BaseLocationListener() {
        @SuppressLint("MissingPermission")
        // 获取位置信息
        fun handleLocation(loc: Location, isMap: Boolean) {
            if (LocationUtils.isLogEnabled) {
                LogUtils.d("定位相关： Google 原生定位回调成功：是否是地图->$isMap , provider = ${loc.provider} ,精度=${loc.accuracy} ,$loc ")
            }
            // A fix at exactly latitude 0.0 and longitude 0.0 is treated as invalid. It leaves
            // lastLocation and lastLatLng unchanged and never reaches the callback or EventBus.
            if (loc.latitude == 0.0 && loc.longitude == 0.0) {
                if (LocationUtils.isLogEnabled) {
                    LogUtils.d("原生定位失败2：$loc")
                }
                return
            }
            // 保存最后一次的可用信息
            LocationUtils.lastLocation = loc
            if (LocationUtils.isLogEnabled) {
                LogUtils.d("定位相关： Google  最终定位数据：是否是地图->$isMap provider = ${loc.provider} ,精度=${LocationUtils.lastLocation!!.accuracy}, ${LocationUtils.lastLocation} ")
            }
            LocationUtils.lastLatLng = MyLatLng(loc.latitude, loc.longitude)
            LocationUtils.lastLocation?.let {
                // Subscribers receive Pair(isMap, location); fixes coming in through
                // onLocationChanged always carry isMap=false.
                EventBus.get("LOCATION_SUCCESS").post(Pair(isMap, it))
                callback?.invoke(it)
            }
        }

        /**
         * Dropping both references stops the listener, which LocationManager may still hold, from
         * keeping the manager or the caller's callback alive.
         */
        fun clear() {
            locManage = null
            callback = null
        }

        var callback: ((Location) -> Unit)? = call
            set(value) {
                field = value
            }

        override fun onLocationChanged(location: Location) {
            super.onLocationChanged(location)
            if (LocationUtils.isLogEnabled) {
                LogUtils.d("定位相关： Google 原生获取到定位, provider = ${location.provider},精度=${location.accuracy} , $location hasCall = ${callback != null}")
            }
            handleLocation(location, false)
        }
    }

    /**
     * 获取一次数据后 停止定位数据
     */
    open class MyLocationListenerOne(locManage: AndroidLocManage?, call: ((Location) -> Unit)?, private var onRemove: (() -> Unit)?) : MyLocationListener(locManage, call) {

        private val locationManager: LocationManager by lazy {
            AppUtils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }

        /**
         * super runs first so the fix is delivered before clear() nulls the callback; the listener
         * then unregisters itself from every provider it was added to.
         */
        override fun onLocationChanged(location: Location) {
            super.onLocationChanged(location)
            //注销gps监听
            locationManager.removeUpdates(this)
            clear()
            onRemove?.invoke()
            // This posts LocationUtils.lastLocation, not the incoming fix. If that fix was (0,0)
            // and was dropped, an older fix or nothing is posted.
            LocationUtils.lastLocation?.let {
                EventBus.get("LOCATION_SUCCESS_ONE").post(it)
            }
        }
    }

    class MyGnssStatusCallback(call: ((MyGspStatus) -> Unit)?) : GnssStatusCompat.Callback() {

        var callback: ((MyGspStatus) -> Unit)? = call
            set(value) {
                field = value
            }

        /**
         * Counts the satellites used in the current fix. Example: 12 satellites reported, of which
         * 7 are usedInFix, gives MyGspStatus(12, 7).
         */
        override fun onSatelliteStatusChanged(status: GnssStatusCompat) {
            super.onSatelliteStatusChanged(status)
            var usedSatellites = 0
            for (ii in 0 until status.satelliteCount) {
                if (status.usedInFix(ii)) {
                    usedSatellites++
                }
            }
            callback?.invoke(MyGspStatus(status.satelliteCount, usedSatellites))
        }
    }

    companion object {
        /**
         * 反地理编码，第一次获取不到时再重试一次
         */
        @WorkerThread
        suspend fun getFanGeocode(gpsLatlng: MyLatLng): AddressCodingData? = withContextIO {
            // At most one retry, and only when Geocoder.isPresent() is true, so geocode runs at
            // most twice; the result is null if both attempts fail.
            var reqCount = 0
            var addr = geocode(gpsLatlng)
            while (addr == null && Geocoder.isPresent() && reqCount < 1) {
                addr = geocode(gpsLatlng)
                reqCount++
            }
            addr
        }

        @WorkerThread
        private fun geocode(lng: MyLatLng): AddressCodingData? {
            return try {
                //构建Geocoder对象
                val gc = Geocoder(AppUtils.getApp(), LanguageUtils.getSavedLocale())
                // Results come back in the locale saved in LanguageUtils; up to 2 addresses are
                // requested, but only the first one is used.
                val addressList: List<Address>? = gc.getFromLocation(lng.latitude, lng.longitude, 2)
                val firstAddress: Address? = addressList?.getOrNull(0)
                val addressCodingData = if (firstAddress == null) {
                    null
                } else {
                    buildCodingData(firstAddress)
                }
                if (LocationUtils.isLogEnabled) {
                    LogUtils.b("定位相关： Google 反地理编码 原生 gpsLatlng = $lng ,封装对象:${addressCodingData} \n 原始对象：${addressList?.getOrNull(0)}" )
                }
                addressCodingData
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }

        private fun buildCodingData(firstAddress: Address): AddressCodingData {
            val addressMaxLine = firstAddress.maxAddressLineIndex
            var fwd = ""
            var posi = ""

            if (addressMaxLine >= 1) {
                fwd = firstAddress.getAddressLine(addressMaxLine - 1) ?: ""
                posi = firstAddress.getAddressLine(addressMaxLine) ?: ""
            } else if (addressMaxLine >= 0) {
                posi = firstAddress.getAddressLine(addressMaxLine) ?: ""
            }
            // When no second-to-last line exists, fwd is built from adminArea, locality and
            // subLocality joined without separators, with missing parts left out.
            if (fwd.isEmpty()) {
                fwd = "${firstAddress.adminArea ?: ""}${firstAddress.locality ?: ""}${firstAddress.subLocality ?: ""}"
            }
            val country: String = firstAddress.countryName ?: ""
            val city: String = firstAddress.adminArea ?: ""
            val county: String = firstAddress.locality ?: ""
            val township: String = firstAddress.subLocality ?: ""
            val section: String = firstAddress.thoroughfare ?: ""
            val postalCode: String = firstAddress.postalCode ?: ""
            return AddressCodingData(fwd, posi, country, city, county, township, section, postalCode)
        }
    }
}

/*
 * Runs AMap location updates behind the AbsLocManage interface and reverse-geocodes coordinates.
 * Starting stops any earlier session, asks for permission and configures a client for one-shot or
 * continuous fixes. Each fix goes to a MyLocationListener, which filters out failed or zero fixes
 * and corrects the coordinates. It then stores them in LocationUtils, posts them on the event bus
 * and invokes the callback.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.location.Location
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.f
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.google.correctMyLatLng
import kotlinx.coroutines.withContext

class AMapLocManage(
    /**
     * 是否是后台开启定位
     */
    override val isBack: Boolean = false,
    /**
     * 是否是单次定位
     */
    override val isOnce: Boolean = true,
    /**
     * 权限定位方式
     */
    override val priority: LocPriority = LocPriority.GPS,
    /**
     * 连续定位下，定位时间间隔，单位毫秒
     *
     */
    override val updateTimeMs: Long? = null,
    /**
     * 连续定位下，是否需要gps状态
     */
    override val isGnssStatus: Boolean = false,
    /**
     * 定位的监听
     */
    call: ((location: Location) -> Unit)? = null,
) : AbsLocManage() {
    /**
     * Read only when myStart builds a listener, so a new value takes effect on the next start.
     */
    override var callback: ((location: Location) -> Unit)? = call

    /**
     * Non-null only while a session runs; stop uses it to tell whether the client needs stopping.
     */
    var locationListener: MyLocationListener? = null

    /**
     * 定位客户端
     */
    val locationClient = AMapLocationClient(AppUtils.getApp())

    private fun myStart(statusCall: ((success: Boolean) -> Unit)?) {
        // Clears any previous session first, so repeated starts never leave two listeners
        // attached.
        stop()
        // The first lambda reports failure to statusCall; the second does all the client setup
        // below.
        LocationUtils.requestPermission(isBack, {
            statusCall?.invoke(false)
        }, {
            LogUtils.a("startLocation", null)
            // Announces the permission grant on the event bus before configuring the client.
            EventBus.get("LOCATION_PERMISSON_SUCCESS").post(null)
            //声明AMapLocationClientOption对象
            val locationOption = AMapLocationClientOption()
            locationOption.locationPurpose =
                AMapLocationClientOption.AMapLocationPurpose.Sport
            //此处的模式不会设置到参数中，下方统一使用Device_Sensors
            when (priority) {
                LocPriority.GPS -> {
                    AMapLocationClientOption.AMapLocationMode.Battery_Saving
                }
                LocPriority.NETWORK -> {
                    AMapLocationClientOption.AMapLocationMode.Battery_Saving
                }
                LocPriority.GPS_NETWORK -> {
                    AMapLocationClientOption.AMapLocationMode.Battery_Saving
                }
            }
            locationOption.locationMode =
                AMapLocationClientOption.AMapLocationMode.Device_Sensors
            locationOption.isGpsFirst = true

            // Example: continuous mode with updateTimeMs null gives a 2000 ms interval; with 5000
            // it gives 5000 ms.
            if (isOnce) {
                locationOption.interval = 0
            } else {
                //连续定位，未指定时间间隔时默认2000ms
                locationOption.interval = updateTimeMs ?: 2000
            }
            locationOption.isOnceLocation = isOnce
            // 设置是否开启模拟设备
            locationOption.isMockEnable = AppUtils.isDebug
            //声明定位回调监听器
            locationListener = MyLocationListener(callback)
            locationClient.setLocationListener(locationListener)
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption)
            //启动定位
            locationClient.startLocation()
            // isStarted and the success report happen only after startLocation has been called.
            isStarted = true
            statusCall?.invoke(true)
        })
    }

    /**
     * Each AMap fix passes from onLocationChanged through onMyLocationChange into handle with
     * isMap false.
     */
    class MyLocationListener(call: ((Location) -> Unit)? = null) : BaseAMapLocationListener() {
        private var callback = call
        fun handle(loc: Location, isMap: Boolean) {
            if (LocationUtils.isLogEnabled) {
                LogUtils.d(
                    "定位相关：高德 定位回调成功：是否是地图->${isMap}" +
                            " ,provider = ${loc.provider} " +
                            ",精度=${loc.accuracy} $loc "
                )
            }
            // Only AMap fixes carry an error code; plain Location objects skip this check.
            if (loc is AMapLocation) {
                if (loc.errorCode != AMapLocation.LOCATION_SUCCESS) {
                    if (LocationUtils.isLogEnabled)
                        LogUtils.d("定位相关：高德 定位失败：$loc")
                    return
                }
            }
            // A fix at exactly 0,0 counts as a failure and is dropped before any state changes.
            if (loc.latitude == 0.0 && loc.longitude == 0.0) {
                if (LocationUtils.isLogEnabled)
                    LogUtils.d("定位相关： 高德 定位失败2：$loc")
                return
            }
            // Coordinates are corrected first, and a corrected point that fails check() is
            // discarded silently.
            val mylocation =
                MyLatLng(loc.latitude, loc.longitude).correctMyLatLng()
            if (!mylocation.check()) return

            if (LocationUtils.isLogEnabled)
                LogUtils.d("定位相关： 高德 换坐标：$loc 精度=${loc.accuracy}")

            // Copies the original fix so provider, accuracy and time are kept, and replaces only
            // the latitude and longitude with the corrected ones.
            LocationUtils.lastLocation = Location(loc).apply {
                latitude = mylocation.latitude
                longitude = mylocation.longitude
            }
            if (LocationUtils.isLogEnabled)
                LogUtils.d(
                    "定位相关： 高德 最终定位数据：是否是地图->${isMap}" +
                            ",provider = ${loc.provider} " +
                            ",精度=${LocationUtils.lastLocation!!.accuracy}" +
                            ", ${LocationUtils.lastLocation} "
                )

            LocationUtils.lastLatLng = mylocation
            LocationUtils.lastLocation?.let {
                // Subscribers get an isMap-to-location pair; the direct callback gets only the
                // location.
                EventBus.get("LOCATION_SUCCESS").post(isMap to it)
                callback?.invoke(it)
            }
        }

        /**
         * stop passes null here, so a fix that arrives late after stopping updates LocationUtils
         * but reaches no callback.
         */
        fun setCallback(call: ((Location) -> Unit)?) {
            this.callback = call
        }

        override fun onLocationChanged(loc: AMapLocation) {
            super.onLocationChanged(loc)
            onMyLocationChange(loc)
        }

        override fun onMyLocationChange(loc: Location) {
            super.onMyLocationChange(loc)
            handle(loc, false)
        }
    }

    /**
     * 主动开始定位
     */
    override fun start(statusCall: ((success: Boolean) -> Unit)?): ILocManage {
        // The base class handles the statusCall first, then this class does the AMap-specific
        // start.
        super.start(statusCall)
        myStart(statusCall)
        return this
    }

    /**
     * 停止定位
     */
    override fun stop() {
        super.stop()
        locationListener?.setCallback(null)
        // When no session exists, the client is left untouched and the method returns after the
        // base stop.
        locationListener ?: return
        //停止定位
        locationClient.stopLocation()
        locationListener = null
    }

    companion object {
        /**
         * Missing address fields become empty strings. The first field joins province, city and
         * district. The second strips those three names from the formatted address, so province P,
         * city C, district D and "PCDRoad 1" give "Road 1". The road and postcode come from the
         * first road and first POI.
         */
        private fun buildAddress(address: RegeocodeAddress): AddressCodingData {
            val prs = "${address.province ?: ""}${address.city ?: ""}${address.district ?: ""}"
            return AddressCodingData(
                prs,
                (address.formatAddress ?: "")
                    .replace(address.city ?: "", "")
                    .replace(address.province ?: "", "")
                    .replace(address.district ?: "", ""),
                address.country ?: "",
                address.province ?: "",
                address.city ?: "",
                address.district ?: "",
                address.roads.getOrNull(0)?.name ?: "",
                address.pois?.firstOrNull()?.postcode ?: ""
            )
        }

        /**
         * 逆地理编码
         */
        suspend fun getFanGeocode(
            gpsLatlng: MyLatLng
        ): AddressCodingData? = withContext(f()) {
            // Builds a new search object per call and queries synchronously on the dispatcher
            // returned by f().
            val geocoderSearch = GeocodeSearch(AppUtils.getApp())
            val latlng = LatLonPoint(gpsLatlng.latitude, gpsLatlng.longitude)
            // 逆地理编码
            // 第一个参数表示一个Latlng(传入地址对应的经纬度)
            // 第二参数表示范围多少米
            // 第三个参数表示是火系坐标系还是GPS原生坐标系
            val result =
                geocoderSearch.getFromLocation(RegeocodeQuery(latlng, 100F, GeocodeSearch.GPS))
            // A null result gives a null return, so callers must handle a missing address.
            if (result == null) {
                null
            } else {
                val address = buildAddress(result)
                if (LocationUtils.isLogEnabled)
                    LogUtils.b(
                        "定位相关： 高德  反地理编码 gpsLatlng = $gpsLatlng 封装对象：$address \n 原始数据:$result"
                    )
                address
            }
        }
    }
}

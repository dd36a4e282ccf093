/*
 * Keeps a Google Maps marker on the device's position and moves the camera after it, fed by three
 * sources: fixes from an AndroidLocManage, orientation sensor readings, and pairs posted on the
 * EventBus channel "LOCATION_SUCCESS". Fixes pass through onLocationUpdate, which stores
 * lastLocation and then calls moveCamera when the helper reports a MapLocationType, or
 * updateLocationMarker when it does not. The locating, animating, zoomOverride and bearing fields
 * are shared by all of these paths. While locating is false, fixes are dropped. While animating is
 * true, a new camera move is refused unless it is forced. resume registers the sensor and the
 * observer, pause and destroy remove them, and startLocation and stopLocation begin and end the
 * stream of fixes.
 */
package com.pelmenix.ebike.common.utils.map.google

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.image.BitmapUtil
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.AndroidLocManage
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck
import com.pelmenix.ebike.common.utils.map.localtion.ILocManage
import com.pelmenix.ebike.common.utils.map.localtion.LocPriority
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import kotlin.math.abs

class GoogleLocationHandle(val mapHelper: BaseGoogleMapHelp) {

    /**
     * The arrow icon is built once, on first use, by drawing the drawable into an ImageView that
     * has been measured exactly at 36dp square, so the view has a size before it is turned into a
     * bitmap.
     */
    private val locationMarkerViewLazy = lazy {
        val view = ImageView(AppUtils.getApp())
        // 设置测量大小
        val width = 36f
        val height = 36f
        view.measure(
            View.MeasureSpec.makeMeasureSpec(DimensUtils.dp2px(width), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(DimensUtils.dp2px(height), View.MeasureSpec.EXACTLY)
        )
        view.setImageResource(R.drawable.ic_location_centre2)
        val bitmap = BitmapUtil.viewToBitmap(view, 1f)
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
    /**
     * Builds the icon without an arrow in the same way; updateLocationMarker switches to it when
     * neither the sensor nor the fix gives a bearing.
     */
    private val locationMarkerNoArrowLazy = lazy {
        val view = ImageView(AppUtils.getApp())
        // 设置测量大小
        val width = 36f
        val height = 36f
        view.measure(
            View.MeasureSpec.makeMeasureSpec(DimensUtils.dp2px(width), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(DimensUtils.dp2px(height), View.MeasureSpec.EXACTLY)
        )
        view.setImageResource(R.drawable.ic_location_centre_no_arror)
        val bitmap = BitmapUtil.viewToBitmap(view, 1f)
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
    /**
     * Built once, when the first marker is added. The position comes from the helper's current
     * location, or (0,0) if it has none. updateLocationMarker sets the real position and icon
     * right after adding the marker, and the high zIndex draws it above other markers.
     */
    private val markerOptionsLazy = lazy {
        val options = MarkerOptions()
        options.position(mapHelper.getCurrentLocation()?.toGoogleLatLng() ?: LatLng(0.0, 0.0))
        options.anchor(0.5f, 0.5f)
        options.draggable(false)
        options.zIndex(9999f)
        options.icon(locationMarkerNoArrowIcon)
        options
    }

    /**
     * 地图类型
     */
    private val mapLocationType: MapLocationType?
        get() = mapHelper.getLocationType()
    /**
     * 定位处理
     */
    private val locManage: ILocManage by lazy {
        // Asks for continuous GPS and network fixes every 1000ms. A network fix less than 4000ms
        // newer than lastLocation is dropped, so GPS fixes win. For example, with the last fix at
        // 10000ms, a network fix at 13500ms is ignored and one at 14200ms is used.
        AndroidLocManage(
            isOnce = false,
            priority = LocPriority.GPS_NETWORK,
            updateTimeMs = 1000,
            call = {gps ->
                val last = lastLocation
                if (gps.provider ==  "network" && last != null && gps.time - last.time < 4000L) {
                    //网络定位，小于4秒的时间不更新。
                    // 也就是说，小于4秒的时间， 不从网络获取位置，直接GPS获取位置
                } else {
                    // Fixes are used only once the map is ready and locating is on; otherwise they
                    // are discarded and lastLocation stays unchanged.
                    if (mapHelper.isMapReady() && isLocating()) {
                        onLocationUpdate(gps)
                        locationListener.handleLocation(gps, true)
                    }
                }
            }
        )
    }
    /**
     * 定位监听者
     */
    private val locationListener by lazy {
        // Receives each fix that gets past the filter above, through handleLocation.
        AndroidLocManage.MyLocationListener(null, null)
    }
    /**
     * 地图当前是否需要加动画
     */
    private var animating = false
    /**
     * 记录当前地图缩放级别
     */
    private var zoomOverride: Float? = null
    /**
     * 最后一次的定位
     */
    var lastLocation: Location? = null
        /**
         * Written only by onLocationUpdate. It is read by the network filter, by the observer's
         * duplicate check and by the sensor listener.
         */
        private set

    /**
     * 地图定位
     */
    private var locationMarker: Marker? = null
    /**
     * 无方向图标
     */
    private val locationMarkerNoArrowIcon by locationMarkerNoArrowLazy
    /**
     * 图标
     */
    private val locationMarkerIcon by locationMarkerViewLazy
    /**
     * 地图定位的MarkerOptions
     */
    private val markerOptions by markerOptionsLazy
    /**
     * 正在定位
     */
    private var locating: Boolean = false
    /**
     * GPS的警告
     */
    private var gpsWarned: Boolean = false
    /**
     * 方法需要时上报一次
     */
    private val locationObserver = Observer<Pair<Boolean, Location>> { locationResult ->
        if (!locationResult.first) {
            // Acts only on pairs whose first value is false. It forwards a location unless its
            // coordinates equal those of lastLocation, so the first event, when lastLocation is
            // null, always goes through.
            locationResult.second.let {
                val loc = MyLatLng(it.latitude, it.longitude)
                if (loc != lastLocation?.let { it -> MyLatLng(it.latitude, it.longitude) }) {
                    onLocationUpdate(locationResult.second)
                }
            }
        }
    }

    /**
     * Reads the azimuth from TYPE_ORIENTATION. The first reading is always taken. After that, a
     * reading is taken only if it differs by at least 3 degrees from the last accepted one, with
     * NaN counted as 0. For example, after 90 was accepted, 92 is ignored and 93.5 is taken. The
     * difference is not wrapped, so 359 and 1 count as 358 apart.
     */
    private val sensorEventListenerLazy = lazy {
        object : SensorEventListener {

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                // 可以得到传感器实时测量出来的变化值的精度是否有发生变化
            }

            override fun onSensorChanged(event: SensorEvent) {
                if (!mapHelper.isMapReady()) return

                var changed = false
                when (event.sensor.type) {
                    Sensor.TYPE_ORIENTATION -> {
                        val x = event.values[0]
                        // x: 从0~360度，围绕Z轴旋转。0度,表示北方向.
                        if (sensorBearing != null) {
                            var current = sensorBearing
                            if (current?.isNaN() == true) {
                                current = null
                            }
                            if (abs((current ?: 0f) - x) >= 3f) {
                                sensorBearing = x
                                bearing = x
                                changed = true
                            }
                        } else {
                            sensorBearing = x
                            bearing = x
                            changed = true
                        }
                    }
                }
                // An accepted change redraws the marker at lastLocation with isMoveLoaction true,
                // so in the rotating modes the camera turns as well. This needs location
                // permission, locating on and a stored fix.
                if (changed) {
                    if (PermissionUtils.hasPermissions(AppUtils.getApp(), *LocationUtils.permissions)) {
                        if (isLocating() && lastLocation != null) {
                            val location = if (lastLocation != null) lastLocation!! else LocationUtils.lastLocation
                            if (location != null) updateLocationMarker(location, true)
                        }
                    }
                }
            }
        }
    }
    private val sensorEventListener by sensorEventListenerLazy
    /**
     *  传感器得到的方位，用于计算地图刷新精灵位置和地图位置和方向
     */
    private var sensorBearing: Float? = null
    /**
     * 需要更新的方位
     */
    private var bearing: Float? = null

    /**
     * The cast is safe, so with no current activity nothing happens. Throwables are printed and
     * swallowed, so pause and stopLocation still carry on.
     */
    private fun stopSensor() {
        try {
            val sm = currentActivity()?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            sm?.unregisterListener(sensorEventListener)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Registers nothing when the map is not ready yet, so resume must run again after the map is
     * ready. A null activity throws on the cast, and the catch below absorbs that.
     */
    private fun registerSensor() {
        try {
            if (mapHelper.isMapReady()) {
                val sm = currentActivity()?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sm.registerListener(
                    sensorEventListener,
                    sm.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 设置是否在播放动画
     *
     * @param animating
     */
    fun setAnimating(animating: Boolean) {
        this.animating = animating
    }


    /**
     * 设置是否正在定位
     *
     * @param locating
     */
    fun setLocating(locating: Boolean) {
        // Turning locating off also removes the marker from the map.
        this.locating = locating
        if (!locating) removeLocationMarker()
    }

    /**
     * 设置缩放级别
     *
     * @param zoomOverride
     */
    fun setZoomOverride(zoomOverride: Float?) {
        this.zoomOverride = zoomOverride
    }

    /**
     * 开始定位
     */
    @SuppressLint("MissingPermission")
    fun startLocation() {
        // Clears sensorBearing so that the next orientation reading is taken without the 3-degree
        // check.
        sensorBearing = null
        if (!gpsWarned && !GpsCheck.isGpsOpen()) {
            gpsWarned = true
        }
        // Skipped while already locating. Otherwise locManage is started, and the Boolean its
        // start callback reports becomes the locating flag. The sensor is not registered here;
        // resume does that.
        if (!locating) {
            locManage.start {
                setLocating(it)
            }
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        // Removes the marker first, then stops the sensor and the fixes, then clears locating.
        removeLocationMarker()
        stopSensor()
        locManage.stop()
        setLocating(false)
    }

    /**
     * 更新地图Marker精灵，用于表示当前位置
     */
    fun updateLocationMarker(gps: Location, isMoveLoaction: Boolean) {
        // 校验GPS
        val location = MyLatLng(gps.latitude, gps.longitude)
        // Returns early when MyLatLng.check() fails, and also while the map is hidden.
        if (!location.check()) return
        // 如果地图处于隐藏状态，就不需要更新当前定位精灵了
        if (!mapHelper.isResumed()) return
        // The marker is created when first needed. After removeLocationMarker sets it to null, the
        // next call adds a fresh one with the shared options.
        if (locationMarker == null) {
            locationMarker = mapHelper.map.addMarker(markerOptions)
        }
        LogUtils.d("handleLocationMarker  degree = ${bearing}" +
                ",  gps.bearing = ${gps.bearing}" +
                ", cameraPosition.bearing = ${mapHelper.map.cameraPosition.bearing}")
        // The arrow icon is shown when either the sensor bearing or the fix's bearing exists.
        locationMarker?.apply {
            //调整精灵的图片
            if (bearing == null && !gps.hasBearing()) {
                setIcon(locationMarkerNoArrowIcon)
            } else {
                setIcon(locationMarkerIcon)
            }
            // In modes where the camera does not rotate, including a null type, the marker's
            // rotation is taken relative to the map. For example, bearing 90 with camera bearing
            // 30 gives rotation 60. The sensor bearing is used before the GPS bearing, and if
            // neither exists the rotation is left as it is.
            if (mapLocationType != MapLocationType.MOVE_MAP_ROTATE && mapLocationType != MapLocationType.MOVE_MAP_ROTATE_3D) {
                // 移动地图不在锁定，使用精灵方向
                when {
                    bearing != null -> rotation = bearing!! - mapHelper.map.cameraPosition.bearing // gps.degree 需要先减去地图方向  但是我也不知道为啥
                    gps.hasBearing() -> rotation = gps.bearing - mapHelper.map.cameraPosition.bearing // gps.degree 需要先减去地图方向  但是我也不知道为啥
                }
            } else {
                // 地图锁定
                rotation = 0f
                // 移动地图
                if (isMoveLoaction) moveCamera(gps, false, false, 300)
            }
            // The position is set on every call, which replaces the placeholder taken from
            // markerOptions.
            position = location.toGoogleLatLng()
        }
    }

    fun isLocating(): Boolean {
        return locating
    }

    /**
     * 移动地图
     *
     * @param gps
     * @param isLocationMarker  移动地图的同时是否需要同步刷新精灵（用户地图状态为3D和跟随的可能不一样所以需要单独输入isLocationMarker）
     * @param duration 动画毫秒数 0是使用系统默认的
     * @param zoom 需要移动的缩放级别（不传的时候默认使用[zoomOverride]，没有值就使用当前缩放级别）
     */
    fun moveCamera(gps: Location, isLocationMarker: Boolean = true, isForce:Boolean = false, duration: Int = 0, zoom:Float? = null, callback: ((Boolean)->Unit) ?= null) {
        // 如果地图处于隐藏状态，就不需要 移动地图了
        if (!mapHelper.isResumed()) return
        // A forced move clears animating, so it can start while an earlier animation is still
        // running.
        if (isForce) {
            setAnimating(false)
        }
        if (mapHelper.isMapReady() && !animating && mapLocationType != null) {
            // Both outcomes mark the helper as started, report to the caller, and clear animating
            // and zoomOverride, so the next move is allowed and reads the current zoom again.
            val callbackA = object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    //移动地图结束，需要更新地图精灵的位置和方向
                    mapHelper.setStarted(true)
                    callback?.invoke(true)
                    setAnimating(false)
                    setZoomOverride(null)
                }

                override fun onCancel() {
                    mapHelper.setStarted(true)
                    callback?.invoke(false)
                    setAnimating(false)
                    setZoomOverride(null)
                }
            }
            // The zoom is chosen in this order: the explicit argument, then zoomOverride, then the
            // camera's zoom. It is stored so that a forced move during an animation aims for the
            // same target zoom instead of the zoom partway through the animation.
            val newZoom = zoom ?: zoomOverride ?: mapHelper.map.cameraPosition.zoom
            setZoomOverride(newZoom)
            LogUtils.d("newZoom ${newZoom}")
            var cameraUpdate: CameraUpdate? = null
            // The 3D mode adds a 45-degree tilt and a bearing, ROTATE adds only the bearing, and
            // MOVE_MAP only centres and zooms. MOVE_ONE builds an update only before the helper is
            // started, so it moves the camera just once.
            cameraUpdate = when (mapLocationType!!) {
                MapLocationType.MOVE_MAP_ROTATE_3D ->
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(MyLatLng(gps.latitude, gps.longitude).toGoogleLatLng()) // 你所在的位置
                                .tilt(45f)  // 视角, 此值为监视器观察的角度
                                .apply {
                                    // 摄像头的面对目标的方向,设置为true旋转地图会让定位的marker标示始终在上方
                                    if (this@GoogleLocationHandle.bearing != null) bearing(this@GoogleLocationHandle.bearing!!)
                                    else if (gps.hasBearing()) bearing(gps.bearing)
                                }
                                .zoom(newZoom) //level 20 是显示到户
                                .build()
                        )

                MapLocationType.MOVE_MAP_ROTATE ->
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(MyLatLng(gps.latitude, gps.longitude).toGoogleLatLng()) // 你所在的位置
                                .apply {
                                    // 摄像头的面对目标的方向,设置为true旋转地图会让定位的marker标示始终在上方
                                    if (this@GoogleLocationHandle.bearing != null) bearing(this@GoogleLocationHandle.bearing!!)
                                    else if (gps.hasBearing()) bearing(gps.bearing)
                                }
                                .zoom(newZoom) //level 20 是显示到户
                                .build()
                        )

                MapLocationType.MOVE_MAP -> {
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition.Builder()
                                    .target(MyLatLng(gps.latitude, gps.longitude).toGoogleLatLng())
                                    .zoom(newZoom) //level 20 是显示到户
                                    .build()
                            )
                }

                MapLocationType.MOVE_ONE -> {
                    if (!mapHelper.isStarted()) {
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(MyLatLng(gps.latitude, gps.longitude).toGoogleLatLng())
                                .zoom(newZoom) //level 20 是显示到户
                                .build()
                        )
                    } else {
                        null
                    }
                }
            }
            LogUtils.d("开始移动地图0  " + mapLocationType)
            if (cameraUpdate != null) {
                // Before the helper is started, the camera jumps without animation and onFinish is
                // called at once, which marks it started. After that, moves are animated for the
                // given duration, or for the default length when the duration is 0 or less.
                if (!mapHelper.isStarted()) {
                    setAnimating(false)
                    LogUtils.d("开始移动地图3")
                    mapHelper.moveCameraUpdate(cameraUpdate)
                    callbackA.onFinish()
                } else {
                    if (duration > 0) {
                        LogUtils.d("开始移动地图1")
                        mapHelper.map.animateCamera(cameraUpdate, duration, callbackA)
                    } else {
                        LogUtils.d("开始移动地图2")
                        mapHelper.map.animateCamera(cameraUpdate, callbackA)
                    }
                    setAnimating(true)
                }
            } else {
                //如果不需要变化，就清空zoomOverride
                setZoomOverride(null)
            }
            // The marker is refreshed with isMoveLoaction false so that no second camera move is
            // triggered.
            if (isLocationMarker) updateLocationMarker(gps, false)
        } else if (isLocationMarker && mapHelper.isMapReady() && mapLocationType != null) {
            // Reached when the map is ready and a type is set but animating is true, so the marker
            // still follows fixes while the camera is moving.
            updateLocationMarker(gps, false)
        }
    }

    /**
     * 销毁
     */
    fun destroy() {
        // Also unsubscribes the observer, in case pause was not called.
        stopLocation()
        EventBus.get<Pair<Boolean, Location>>("LOCATION_SUCCESS").unObserve(locationObserver)
    }

    /**
     * The parameter hides the property, which is why the assignment uses this. The fix is dropped
     * unless the map is ready and locating is on.
     */
    fun onLocationUpdate(lastLocation: Location) {
        if (mapHelper.isMapReady() && locating) {
            this.lastLocation = lastLocation
            LogUtils.d("Google地图定位成功：" + lastLocation.toString())
            if (mapHelper.getLocationType() != null) {
                // Uses the defaults: the marker is refreshed, the move is not forced, and the
                // animation length is the default.
                moveCamera(lastLocation)
            } else {
                updateLocationMarker(lastLocation, false)
            }
            // Also marks the helper as started on the path without a type, and when the camera
            // move was refused because an animation was running.
            if (!mapHelper.isStarted() && mapHelper.isMapReady()) {
                // 第一次定位成功，定位精灵就移动到当前位置
                mapHelper.setStarted(true)
            }
        }
    }

    /**
     * Must be paired with resume, which adds the same observer and sensor listener that are
     * removed here.
     */
    fun pause() {
        stopSensor()
        EventBus.get<Pair<Boolean, Location>>("LOCATION_SUCCESS").unObserve(locationObserver)
    }

    fun resume() {
        registerSensor()
        // Subscribes the observer to "LOCATION_SUCCESS" after registering the sensor; pause undoes
        // both.
        EventBus.get<Pair<Boolean, Location>>("LOCATION_SUCCESS").observeForeverX(locationObserver)
    }

    /**
     * Setting the field to null makes updateLocationMarker add a new marker next time.
     */
    fun removeLocationMarker() {
        locationMarker?.remove()
        locationMarker = null
    }
}

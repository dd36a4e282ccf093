/*
 * Wraps a Google MapView and its GoogleMap behind the AbsMapView interface, adding camera moves,
 * location following, screenshots and a pixel-per-metre scale. The constructor requests the map
 * asynchronously; once it arrives, the map is stored, UI settings and the camera listener are
 * applied, and queued ready and loaded callbacks run. Most methods check isLocating() before
 * touching map, and the rest wait for it through awaitMap, awaitMapLoaded or onMapCreate. Location
 * following is split between GoogleLocationHandle and LocationUtils, and touch input goes to
 * GoogleMapGestureDetector. Lifecycle calls must be forwarded so the MapView and location handle
 * are created, resumed, paused and destroyed with the host.
 */
package com.pelmenix.ebike.common.utils.map.google

import com.welranor.core.BaseUtils
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.view.MotionEvent

import androidx.lifecycle.lifecycleScope

import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.SphericalUtil
import com.pelmenix.ebike.common.utils.map.AbsMapView
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.MyProjection
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 地图处理帮助类,或者说这是一个封装的地图
 */
abstract class BaseGoogleMapHelp(context: Context) : AbsMapView(context) {
    override lateinit var map: GoogleMap

    /**
     * Created lazily, but the init block reads it at once, so the MapView exists from
     * construction.
     */
    override val view: MapView by lazy {
        MapView(context)
    }

    private var initState = 1
    /**
     * Backs isMyLocationEnabled2; turning it off also clears the location type.
     */
    private var enabled = true
    private val locationHandle: GoogleLocationHandle by lazy { GoogleLocationHandle(this) }
    private val gestureDetector: GoogleMapGestureDetector by lazy { GoogleMapGestureDetector(this) }
    /**
     * Registers the camera listeners when ensureMapInitialized runs and the map exists.
     */
    private val myOnMapCameraChange by lazy { MyOnMapCameraChange(this) }

    init {
        view.getMapAsync {
            onMapReady(it)
        }
    }

    /**
     * 地图准备好了
     */
    private fun onMapReady(googleMap: GoogleMap) {
        setMapReady(true)
        setMapLoaded(true)
        map = googleMap
        // Despite its name, onMapDestroy is where the map is set up here: UI settings, the initial
        // zoom, the first camera move and the move-started listener.
        onMapDestroy()
        //执行等待中的回调，返回true的回调会被移除
        pendingReadyCallbacks.removeAll {
            it.second.invoke(this)
            it.first
        }
        pendingLoadedCallbacks.removeAll {
            it.second.invoke(this)
            it.first
        }
    }

    /**
     * True while the location handle is locating; getCurrentLocation only trusts lastLocation in
     * that state.
     */
    private val isLocationAvailable: Boolean
        get() = locationHandle.isLocating()

    private val lastLocation: Location?
        get() = locationHandle.lastLocation

    override suspend fun getCameraPosition2(): MyCameraPosition? {
        awaitMap()
        val position = map.cameraPosition
        return MyCameraPosition(
            position.target.toMyLatLng(),
            position.zoom,
            position.tilt,
            position.bearing
        )
    }

    /**
     * Resolves with the map's snapshot, or with null when 10 seconds pass first.
     */
    override suspend fun captureScreenshot(): Bitmap? = suspendCancellableCoroutine { continuation ->
        var launchContext: CoroutineContext = EmptyCoroutineContext
        // Adds the shared exception handler so a failure in the timeout coroutine goes there
        // instead of the default handler.
        if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            launchContext += BaseUtils.exceptionHandler!!
        }
        // 设置超时时间（10秒）
        val timeoutJob = view.lifecycleOwner.lifecycleScope.launch(launchContext) {
            delay(10000)
            continuation.resume(null)
        }
        // The snapshot waits for the map; a map that never gets ready leaves the timeout to resume.
        onMapCreate(true) {
            map.snapshot { bitmap ->
                timeoutJob.cancel()
                // Guards against resuming twice when the snapshot arrives after the timeout has
                // already resumed.
                if (!continuation.isCompleted) {
                    continuation.resume(bitmap)
                }
            }
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        onMapCreate { map.setPadding(left, top, right, bottom) }
    }

    override fun ensureMapInitialized() {
        onMapCreate {
            myOnMapCameraChange.registerListeners()
        }
    }

    override fun clearLocationType() {
        super.clearLocationType()
        locationHandle.stopLocation()
    }

    /**
     * Returns false when the map guard fails, the base class refuses, or my-location is off; only
     * the last case also clears the location type and may still apply the zoom.
     */
    override fun startLocation(locationType: MapLocationType, zoom: Float?): Boolean {
        if (!isLocating()) {
            return false
        }
        if (!super.startLocation(locationType, zoom)) {
            return false
        }
        // The first start jumps to the last cached fix from LocationUtils before live updates
        // begin.
        if (isMyLocationEnabled && !isStarted()) {
            //移动到当前位置
            moveCameraLocation(false, zoom)
        }
        if (!isMyLocationEnabled2()) {
            clearLocationType()
            //移动到指定的位置
            if (zoom != null) {
                moveCamera(zoom = zoom)
            }
            return false
        }
        val loc = lastLocation
        // With a live fix the handle centres on it and shows the marker; without one only the zoom
        // changes.
        if (loc != null && isMyLocationEnabled) {
            locationHandle.moveCamera(
                loc,
                isLocationMarker = true,
                zoom = zoom,
            )
        } else {
            //移动到指定的位置
            if (zoom != null) {
                moveCamera(zoom = zoom)
            }
        }
        locationHandle.startLocation()
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Base-class handling wins; the gesture detector only sees events the base class did not
        // consume.
        if (super.dispatchTouchEvent(ev)) {
            return true
        }
        return gestureDetector.dispatchTouchEvent(ev)
    }

    /**
     * Returns early when the map guard fails, so none of the setup below runs.
     */
    override fun onMapDestroy() {
        if (!isLocating()) {
            return
        }
        initUiSettings()
        map.moveCamera(CameraUpdateFactory.zoomTo(zoom))
        if (isResumed()) {
            // Centres on the user once only if the host is already resumed.
            startLocation(MapLocationType.MOVE_ONE)
        }
        map.setOnCameraMoveStartedListener { onCameraMoveStarted(it) }
    }

    /**
     * 移动或者动画google地图
     */
    fun animateCamera(cameraUpdate: CameraUpdate, onComplete: ((Boolean) -> Unit)? = null) {
        // Does nothing, and never calls onComplete, when the map guard fails.
        if (!isLocating()) {
            return
        }
        map.animateCamera(cameraUpdate, object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                onComplete?.invoke(true)
            }

            override fun onCancel() {
                onComplete?.invoke(false)
            }
        })
    }

    /**
     * 移动或者动画google地图
     */
    fun moveCameraUpdate(cameraUpdate: CameraUpdate) {
        if (!isLocating()) {
            return
        }
        map.moveCamera(cameraUpdate)
    }

    override fun moveCamera(
        gpsLatLng: MyLatLng?,
        isAnim: Boolean,
        zoom: Float?,
        maxZoom: Float?,
        b: ((Boolean) -> Unit)?
    ) {
        if (!isLocating()) {
            b?.invoke(false)
            return
        }
        var zoom = zoom
        // maxZoom acts as a lower bound on the current zoom: at current zoom 12 and maxZoom 15 the
        // camera goes to 15, while at 17 the passed zoom, or the present one, is kept.
        if (maxZoom != null) {
            if (maxZoom > currentZoom) {
                zoom = maxZoom
            }
        }
        val update = if (gpsLatLng != null) {
            // Builds a full position so tilt and bearing stay as they are while the target and
            // zoom change.
            val position = CameraPosition.Builder().target(gpsLatLng.toGoogleLatLng())
            position.zoom(zoom ?: map.cameraPosition.zoom)
            position.tilt(map.cameraPosition.tilt)
            position.bearing(map.cameraPosition.bearing)
            CameraUpdateFactory.newCameraPosition(position.build())
        } else {
            CameraUpdateFactory.zoomTo(zoom ?: map.cameraPosition.zoom)
        }
        if (isAnim) {
            map.animateCamera(
                update, object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        // The 50 ms delay posts the callback after the camera has settled, so b
                        // does not run inside the map's own animation callback.
                        view.postDelayed({
                            b?.invoke(true)
                        }, 50)
                    }

                    override fun onCancel() {
                        view.postDelayed({
                            b?.invoke(false)
                        }, 50)
                    }
                }
            )
        } else {
            map.moveCamera(update)
            // An instant move always reports true.
            b?.invoke(true)
        }
    }

    private fun onCameraMoveStarted(reason: Int) {
        // Only user drags trigger a follow restart; camera moves made by code do not.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            //拖动地图的时候
            startLocation(MapLocationType.MOVE_ONE)
        }
    }

    override val currentZoom: Float
        get() = if (isLocating()) {
            map.cameraPosition.zoom
        } else {
            zoom
        }

    /**
     * 获取当前位置的的经纬度(如果定位中获取的是定位的经纬度，否则获取上一个地点)
     */
    fun getCurrentLocation(): MyLatLng? {
        // The handle's fix is used only while it is locating; otherwise the process-wide last
        // position from LocationUtils is returned, which may be null.
        val location = lastLocation
        //优先使用缓存的数据
        return if (isLocationAvailable && location != null) {
            MyLatLng(location.latitude, location.longitude)
        } else {
          return LocationUtils.lastLatLng
        }
    }


    override fun isMyLocationEnabled2(): Boolean = enabled

    override fun onCreate() {
        super.onCreate()
        view.onCreate(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // map.clear() is skipped when the map guard fails, because map may not have been assigned
        // yet.
        if (isLocating()) {
            map.clear()
        }
        locationHandle.destroy()
        // Errors from tearing down the MapView are swallowed so destruction always completes.
        try {
            view.onDestroy()
            view.removeAllViews()
        } catch (e: Throwable) {
        }
    }

    override fun onPause() {
        super.onPause()
        view.onPause()
        locationHandle.pause()
    }

    override fun onResume() {
        super.onResume()
        view.onResume()
        locationHandle.resume()
    }

    override fun onStart() {
        super.onStart()
        view.onStart()
    }

    override fun onStop() {
        super.onStop()
        view.onStop()
    }

    override fun setMyLocationEnabled2(value: Boolean) {
        enabled = value
        if (!value) {
            //关闭了
            clearLocationType()
        }
    }

    override fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean) {
        // The custom detector and the map's own pinch-zoom are exclusive: enabling one disables
        // the other.
        gestureDetector.enabled = isGestureScaleByMapCenter
        // Before the map exists only the detector flag is set; initUiSettings later applies the
        // same rule when the map is ready.
        if (this::map.isInitialized) {
            map.uiSettings.isZoomGesturesEnabled = !isGestureScaleByMapCenter
        }
    }

    override fun moveCameraLocation(
        isAnim: Boolean,
        zoom: Float?,
        onComplete: ((Boolean) -> Unit)?
    ) {
        if (!isLocating()) {
            onComplete?.invoke(false)
            return
        }
        // Uses the cached position, not the live handle, and falls back to the stored zoom when
        // none is given.
        val location = LocationUtils.lastLatLng
        if (location != null && location.check()) {
            moveCamera(location, isAnim, zoom ?: this.zoom) {
                if (!LocationUtils.isLocationEnabled()) {
                    //定位不可用时，标记已经定位过
                    setStarted(true)
                }
                onComplete?.invoke(it)
            }
        } else {
            // A missing or failed cached position reports false without moving the camera.
            onComplete?.invoke(false)
        }
    }

    /**
     * 初始化设置
     */
    private fun initUiSettings() {
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isRotateGesturesEnabled = true
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isZoomGesturesEnabled = !gestureDetector.enabled
        map.uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false
    }

    /**
     * Returns how many screen pixels one metre spans at the camera centre: a point 100 m north is
     * projected and the pixel distance is divided by 100, so 250 px gives 2.5.
     */
    override suspend fun getPixelPerScale(): Float {
        awaitMapLoaded()
        val cameraPosition = getCameraPosition2()
        // Uses the camera target first, then the current location; with neither the scale is 0.
        val centerLatLng =
            cameraPosition?.target ?: getCurrentLocation() ?: return 0f
        // 以中心点向北偏移100米的点计算像素距离
        val targetLatLng =
            SphericalUtil.computeOffset(centerLatLng.toRawLatLng(), 100.0, 0.0)
        // getProjection2 is called once per point, and each call may wait up to five seconds.
        val pointCenter = getProjection2()?.getGoogleProjection()?.toScreenLocation(centerLatLng.toRawLatLng())
        val pointTarget = getProjection2()?.getGoogleProjection()?.toScreenLocation(targetLatLng)
        LogUtils.d("计算地图对应屏幕像素1：endLatLng = ${targetLatLng} startLatLng = ${centerLatLng.toRawLatLng()}   startPoint = $pointCenter,endPoint = $pointTarget")

        if (pointCenter != null && pointTarget != null) {
            val juliPixel =
                sqrt(abs(pointCenter.y - pointTarget.y).toDouble().pow(2.0) + abs(pointCenter.x - pointTarget.x).toDouble().pow(2.0)) / 100f
            LogUtils.d("计算地图对应屏幕像素2：juliPixel = $juliPixel")
            return juliPixel.toFloat()
        }
        // A missing projection also yields 0, so callers must treat 0 as unknown.
        return 0f
    }

    override suspend fun getProjection2(): MyProjection? {
        awaitMapLoaded()
        // Retries 10 times with a 500 ms pause, about five seconds in all, until the map has a
        // visible region; otherwise returns null.
        var i = 10
        while (i > 0) {
            val projection = MyProjection(googleObj = map.projection)
            if (projection.getVisibleRegion() != null) {
                return projection
            }
            delay(500)
            i--
        }
        return null
    }
}

/*
 * Wraps an AMap TextureMapView as the AbsMapView implementation, and ties map setup, camera moves
 * and the "my location" blue dot to the shared location helpers. Construction marks the map ready,
 * drains the queued ready callbacks and later the queued loaded callbacks. It then runs
 * onMapDestroy, which sets UI options, zoom, a first startLocation and the touch listener.
 * startLocation writes the chosen follow mode into the lazily built myLocationStyle and registers
 * this object for fixes. onMyLocationChange then moves the camera on the first valid fix and turns
 * location display off while the owner is not resumed.
 */
package com.pelmenix.ebike.common.utils.map.gao

import com.welranor.core.BaseUtils
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.MyLocationStyle
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.ui.extend.activityOrNull
import com.welranor.utils.ui.extend.lifecycleOwner
import com.welranor.utils.ui.extend.windowRenderFps
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.AbsMapView
import com.pelmenix.ebike.common.utils.map.IMapHelp
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.MyProjection
import com.pelmenix.ebike.common.utils.map.localtion.AMapLocManage
import com.pelmenix.ebike.common.utils.map.localtion.AMapMockLocationSource
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BaseGaoMapHelp(context: Context) :
    AbsMapView(context),
    AMap.OnMyLocationChangeListener {
    /**
     * Created from the view on first access, so the lazy view is always built first.
     */
    override val map: AMap by lazy { view.map }
    override val view: TextureMapView by lazy {
        TextureMapView(context)
    }
    private var renderMode = 2

    private var locationEnabled2: Boolean = true

    private val myOnMapCameraChange: MyOnMapCameraChange by lazy { MyOnMapCameraChange(this) }
    /**
     * Built once and shared; startLocation later changes its location type in place before
     * reassigning it to the map.
     */
    val myLocationStyle: MyLocationStyle by lazy {
        val scale = map.scalePerPixel
        MyLocationStyle().apply {
            //自定义定位点的展示效果
            // 创建 ImageView 并设置背景图片
            val imageView =
                ImageView(AppUtils.getApp()).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            DimensUtils.dp2px(36f),
                            DimensUtils.dp2px(36f),
                        )
                    setImageResource(R.drawable.ic_location_centre2)
                }
            // 将自定义 View 转换为 BitmapDescriptor
            myLocationIcon(BitmapDescriptorFactory.fromView(imageView))
            // When no type is set yet this falls back to MOVE_ONE; the enum-to-int mapping is
            // repeated in startLocation and both must stay in step.
            myLocationType(
                when (getLocationType() ?: MapLocationType.MOVE_ONE) {
                    MapLocationType.MOVE_ONE ->
                        5
                    MapLocationType.MOVE_MAP ->
                        2
                    MapLocationType.MOVE_MAP_ROTATE ->
                        4
                    MapLocationType.MOVE_MAP_ROTATE_3D ->
                        3
                },
            )
            // 连续万户模式下 移动距离小于1000 不会回调，所以需要设置时间间隔(默认间隔就是 1000)
            interval(1000)
            //设置定位的精度圈边框与填充色
            strokeWidth(DimensUtils.dp2px(4).toFloat())
            strokeColor(0x33FFFFFF)
            radiusFillColor(0x33006EFF)
            //设置是否显示定位小蓝点， 用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后，图面上不再有定位蓝点的概念，
            // 但是会持续回调位置信息 , 默认true
            showMyLocation(true)
        }
    }

    init {
        setMapReady(true)
        // Matches the map's render rate to the window's refresh rate when the context resolves to
        // an activity.
        activityOrNull(context)?.window?.windowRenderFps()?.let {
            map.setRenderFps(it.toInt())
        }
        // Each pending callback runs now, but only entries whose first flag is true are removed;
        // entries flagged false stay in the list and run again on the next drain.
        pendingReadyCallbacks.removeAll {
            it.second.invoke(this)
            it.first
        }
        // Loaded callbacks wait for this event, not the constructor, because the map's UiSettings
        // are not usable until the map has loaded.
        map.setOnMapLoadedListener {
            // 地图定位 第一次时间 直接回调会报 UiSettings未初始化异常
            setMapLoaded(true)
            pendingLoadedCallbacks.removeAll {
                it.second.invoke(this)
                it.first
            }
        }
        // Despite its name, onMapDestroy here performs the initial setup and must run after the
        // listeners above are attached.
        onMapDestroy()
    }

    val myLocationListener: AMapLocManage.MyLocationListener by lazy { AMapLocManage.MyLocationListener() }

    override fun isMyLocationEnabled2(): Boolean = locationEnabled2

    /**
     * Turning the flag off also tears down the location layer at once; turning it on takes effect
     * only on the next startLocation.
     */
    override fun setMyLocationEnabled2(value: Boolean) {
        locationEnabled2 = value
        if (!value) {
            clearLocationType()
        }
    }

    override fun ensureMapInitialized() {
        myOnMapCameraChange.register()
    }
    override fun clearLocationType() {
        super.clearLocationType()
        // The map's location layer is only touched when location permissions are granted.
        if (PermissionUtils.hasPermissions(AppUtils.getApp(), *LocationUtils.permissions)) {
            map.isMyLocationEnabled = false
            map.setOnMyLocationChangeListener(null)
        }
    }

    override fun onMapCreate(isOne: Boolean, value: (IMapHelp) -> Unit) {
        value.invoke(this)
    }
    fun initUiSettings() {
        //控制是否显示缩放级别
        map.uiSettings.isScaleControlsEnabled = true
        //控制是否显示定位按钮
        map.uiSettings.isMyLocationButtonEnabled = false
        //控制是否显示缩放按钮,默认为Android平台true、iOS平台false
        map.uiSettings.isZoomControlsEnabled = false
        //默认为true,表示是否允许地图旋转手势
        map.uiSettings.isRotateGesturesEnabled = true
        //设置是否允许手势缩放、移动、旋转、倾斜
        map.uiSettings.setAllGesturesEnabled(isMapReady())
    }

    override fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean) {
        // 地图手势缩放是以地图中心缩放，否则以手指缩放
        map.uiSettings.setGestureScaleByMapCenter(isGestureScaleByMapCenter)
        // Screen-centre zooming is kept in step with gesture scaling, so buttons and pinches use
        // the same anchor.
        map.uiSettings.setZoomInByScreenCenter(isGestureScaleByMapCenter)
    }

    override fun onCreate() {
        super.onCreate()
        // A null bundle means no saved map state is restored.
        view.onCreate(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map's overlays are cleared and this listener is removed before the view is
        // destroyed.
        map.clear()
        map.removeOnMyLocationChangeListener(this)
        // Exceptions from view teardown are caught so that onDestroy always returns.
        try {
            view.onDestroy()
            //内部缓冲区的 bitmap 链表
            view.removeAllViews()
        } catch (e: Throwable) {
        }
    }

    override fun onMyLocationChange(location: Location) {
        // Every fix goes to the shared listener first, whatever happens after.
        myLocationListener.handle(location, true)
        // 地图第一次加载并且没有开始过地图，开始定位
        // 第一次立即定位
        if (isMyLocationEnabled && !isStarted()) {
            // Only a fix that passes check() moves the camera, and started is set only once that
            // non-animated move completes, so later fixes skip this block.
            LocationUtils.lastLatLng?.takeIf { gpsLatLng ->
                gpsLatLng.check()
            }?.let { gpsLatLng ->
                moveCamera(gpsLatLng = gpsLatLng, isAnim = false) {
                    setStarted(true)
                }
            }
        }
        // Fixes that arrive while the owner is not resumed switch the location layer off until
        // startLocation runs again.
        if (!isResumed() && isMyLocationEnabled2()) {
            // 不可见的时候关闭
            clearLocationType()
        }
    }

    override fun onPause() {
        super.onPause()
        view.onPause()
    }

    override fun onResume() {
        super.onResume()
        view.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override val currentZoom: Float
        get() = map.cameraPosition.zoom

    override suspend fun getCameraPosition2(): MyCameraPosition {
        awaitMapLoaded()
        val cameraPosition = map.cameraPosition
        return MyCameraPosition(
            cameraPosition.target.toMyLatLngFromAMap(),
            cameraPosition.zoom,
            cameraPosition.tilt,
            cameraPosition.bearing,
        )
    }

    /**
     * Polls up to 10 times, 500 ms apart, because the visible region can be missing right after
     * load; with no region this returns null after about 5 seconds.
     */
    override suspend fun getProjection2(): MyProjection? {
        // 有时可视区域没有值 等一会进行重试
        awaitMap()
        for (index in 1..10) {
            MyProjection(map.projection).takeIf { it.getVisibleRegion() != null }
                ?.let {
                    return it
                }
            delay(500)
        }
        return null
    }

    override fun startLocation(locationType: MapLocationType, zoom: Float?): Boolean {
        // The base class can refuse the start; the map is then left untouched.
        if (!super.startLocation(locationType, zoom)) return false
        // 检测 GPS 与精度权限
        if (isMyLocationEnabled && !isStarted()) {
            // 第一次开始，立即移动
            moveCameraLocation(
                isAnim = false,
                zoom = zoom,
            )
        }
        // The camera may already have jumped to the last fix even when this returns false.
        if (!isMyLocationEnabled2()) {
            clearLocationType()
            return false
        }
        myLocationStyle.myLocationType(
            when (locationType) {
                MapLocationType.MOVE_ONE ->
                    5
                MapLocationType.MOVE_MAP ->
                    2
                MapLocationType.MOVE_MAP_ROTATE ->
                    4
                MapLocationType.MOVE_MAP_ROTATE_3D ->
                    3
            },
        )
        map.myLocationStyle = myLocationStyle
        // Mock source, enabling and listener registration all happen in the callback that
        // LocationUtils.startLocation receives.
        LocationUtils.startLocation {
            // 模拟定位
            MockLocationUtils.getMockLocation()?.let {
                map.setLocationSource(AMapMockLocationSource(map))
            }
            map.isMyLocationEnabled = true
            map.setOnMyLocationChangeListener(this)
        }
        // The zoom is applied with moveCamera, immediately and without animation, in addition to
        // any zoom passed to the camera jump above.
        if (zoom != null) {
            map.moveCamera(
                CameraUpdateFactory.zoomTo(zoom),
            )
        }
        return true
    }

    /**
     * With no stored fix, or one that fails check(), the camera stays put and onComplete receives
     * false.
     */
    override fun moveCameraLocation(isAnim: Boolean, zoom: Float?, onComplete: ((Boolean) -> Unit)?) {
        val gpsLatLng = LocationUtils.lastLatLng
        if (gpsLatLng != null && gpsLatLng.check()) {
            moveCamera(
                LocationUtils.lastLatLng!!,
                isAnim,
                zoom ?: this.zoom,
                onComplete = { isFinish ->
                    if (!LocationUtils.isLocationStarted) {
                        // Started is set only when LocationUtils reports that location has not
                        // started yet.
                        setStarted(true)
                    }
                    onComplete?.invoke(isFinish)
                },
            )
        } else {
            onComplete?.invoke(false)
        }
    }

    override suspend fun captureScreenshot(): Bitmap? =
        suspendCancellableCoroutine { cont ->
            // 统一使用协程处理线程，借助 Lifecycle 自动管理生命周期
            val lifecycleScope = view.lifecycleOwner.lifecycleScope
            var launchContext: CoroutineContext = EmptyCoroutineContext
            // The global handler is added when BaseUtils has one and the context lacks its own, so
            // a failure in the timeout job reaches that handler.
            if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                launchContext += BaseUtils.exceptionHandler!!
            }
            // Timeout: if no screenshot callback arrives within 10 seconds, the caller gets null.
            val delayJob =
                lifecycleScope.launch(launchContext) {
                    delay(10000)
                    // 10秒后拿不到截图则返回 null
                    cont.resume(null)
                }
            map.getMapScreenShot(
                object : AMap.OnMapScreenShotListener {
                    // The single-argument callback is ignored; only the overload with the extra
                    // int resolves the call.
                    override fun onMapScreenShot(p0: Bitmap?) {
                    }

                    override fun onMapScreenShot(
                        bitmap: Bitmap?,
                        p1: Int,
                    ) {
                        // Cancelling the timer and checking isCompleted keep the continuation from
                        // being resumed twice.
                        delayJob.cancel()
                        if (!cont.isCompleted) {
                            if (bitmap != null) {
                                cont.resume(bitmap)
                            } else {
                                // A null bitmap from the map surfaces as a NullPointerException to
                                // the caller.
                                cont.resumeWithException(NullPointerException())
                            }
                        }
                    }
                },
            )
        }

    override fun onMapDestroy() {
        initUiSettings()
        // 在适合的时机修改缩放等级
        map.animateCamera(
            CameraUpdateFactory.zoomTo(zoom),
        )
        // 定位小蓝点允许显示
        startLocation(MapLocationType.MOVE_ONE) // 地图初始化时 显示定位信息但不移动地图位置。
        map.setOnMapTouchListener { event ->
            onMapTouched(event)
        }
    }

    private fun onMapTouched(event: MotionEvent) {
        // Any touch marks the camera change as user-driven and resets the follow mode to MOVE_ONE.
        myOnMapCameraChange.userTouch = true
        startLocation(MapLocationType.MOVE_ONE)
    }

    override suspend fun getPixelPerScale(): Float {
        awaitMap()
        // Reciprocal of the map's scale per pixel: a scalePerPixel of 0.5 gives 2.
        return 1 / map.scalePerPixel
    }

    override fun moveCamera(gpsLatLng: MyLatLng?, isAnim: Boolean, zoom: Float?, maxZoom: Float?, onComplete: ((Boolean) -> Unit)?) {
        // maxZoom wins only when it is above the current zoom. For example, with current 12,
        // maxZoom 15 and zoom 17 the result is 15; with current 16 it is 17.
        val newZoom =
            if (maxZoom != null && maxZoom > currentZoom) {
                maxZoom
            } else {
                zoom
            }
        // A null newZoom keeps the camera's present zoom. Without a target only the zoom changes
        // and the centre stays.
        val ca =
            if (gpsLatLng != null) {
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(gpsLatLng.toAMapLatLng())
                        .zoom(newZoom ?: map.cameraPosition.zoom).build(),
                )
            } else {
                CameraUpdateFactory.zoomTo(newZoom ?: map.cameraPosition.zoom)
            }
        // Animated moves report true on finish and false if cancelled. Instant moves report true
        // synchronously, right after moveCamera.
        if (isAnim) {
            map.animateCamera(
                ca,
                object : AMap.CancelableCallback {
                    override fun onFinish() {
                        onComplete?.invoke(true)
                    }

                    override fun onCancel() {
                        onComplete?.invoke(false)
                    }
                },
            )
        } else {
            map.moveCamera(ca)
            onComplete?.invoke(true)
        }
    }
}

/*
 * A FrameLayout that holds one map implementation at a time, a GoogleMapHelp or a GaoMapHelp
 * chosen by a type number, and forwards the ICommonMap, drawing, camera and lifecycle calls to it
 * through mapViewHelp. Construction reads the optional xmap_type attribute, builds the helper and,
 * inside the e block, subscribes to two EventBus keys and registers this view as a lifecycle
 * observer. A "MAP_CHANG" event rebuilds the helper, copies state from the previous one and brings
 * the new one up to the owner's current lifecycle state. Most drawing and camera calls are handed
 * to the helper's onMapCreate through runOnMapHelp rather than run at once.
 */
package com.pelmenix.ebike.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import com.amap.api.maps.AMap
import com.welranor.core.mvvm.SimpleLifecycleObserver
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.extend.e
import com.welranor.utils.ui.extend.j
import com.google.android.gms.maps.GoogleMap
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.AbsMapView
import com.pelmenix.ebike.common.utils.map.ICommonMap
import com.pelmenix.ebike.common.utils.map.IMapHelp
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.MyLatLngBounds
import com.pelmenix.ebike.common.utils.map.MyProjection
import com.pelmenix.ebike.common.utils.map.MyVisibleRegion
import com.pelmenix.ebike.common.utils.map.gao.GaoMapHelp
import com.pelmenix.ebike.common.utils.map.google.GoogleMapHelp
import com.pelmenix.ebike.common.utils.map.localtion.GpsCheck
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils

/** 地图控件，根据地图类型加载Google地图或高德地图 */
class XMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SimpleLifecycleObserver, ICommonMap {

    /**
     * Set only when the layout gives xmap_type; while null, currentType reads MapUtils.mapType on
     * every access.
     */
    var xmapType: Int? = null
    /**
     * Every forwarding member reads this, so createMapHelper in init must run before any of them;
     * in edit mode it is never initialised.
     */
    lateinit var mapViewHelp: IMapHelp
    init {
        with(AppUtils) { initAppEditMode() }
        // In the layout editor no attributes are read, no helper is created and nothing is
        // subscribed.
        if (!isInEditMode) {
            context.obtainStyledAttributes(attrs, R.styleable.XMapView).apply {
                if (hasValue(R.styleable.XMapView_xmap_type)) {
                    // The default passed here is never used, because hasValue has already
                    // confirmed the attribute is present.
                    xmapType = getInt(R.styleable.XMapView_xmap_type, MapUtils.mapType)
                }
            }.recycle()
            createMapHelper()
            // The block's `it` supplies both the owner for observeX and the lifecycle this view is
            // added to.
            e {
                //位置权限获取成功
                EventBus.get("LOCATION_PERMISSON_SUCCESS").observeX(it) {
                    // Only onMapDestroy is called; mapViewHelp keeps pointing to the same helper
                    // object.
                    mapViewHelp.onMapDestroy()
                }
                //地图切换了
                EventBus.get("MAP_CHANG").observeX(it) {
                    //重新动态加载
                    createMapHelper()
                }
                //添加生命周期的绑定
                it.lifecycle.addObserver(this)
            }
        }
    }

    /** 初始化一个地图 */
    private fun createMapHelper() {
        if (isInEditMode) return
        if (::mapViewHelp.isInitialized) {
            mapViewHelp.onDestroy()
        }
        removeAllViews()
        //类型1：Google地图，其他：高德地图
        val mapView: AbsMapView = if (currentType == 1) GoogleMapHelp(context) else GaoMapHelp(context)
        if (::mapViewHelp.isInitialized) {
            // The copy is taken from the old helper after its onDestroy has already run.
            mapView.copyStateFrom(mapViewHelp)
        }
        // -1, -1 is MATCH_PARENT for both width and height, so the map fills this layout.
        addView(mapView.view, -1, -1)
        //生命周期绑定
        j()?.run {
            // Observer callbacks for states that have already passed are not delivered again, so
            // they are replayed by hand; a switch while RESUMED calls onCreate, onStart and
            // onResume in that order. If j() yields null, none of them run here.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                mapView.onCreate()
            }
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                mapView.onStart()
            }
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                mapView.onResume()
            }
        }
        // Assigned last, so mapViewHelp still refers to the old helper during the setup above.
        mapViewHelp = mapView
    }

    /** 地图是否已经准备好 */
    val isMapReady: Boolean
        get() = mapViewHelp.isLocating()

    /** 当前坐标点是否在可见范围内 */
    suspend fun checkPointExist(gpsLatLng: MyLatLng): Boolean {
        // Waits for the map first; if the bounds are null the result is false.
        mapViewHelp.awaitMap()
        return getLatLngBounds().run {
            this?.containsLocation(gpsLatLng) ?: false
        }
    }

    /** 获取当前视角范围的边界 */
    override suspend fun getLatLngBounds(): MyLatLngBounds? {
        // Both region getters go through the projection, so a null projection gives null.
        return getProjection2()?.getVisibleRegion()?.latLngBounds
    }

    /** 获取可见范围的多边形 */
    override suspend fun getVisibleRegion(): MyVisibleRegion? {
        return getProjection2()?.getVisibleRegion()
    }

    /** 地图的默认设置：显示我的位置 */
    fun initMapSettings() {
        mapViewHelp.setMyLocationEnabled2(true)
    }

    /** 设置地图只是看的 */
    fun setLook() {
        // Deferred through runOnMapHelp, so the flags are applied once the helper runs the block.
        runOnMapHelp {
            mapViewHelp.isTouchEnable = false
            mapViewHelp.setMyLocationEnabled2(false)
        }
    }

    /** 开始定位 */
    fun startLocation(type: MapLocationType? = null, zoom: Float? = null) {
        GpsCheck.checkGps {
            // An explicit zoom wins; otherwise MOVE_MAP_ROTATE_3D gets MapUtils.maxZoom and any
            // other type gets MapUtils.defaultZoom.
            val zoomValue = zoom ?: (if (type == MapLocationType.MOVE_MAP_ROTATE_3D) MapUtils.maxZoom else MapUtils.defaultZoom)
            // With no type, the camera zoom follows the mode being toggled to: currently not 3D
            // gives maxZoom, because the switch will be to 3D; currently 3D gives defaultZoom.
            val zoom2 = type?.let { zoomValue } ?: (if (mapViewHelp.getLocationType() != MapLocationType.MOVE_MAP_ROTATE_3D) MapUtils.maxZoom else MapUtils.defaultZoom)
            moveCameraLocation(isAnim = true, zoom = zoom2) {
                // The location mode starts only in the camera-move callback, and the Boolean it
                // receives is ignored.
                if (type != null) {
                    mapViewHelp.startLocation(type, zoomValue)
                } else {
                    //自动切换
                    if (mapViewHelp.getLocationType() != MapLocationType.MOVE_MAP_ROTATE_3D) {
                        mapViewHelp.startLocation(
                            MapLocationType.MOVE_MAP_ROTATE_3D,
                            MapUtils.maxZoom
                        )
                    } else {
                        mapViewHelp.startLocation(MapLocationType.MOVE_MAP_ROTATE, MapUtils.defaultZoom)
                    }
                }
            }
        }
    }

    /** 获取可见范围的半径 */
    suspend fun visibleRadius(): Float {
        // Returns 0f when the bounds are not available.
        return getLatLngBounds()?.getRadius() ?: 0f
    }

    /** 获取当前地图上所有标记点的Key */
    override val markerKeys: List<Any>
        get() = mapViewHelp.markerKeys

    /** 截图 */
    override suspend fun captureScreenshot(): Bitmap? {
        return mapViewHelp.captureScreenshot()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // When the helper consumes the event, the parent is left untouched and super is not
        // called.
        if (mapViewHelp.dispatchTouchEvent(ev)) return true
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops ancestors from intercepting while a gesture is on the map and releases
                // them on ACTION_UP.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Re-read on each access, so createMapHelper picks up a changed MapUtils.mapType when xmapType
     * is null.
     */
    val currentType: Int
        get() = xmapType ?: MapUtils.mapType

    override val currentZoom: Float
        get() = mapViewHelp.currentZoom

    /** 当前定位点 */
    val location: MyLatLng?
        get() = LocationUtils.lastLatLng

    /** 移动地图的视角，最佳适配效果.
     *
     * @param gpsPoints 要移动的这些点的地理信息
     * @param anim 是否有动画
     */
    override fun showCenterPoint(gpsPoints: List<MyLatLng>, anim: Boolean, padding: Int?) {
        // Fits the camera to the points once the helper runs the block.
        runOnMapHelp {
            mapViewHelp.showCenterPoint(gpsPoints, anim, padding)
        }
    }

    /** 移动摄像头，到目标点
     *
     * @param gpsLatLng 目标点的地理信息
     * @param isAnim 是否有动画
     * @param zoom 移动到目标点的缩放级别
     * @param onComplete 移动完成的监听
     */
    override fun moveCamera(
        gpsLatLng: MyLatLng?,
        isAnim: Boolean,
        zoom: Float?,
        maxZoom: Float?,
        onComplete: ((Boolean) -> Unit)?
    ) {
        // Forwarded through runOnMapHelp, so onComplete fires only after the helper has run the
        // block.
        runOnMapHelp {
            mapViewHelp.moveCamera(gpsLatLng, isAnim, zoom, maxZoom, onComplete)
        }
    }

    override suspend fun getProjection2(): MyProjection? {
        return mapViewHelp.getProjection2()
    }

    /**
     * 绘制圆圈
     *
     * @param center 位置
     * @param radiusVar 半径
     */
    override fun drawCircle(key: Any, radiusVar: Float, center: MyLatLng?, color: Int) {
        runOnMapHelp {
            mapViewHelp.drawCircle(key, radiusVar, center, color)
        }
    }

    /** 添加/更新标记
     *
     * @param key 数据的ID
     * @param data 数据
     * @param gpsLatLng 位置
     * @param bitmap 图标
     */
   override fun addOrUpdataMarker(
        key: Any,
        data: Any?,
        gpsLatLng: MyLatLng,
        bitmap: Bitmap?,
        anchorX: Float,
        anchorY: Float,
        isFlat: Boolean,
        zIndex: Float?,
    ) {
        runOnMapHelp {
            mapViewHelp.addOrUpdataMarker(key, data, gpsLatLng, bitmap, anchorX, anchorY, isFlat, zIndex)
        }
    }

    /** 绘制路线
     *
     * @param gpss 途经点的集合
     */
    override fun drawPolyline(key: Any, gpss: List<MyLatLng>, color: Int?, colors: List<Int>?, zIndex: Float?) {
        runOnMapHelp {
            mapViewHelp.drawPolyline(key, gpss, color, colors, zIndex)
        }

    }

    override fun onCreate() {
        // Lets the SimpleLifecycleObserver default run before the helper is notified.
        super<SimpleLifecycleObserver>.onCreate()
        mapViewHelp.onCreate()
    }

    override fun onDestroy() {
        // Forwarded to whichever helper is current when the owner is destroyed.
        mapViewHelp.onDestroy()
        LogUtils.d("MapView onDestroy")
    }

    override fun onPause() {
        mapViewHelp.onPause()
    }

    override fun onResume() {
        mapViewHelp.onResume()
    }

    override fun onStart() {
        super<SimpleLifecycleObserver>.onStart()
        mapViewHelp.onStart()
    }

    override fun onStop() {
        super<SimpleLifecycleObserver>.onStop()
        mapViewHelp?.onStop()
    }

    override fun removeMarker(key: Any) {
        mapViewHelp.removeMarker(key)
    }

    override suspend fun awaitZoom(): Float {
        // The value returned is the helper's getPixelPerScale.
        return mapViewHelp.getPixelPerScale()
    }

    @CallSuper
    override fun hasMarker(marker: Any): Boolean {
        // Also used by setOnMarkerClickListener to decide whether a click is consumed.
        return mapViewHelp.hasMarker(marker)
    }

    @CallSuper
    override fun hasMarkerKey(key: Any): Boolean {
        return mapViewHelp.hasMarkerKey(key)
    }

    /********************************************外部接口**********************************************/
    /** 设置手势缩放是是否根据地图中心点缩放 */
    fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean) {
        mapViewHelp.setGestureScaleByMapCenter(isGestureScaleByMapCenter)
    }

    /** 设置地图的最大缩放级别 */
    fun setMaxZoom(zoom: Float) {
        // Only the cast that matches the underlying map succeeds; the other is a no-op.
        runOnMapHelp {
            (it.map as? GoogleMap)?.setMaxZoomPreference(zoom)
            (it.map as? AMap)?.maxZoomLevel = zoom
        }
    }

    /** 设置地图的最小缩放级别 */
    fun setMinZoom(zoom: Float) {
        runOnMapHelp {
            (it.map as? GoogleMap)?.setMinZoomPreference(zoom)
            (it.map as? AMap)?.minZoomLevel = zoom
        }
    }

    /** 地图移动结束回调 */
    fun setOnCameraChange(onCameraChange: (MyCameraPosition) -> Unit) {
        mapViewHelp.setOnCameraChange(onCameraChange)
    }

    /** 地图移动监听，包括移动完成 */
    fun setOnCameraMove(onCameraChange: (MyCameraPosition) -> Unit) {
        mapViewHelp.setOnCameraMove(onCameraChange)
    }

    /** 地图marker点击监听 */
    fun setOnMarkerClickListener(onCall: (Any) -> Unit) {
        runOnMapHelp {
            // A marker this view tracks consumes the click by returning true, even when its tag or
            // object is null and onCall is skipped; untracked markers return false so the SDK's
            // own handling runs. Google markers carry the data in tag and AMap markers carry it in
            // `object`.
            when (it.map) {
                is GoogleMap -> {
                    (it.map as GoogleMap).setOnMarkerClickListener { mar ->
                        if (hasMarker(mar)) {
                            (mar?.tag)?.let { d ->
                                onCall(d)
                            }
                            true
                        } else {
                            false
                        }
                    }
                }
                is AMap -> {
                    (it.map as AMap).setOnMarkerClickListener { mar ->
                        if (hasMarker(mar)) {
                            (mar?.`object`)?.let { d ->
                                onCall(d)
                            }
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }
    }

    /** 设置地图是否可以手动移动
     *
     * @param isTouchEnable true：可以移动
     */
    fun setTouchEnable(isTouchEnable: Boolean) {
        // Unlike setLook, this is applied to the helper immediately rather than through
        // runOnMapHelp.
        mapViewHelp.isTouchEnable = isTouchEnable
    }

    /** 设置地图的缩放级别 */
    fun setZoom(zoom: Float) {
        // An override cannot declare default values, so the omitted arguments come from the
        // defaults on ICommonMap.moveCamera.
        moveCamera(zoom = zoom)
    }

    /** 移动摄像头，到目标点
     *
     * @param isAnim 是否有动画
     * @param zoom 移动到目标点的缩放级别
     * @param onComplete 移动完成的监听
     */
    override fun moveCameraLocation(isAnim: Boolean, zoom: Float?, onComplete: ((Boolean) -> Unit)?) {
        mapViewHelp.moveCameraLocation(isAnim, zoom, onComplete)
    }

    /** 当前摄像头位置 */
    override suspend fun getCameraPosition2(): MyCameraPosition? {
       return mapViewHelp.getCameraPosition2()
    }

    /**
     * Defaults isOne to true and hands both arguments to the helper's onMapCreate.
     */
    fun runOnMapHelp(isOne: Boolean = true, value: (IMapHelp) -> Unit) {
        mapViewHelp.onMapCreate(isOne, value)
    }

    /**
     * Like runOnMapHelp, but it goes through onMapLoaded and isOne must be given.
     */
    fun runOnMapHelpNoDefault(isOne: Boolean, value: (IMapHelp) -> Unit) {
        mapViewHelp.onMapLoaded(isOne, value)
    }
}

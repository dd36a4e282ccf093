package com.pelmenix.ebike.common.utils.map

import android.view.MotionEvent
import android.view.View

import com.welranor.core.mvvm.SimpleLifecycleObserver

interface IMapHelp : ICommonMap, SimpleLifecycleObserver {
    /**
     * Typed Any, so callers must cast it to the map object of whichever implementation is in use.
     */
    val map: Any
    val view: View

    fun isMapReady(): Boolean

    fun isMapLoaded(): Boolean

    fun onMapCreate(isOne: Boolean = true, value: (IMapHelp) -> Unit)
    suspend fun awaitMap(): IMapHelp

    /**
     * 等待map加载完成
     */
    suspend fun awaitMapLoaded(): IMapHelp

    /**
     * Empty default body, so implementations need not override it.
     */
    fun onMapPause() {}

    /**
     * (Re)applies the map's settings, zoom and location once the map exists; also run again when
     * the location permission is granted.
     */
    fun onMapDestroy() {}

    fun setZoomEnabled(enabled: Boolean)

    /** Space in pixels the map keeps clear of its edges (views over the map), for its camera and controls. */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}
    // 开启定位
    fun setMyLocationEnabled2(enabled: Boolean)
    fun isMyLocationEnabled2(): Boolean
    var isMyLocationEnabled: Boolean
    var zoom: Float
    // 定位结果回调
    fun setOnLocationChange(listener: ((MapLocationType) -> Unit)?)

    /**
     * 手势操作是否需要以地图中心缩放为基础
     *
     * @param isGestureScaleByMapCenter
     */
    fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean)

    /**
     * 视角改变完成回调
     */
    fun setOnCameraChange(listener: (MyCameraPosition) -> Unit)
    /**
     * 视角移动回调
     */
    fun setOnCameraMove(listener: (MyCameraPosition) -> Unit)

    fun dispatchTouchEvent(ev: MotionEvent): Boolean

    var isTouchEnable: Boolean

    fun isLocating(): Boolean

    /**
     * 加载回调
     */
    fun onMapLoaded(isOne: Boolean = true, value: (IMapHelp) -> Unit)

    /**
     * 每米对应的屏幕像素
     */
    suspend fun getPixelPerScale(): Float

    fun getLocationType(): MapLocationType?

    fun startLocation(
        locationType: MapLocationType,
        zoom: Float? = null,
    ): Boolean
}

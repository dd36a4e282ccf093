package com.pelmenix.ebike.common.utils.map

import android.graphics.Bitmap
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R

/**
 * Most members default to no-ops or empty results, so an implementation overrides only what its
 * map supports. hasMarkerKey, getMarkerKeys, hasMarker and awaitZoom have no default and must
 * always be provided. drawPolyline's default color is read from resources on every call.
 */
interface ICommonMap {
    /**
     * 是否正在显示[key] 的marker
     */
    fun hasMarkerKey(key: Any): Boolean

    /**
     * 保存屏幕截图
     */
    suspend fun captureScreenshot(): Bitmap? = null

    /**
     * 获取全部的 marker的key
     */
    val markerKeys: List<Any>

    /**
     * 移动属于地图的相机位置
     * @param gpsLatLng GPS的位置
     * @param isAnim 是否使用动画
     * @param zoom 地图缩放级别
     * @param maxZoom 最大缩放级别
     * @param onComplete 完成后的回调
     */
    fun moveCamera(
        gpsLatLng: MyLatLng? = null,
        isAnim: Boolean = false,
        zoom: Float? = null,
        maxZoom: Float? = null,
        onComplete: ((finished: Boolean) -> Unit)? = null
    ) {
    }

    /**
     * 获取当前地图的缩放级别
     */
    val currentZoom: Float
        // The default gives 0f whatever the map shows, so callers cannot tell this apart from a
        // real zoom of 0f.
        get() = 0f

    /*
   * 绘制中心指定半径的圆
   * @param center 圆心点
   * @param radiusVar 半径
   */
    fun drawCircle(key: Any, radiusVar: Float, center: MyLatLng? = null, color: Int) {

    }

    /**
     *添加或者更新一个marker
     * @param key marker的key
     * @param data  marker的数据
     * @param gpsLatLng GPS的位置
     * @param bitmap  图片
     * @param isFlat  是否平覆盖
     * @param zIndex  层级索引
     */
    fun addOrUpdataMarker(
        key: Any,
        data: Any? = null,
        gpsLatLng: MyLatLng,
        bitmap: Bitmap?,
        anchorX: Float = 0.5f,
        anchorY: Float = 0.5f,
        isFlat: Boolean = true,
        zIndex: Float? = null
    ) {

    }

    /**
     * 绘制指定点的集合的线线
     * @param gpss 点集合
     * @param color 颜色
     */
    fun drawPolyline(
        key: Any,
        gpss: List<MyLatLng>,
        color: Int? = ResUtils.getColor(R.color.color_00ba21),
        colors: List<Int>? = null,
        zIndex: Float? = null,
    ) {
    }

    /**
     * 是否正在显示[marker] 的marker
     */
    fun hasMarker(marker: Any): Boolean


    /**
     *  定位到当前的位置
     *  @param isAnim  是否使用动画
     */
    fun moveCameraLocation(
        isAnim: Boolean = true,
        zoom: Float? = null,
        onComplete: ((finished: Boolean) -> Unit)? = null
    ) {
    }

    /**
     * 获取相机位置
     */
    suspend fun getCameraPosition2(): MyCameraPosition? {
        // The default is null, which callers must treat as no position available.
        return null
    }


    /**
     *  显示指定点
     *  @param gpsPoints  gps点集合
     *  @param anim  是否动画
     */
    fun showCenterPoint(gpsPoints: List<MyLatLng>, anim: Boolean = true, padding: Int? = null) {
    }


    /**
     * 移除指定的marker
     */
    fun removeMarker(key: Any) {
    }


    /**
     * 等待完成
     */
    suspend fun awaitZoom(): Float?

    /**
     * 当前视角范围的边界
     */
    suspend fun getLatLngBounds(): MyLatLngBounds? = null

    /**
     * 当前可见范围的区域
     */
    suspend fun getVisibleRegion(): MyVisibleRegion? = null

    /**
     * 等待 map 投影完成
     */
    suspend fun getProjection2(): MyProjection? {
        // Unlike the other optional members, this default throws instead of returning null. Any
        // implementation asked for a projection must override it.
        throw NotImplementedError()
    }
}

/*
 * Keeps the map state that does not depend on which map library is used: ready and loaded flags,
 * lifecycle flags, the current location-follow mode, touch and zoom switches, and the registries
 * of drawn markers, lines and circles. Callers use onMapCreate or onMapLoaded, or suspend in
 * awaitMap or awaitMapLoaded. If the map is not ready or loaded yet, their callbacks wait in the
 * pending lists. Subclasses set the ready and loaded flags, and they must call super in the
 * lifecycle hooks marked CallSuper. onPause saves and clears the location mode, and onResume
 * restores it once location permission is present.
 */
package com.pelmenix.ebike.common.utils.map

import android.content.Context
import android.view.MotionEvent
import androidx.annotation.CallSuper
import com.welranor.utils.AppUtils
import com.welranor.utils.other.PermissionUtils
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class AbsMapView(context: Context) : IMapHelp {
    /**
     * Current follow mode. Only a non-null value set through setLocationType reaches the listener.
     */
    private var locationType: MapLocationType? = null

    //定位监听
    private var onLocationTypeChange: ((MapLocationType) -> Unit)? = null
    private var mapReady = false
    private var mapLoaded = false
    /**
     * Mode saved by onPause so that onResume can restart the same mode.
     */
    private var locationTypeBeforePause: MapLocationType? = null

    private var resumed = false
    private var started = false

    //map开始时的回调
    open val onStartedCallback: (() -> Unit)? = null


    override var zoom: Float = MapUtils.defaultZoom
    private var mapType = MapUtils.mapType


    // view 未准备好的回掉
    val pendingReadyCallbacks =
        mutableListOf<Pair<Boolean, (IMapHelp) -> Unit>>()
    val pendingLoadedCallbacks =
        mutableListOf<Pair<Boolean, (IMapHelp) -> Unit>>()

    override var isTouchEnable: Boolean = true

    override var isMyLocationEnabled: Boolean = true

    private var zoomEnabled = true

    /**
     * Maps caller keys to drawn objects. hasMarker searches the values one by one, and onDestroy
     * empties this map and the other two.
     */
    protected val markers: MutableMap<Any, Any> = mutableMapOf<Any, Any>()
    protected val polylines = mutableMapOf<Any, Any>()
    protected val circles = mutableMapOf<Any, Any>()
    open val cameraChangeListeners = mutableListOf<(MyCameraPosition) -> Unit>()
    open val cameraMoveListeners = mutableListOf<(MyCameraPosition) -> Unit>()


    /**
     * map创建完成了吗
     */
    override fun isMapReady(): Boolean {
        return mapReady
    }

    /**
     * map加载完成了吗
     */
    override fun isMapLoaded(): Boolean {
        return mapLoaded
    }

    open fun isResumed(): Boolean {
        return resumed
    }

    open fun isStarted(): Boolean {
        return started
    }

    /**
     * True once the map object exists; the helpers guard every call on the map with it.
     */
    override fun isLocating(): Boolean {
        return isMapReady()
    }

    /**
     * 每米对应的屏幕像素，等待地图加载后计算
     */
    override suspend fun awaitZoom(): Float? {
        return getPixelPerScale()
    }

    open fun isZoomEnabled(): Boolean {
        return zoomEnabled
    }

    open fun getOnLocationChange(): ((MapLocationType) -> Unit)? {
        return onLocationTypeChange
    }

    override fun setOnLocationChange(value: ((MapLocationType) -> Unit)?) {
        onLocationTypeChange = value
    }

    abstract fun ensureMapInitialized()

    override fun setOnCameraChange(value: (MyCameraPosition) -> Unit) {
        ensureMapInitialized()
        cameraChangeListeners.add(value)
    }

    override fun setOnCameraMove(value: (MyCameraPosition) -> Unit) {
        ensureMapInitialized()
        cameraMoveListeners.add(value)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returns true, which consumes the event, only while touch is disabled.
        return !isTouchEnable
    }


    open fun setStarted(value: Boolean) {
        val wasStarted = started
        started = value
        // The callback fires only on a false-to-true change, so calling setStarted(true) twice
        // fires it once.
        if (!wasStarted && value) {
            onStartedCallback?.invoke()
        }
    }

    open fun setResumed(value: Boolean) {
        resumed = value
    }

    /**
     * 是否正在显示[key] 的marker
     */
    @CallSuper
    override fun hasMarkerKey(key: Any): Boolean {
        return markers.containsKey(key)
    }

    @CallSuper
    open fun clearLocationType() {
        setLocationType(null)
    }

    override val markerKeys: List<Any>
        get() = markers.keys.toList()

    @CallSuper
    override fun hasMarker(marker: Any): Boolean {
        return markers.values.contains(marker)
    }


    override fun onMapCreate(isOne: Boolean, invoke: (IMapHelp) -> Unit) {
        if (isMapReady()) {
            invoke(this)
        } else {
            pendingReadyCallbacks.add(isOne to invoke)
        }
    }

    /**
     * 等待map创建完成
     */
    override suspend fun awaitMap(): IMapHelp = suspendCancellableCoroutine { su ->
        onMapCreate(true) {
            // Resuming a continuation that has already completed throws, so a callback that
            // arrives late or twice is ignored.
            if (!su.isCompleted) {
                su.resume(this)
            }
        }
    }

    /**
     * 等待map加载完成
     */
    override suspend fun awaitMapLoaded(): IMapHelp = suspendCancellableCoroutine { su ->
        onMapLoaded(true) {
            if (!su.isCompleted) {
                su.resume(this)
            }
        }
    }

    @CallSuper
    override fun onDestroy() {
        pendingLoadedCallbacks.clear()
        pendingReadyCallbacks.clear()
        setResumed(false)
        markers.clear()
        polylines.clear()
        circles.clear()
    }

    @CallSuper
    override fun onResume() {
        setResumed(true)
        // Without permission, locationTypeBeforePause is left in place, so a later resume can
        // still restore it.
        if (isMyLocationEnabled && PermissionUtils.hasPermissions(AppUtils.getApp(), *LocationUtils.permissions)) {
            (locationTypeBeforePause ?: getLocationType() ?: MapLocationType.MOVE_ONE).let {
                startLocation(it)
            }
            locationTypeBeforePause = null
        }
    }

    open fun setLocationType(value: MapLocationType?) {
        locationType = value
        if (value != null) {
            getOnLocationChange()?.invoke(value)
        }
    }

    override fun getLocationType(): MapLocationType? {
        return locationType
    }

    @CallSuper
    override fun onPause() {
        setResumed(false)
        if (isMyLocationEnabled) {
            // Saves the mode before clearing it. The clear passes null, so the listener is not
            // notified.
            locationTypeBeforePause = getLocationType()
            clearLocationType()
        }
    }

    open fun setMapLoaded(loaded: Boolean) {
        mapLoaded = loaded
    }

    /**
     * 设置map 准备完成
     */
    open fun setMapReady(ready: Boolean) {
        mapReady = ready
    }

    @CallSuper
    override fun startLocation(
        locationType: MapLocationType,
        zoom: Float?
    ): Boolean {
        val m = getLocationType()
        setLocationType(locationType)
        // Returns true only when the mode changes. If the current mode is MOVE_ONE and MOVE_ONE is
        // requested again, it returns false, but the listener is still notified.
        return if (m != locationType) {
            true
        } else {
            false
        }

    }

    override fun setZoomEnabled(value: Boolean) {
        // 未开始时由关闭变为开启，移动到当前位置
        val changed = !isStarted() && value && value != zoomEnabled
        zoomEnabled = value
        if (changed) {
            moveCameraLocation(false)
        }
    }

    open fun copyStateFrom(oldHelp: IMapHelp) {
        zoom = oldHelp.zoom
        isMyLocationEnabled = oldHelp.isMyLocationEnabled
        isTouchEnable = oldHelp.isTouchEnable
        // Only an AbsMapView holds pending lists. The old lists are not cleared, so both instances
        // then refer to the same callbacks.
        if (oldHelp is AbsMapView) {
            pendingReadyCallbacks.addAll(oldHelp.pendingReadyCallbacks)
            pendingLoadedCallbacks.addAll(oldHelp.pendingLoadedCallbacks)
        }
    }

    override fun onMapLoaded(isOne: Boolean, invoke: (IMapHelp) -> Unit) {
        if (isMapLoaded()) {
            // When the map is already loaded, the callback runs at once on the caller's thread and
            // is never queued.
            invoke(this)
        } else {
            pendingLoadedCallbacks.add(isOne to invoke)
        }
    }


}

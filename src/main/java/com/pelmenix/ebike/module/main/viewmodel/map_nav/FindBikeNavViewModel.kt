/*
 * Resolves the two points that bike-finding navigation needs: the bike position from the launch
 * intent and the rider's current position. parseIntent supplies bikePoint. onCreate then starts a
 * 15-second fallback timer and registers a Mapbox location observer, which onDestroy removes.
 * Whichever path first has both points posts an empty string to navStatus. If the timer ends
 * without a current position, the screen finishes.
 */
package com.pelmenix.ebike.module.main.viewmodel.map_nav

import android.content.Intent
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.LogUtils
import com.mapbox.geojson.Point
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.core.trip.session.LocationMatcherResult
import com.mapbox.navigation.core.trip.session.LocationObserver
import com.mapbox.navigation.utils.internal.toPoint
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FindBikeNavViewModel : BaseViewModel() {
    /**
     * Set only from the intent's MyLatLng extra, and stays null when that extra is missing or of
     * another type.
     */
    var bikePoint: Point? = null
        private set
    var currentPoint: Point? = null
    /**
     * The observer cancels and clears this fallback timer once both points are known, so the timer
     * cannot later finish the screen.
     */
    private var timeoutJob: Job? = null
    /**
     * Stays null until both points exist, then holds an empty string; the observer and the timer
     * each act only while it is still null.
     */
    private val navStatus = MutableLiveData<String>()
    private var lastLocation: Location? = null

    private val locationObserver = object : LocationObserver {
        //收到enhancedLocation位置更新
        override fun onNewLocationMatcherResult(locationMatcherResult: LocationMatcherResult) {
            lastLocation = locationMatcherResult.enhancedLocation
            //模拟位置
            MockLocationUtils.getMockLocation()?.let {
                // When a mock location is present, its fields overwrite the matched location in
                // place before the point is taken.
                lastLocation?.set(it)
            }
            if (navStatus.value == null) {
                lastLocation?.let {
                    currentPoint = it.toPoint()
                } ?: kotlin.run {
                    currentPoint = null
                }
                if (bikePoint != null && currentPoint != null) {
                    //有点了
                    timeoutJob?.cancel()
                    timeoutJob = null
                    navStatus.postValue("")
                }
            }
        }

        //收到原始位置更新
        override fun onNewRawLocation(rawLocation: Location) {
        }

    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        (intent.getSerializableExtra("FLAG_DATA") as? MyLatLng)?.let {
            bikePoint = Point.fromLngLat(it.longitude, it.latitude)
        }
        // Without a bike position from the intent there is nothing to navigate to, so finish() is
        // called.
        if (bikePoint == null) {
            finish()
        }
    }

    fun fetchData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        //未指定异常处理时使用全局的异常处理
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.exceptionHandler
            if (handler != null) {
                context = context.plus(handler)
            }
        }
        return viewModelScope.launch(context) {

        }
    }

    fun getNavStatus(): MutableLiveData<String> {
        return navStatus
    }

    override fun onCreate() {
        super.onCreate()
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            val handler = BaseUtils.exceptionHandler
            if (handler != null) {
                context = context.plus(handler)
            }
        }
        //15秒的延迟后点
        timeoutJob = viewModelScope.launch(context) {
            // Waits 15000 ms, then falls back to the last location that LocationUtils holds
            // instead of an observer update.
            delay(15000)
            lastLocation = LocationUtils.lastLocation
            if (navStatus.value == null) {
                currentPoint = lastLocation?.toPoint()
                if (bikePoint != null && currentPoint != null) {
                    //有点了
                    navStatus.postValue("")
                } else {
                    //超时退出
                    LogUtils.d("\u5bfc\u822a\u70b9\u4f4d\u83b7\u53d6\u8d85\u65f6")
                    // No current position after the wait, so the screen is closed.
                    finish()
                }
            }
        }
        fetchData()
        // Paired with the unregister in onDestroy; when no MapboxNavigation instance is current,
        // the safe call skips registration.
        MapboxNavigationApp.current()?.registerLocationObserver(locationObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        MapboxNavigationApp.current()?.unregisterLocationObserver(locationObserver)
    }
}

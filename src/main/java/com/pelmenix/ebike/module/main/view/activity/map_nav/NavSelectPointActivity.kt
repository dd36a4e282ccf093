/*
 * Lets the user pick a point by dragging the map and shows the address found for the map's centre.
 * Each camera move made by the user's touch starts a new coroutine in getData and cancels the one
 * before it, so only the latest point can fill the panel. The lookup result becomes a
 * MapNavPlaceData held in selectedPlace and bound to pointRoot, together with the map's current
 * location. The locate button re-centres the map once, and a "NAV_END" bus event closes the
 * activity.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import com.welranor.utils.other.formatDecimal
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.common.utils.map.MapLocationType
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.module.main.databinding.MainActivityNavSelectPointBinding
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@Route(path = "/main/activity/nav/select/point")
class NavSelectPointActivity : BaseActivity() {

    override val binding by lazy {
        MainActivityNavSelectPointBinding.inflate(layoutInflater)
    }
    var selectedPlace: MapNavPlaceData? = null
    /**
     * Holds the address lookup now running, or null when none is running.
     */
    var loadJob: kotlinx.coroutines.Job? = null

    private fun getData(target: MyLatLng) {
        // Cancelling the previous lookup stops a slow reply for an old point from overwriting the
        // panel for the newest point.
        loadJob?.cancel()
        loadJob = null
        var context: CoroutineContext = EmptyCoroutineContext
        // The context starts empty, so the BaseUtils handler is added whenever BaseUtils.exceptionHandler is
        // non-null.
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context += BaseUtils.exceptionHandler!!
        }
        loadJob = lifecycleScope.launch(context) {
            // With a zero delay the coroutine yields once, so a cancellation that arrives right
            // away stops it before the lookup.
            delay(0L)
            // Any exception from getAddress becomes a null result, and the panel is then hidden
            // rather than the coroutine failing.
            val value = runCatching {
                LocationUtils.getAddress(target)
            }.getOrNull()
            // Stops here if a newer camera move cancelled this job while the lookup ran, so
            // selectedPlace and the panel keep the newer point.
            ensureActive()
            selectedPlace = if (value != null) {
                // The latitude and longitude are each passed through formatDecimal(3) and joined
                // by a full-width comma.
                val address = "${target.latitude.formatDecimal(3)}，${target.longitude.formatDecimal(3)}"
                // The address text names the place. The vicinity falls back to the formatted
                // coordinates.
                val name = value
                val vicinity = value.ifEmpty { target.toFormat() }
                MapNavPlaceData(address = address, geometry = MapNavPlaceData.Geometry(MapNavPlaceData.Geometry.Location(target.latitude, target.longitude))
                    , name = name, vicinity = vicinity)
            } else {
                null
            }
            selectedPlace?.let { place ->
                binding.pointRoot.isVisible = true
                binding.pointRoot.bind(place, binding.mapView.location)
            } ?: let {
                binding.pointRoot.isGone = true
            }
            // Clears the reference once finished, so the next call has no finished job to cancel.
            loadJob = null
        }
    }

    override fun initData() {
        super.initData()
        EventBus.get("NAV_END").observeXCreate(this) {
            finish()
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.locateButton.setOnClickListener {
            binding.mapView.startLocation(MapLocationType.MOVE_ONE)
        }
        binding.mapView.setOnCameraChange { camera ->
            if (camera.isUserTouch) {
                getData(camera.target)
            }
        }
    }
}

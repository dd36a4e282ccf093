package com.pelmenix.ebike.module.main.utils

import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.LocPostData
import com.pelmenix.ebike.module.main.mode.javabean.WeatherData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class WeatherManage private constructor() {
    private var job: Job? = null
    private var location: MyLatLng? = null
    val currentData by lazy { XLiveData<WeatherData>() }

    private var enabled: Boolean = true


    init {
        // These observers are registered once for the singleton and never removed.
        EventBus.get("LOCATION_SUCCESS")
            .observeForeverX<Any?>(Observer { onLocationChanged(it) })
        EventBus.get("LOGIN").observeForeverX<Any?>(Observer { onLogin(it) })
        EventBus.get("EXIT_LOGIN").observeForeverX<Any?>(Observer { onExitLogin(it) })
    }

    fun start() {
        if (!enabled) return
        // Cancelling first keeps a single polling loop, and each restart fetches immediately.
        stop()
        job = taskLaunchMain {
            while (true) {
                var error = false
                // The loop stores this each round, and onLocationChanged compares against it.
                location = LocationUtils.lastLatLng
                if (location != null) {
                    try {
                        val result = ApiMain.getApi().weather(
                            LocPostData.create()
                        )
                        val data = result.data
                        if (result.isSucceed && data != null) {
                            currentData.post(data)
                        }
                    } catch (t: Throwable) {
                        // A failed request sets this so the loop waits the hourly interval rather
                        // than retrying after a minute.
                        error = true
                    }
                }
                // Poll again after a minute while nothing has arrived, otherwise hourly
                if (currentData.value == null && !error) {
                    delay(60_000L)
                } else {
                    delay(3_600_000L)
                }
            }

        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    companion object {
        private val instance by lazy { WeatherManage() }

        fun get(): WeatherManage {
            return instance
        }
    }

    private fun onLocationChanged(date: Any?) {
        // No position was recorded by the loop yet, so any location fix starts polling.
        if (location == null) {
            start()
        } else {
            if (LocationUtils.lastLatLng != location) {
                LocationUtils.lastLatLng?.let {
                    // A NaN distance counts as zero, so only a confirmed move of more than 20_000
                    // in distance() units restarts polling.
                    if ((location?.distance(it)?.takeIf { !it.isNaN() }
                            ?: 0f) > 20_000f) {
                        start()
                    }
                }
            }
        }
    }

    private fun onLogin(data: Any?) {
    }

    private fun onExitLogin(data: Any?) {
        stop()
    }
}

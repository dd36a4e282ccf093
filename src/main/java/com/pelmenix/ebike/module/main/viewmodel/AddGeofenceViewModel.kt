/*
 * Saves a geofence built from a name, radius and map position to the server. parseIntent may first
 * store a fence from the intent, whose id is the only part reused in the posted data, so it must
 * run before postGeofence for that id to be sent. A successful save posts a change event and calls
 * finish.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.GenFenceData
import com.pelmenix.ebike.module.main.mode.javabean.GenFencePostData

import java.io.Serializable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddGeofenceViewModel : BaseViewModel() {
    var genFenceData: GenFenceData? = null
        private set

    private val fenceChange = MutableLiveData<String>()
    override fun onCreate() {
        super.onCreate()
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // A missing extra, or anything under "FLAG_DATA" that is not a GenFenceData, leaves
        // genFenceData unchanged.
        val data: Serializable? = intent.getSerializableExtra("FLAG_DATA")
        if (data is GenFenceData){
            genFenceData = data
        }
    }

    /**
     * The returned Job lets callers cancel or await the save; its context holds only the app-wide
     * handler, if one is set.
     */
    fun postGeofence(name:String, radius: Int, gps: MyLatLng): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is given
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                val handler = BaseUtils.exceptionHandler!!
                context = context.plus(handler)
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            val handle = HttpUiHandle.create(this@AddGeofenceViewModel)
            handle.showLoading()
            // The id is null when parseIntent stored no fence; coordinates are sent as strings.
            val postData = GenFencePostData(genFenceData?.id, LocationUtils.getAddress(gps), gps.latitude.toString(), gps.longitude.toString(), name, radius)
            val res = ApiMain.api.saveGenfence(postData, handle)
            // A null or unsucceeded response ends the coroutine with no event and no finish.
            if (res != null && res.isSucceed) {
                EventBus.get("GENFENCE_CHANGE").post(null)
                finish()
            }
        }
    }

}

package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.common.mode.enumm.VBoxCmd
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeLocationData
import com.pelmenix.ebike.module.main.mode.javabean.BikeShareData
import com.pelmenix.ebike.module.main.utils.BoxCmdManage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The bike location page: the bike's last position from the backend, its lock and light commands, and a
 * timed share link.
 */
class BikeLocaltionViewModel : BaseViewModel() {
    /** The bike shown; empty for the selected bike. */
    var bikeId = ""
        private set
    val locationData = MutableLiveData<BikeLocationData>()
    val shareData = MutableLiveData<BikeShareData>()

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        bikeId = intent.getStringExtra("FLAG_ID").orEmpty()
    }

    override fun onCreate() {
        super.onCreate()
        loadLocation()
    }

    /** Loads the position and looks up its address; a failed request leaves the page as it is. */
    fun loadLocation(): Job = viewModelScope.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
        val result = ApiMain.api.bikeLocation(bikeId, HttpUiHandle.create(this@BikeLocaltionViewModel))
        if (result != null && result.isSucceed) {
            val data = result.dataX
            if (data.gpsLatlng().check()) {
                data.address = LocationUtils.getAddress(data.gpsLatlng()).orEmpty()
            }
            locationData.value = data
        }
    }

    /** Sends a VBox command for this bike; once the bike reports it done, the page reloads its state. */
    fun sendCmd(cmd: VBoxCmd, isUser: Boolean) {
        BoxCmdManage.getInstance().vobxCmd(bikeId.ifEmpty { null }, cmd = cmd, isUser = isUser) { isSuccess ->
            if (isSuccess) loadLocation()
        }
    }

    /** Asks for a link valid [seconds] long; the page shares what arrives. */
    fun requestShareData(seconds: Int): Job = viewModelScope.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
        val handle = HttpUiHandle.create(this@BikeLocaltionViewModel)
        handle.showLoading()
        val result = ApiMain.api.bikeLocationShare(bikeId, seconds, handle)
        shareData.value = if (result != null && result.isSucceed) result.dataX else BikeShareData()
    }
}

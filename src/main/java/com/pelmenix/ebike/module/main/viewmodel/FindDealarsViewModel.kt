package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The find-dealers page: the dealers nearest to the map's camera (or to the user's position), and favourites.
 */
class FindDealarsViewModel : BaseViewModel() {
    val dealers = MutableLiveData<List<FindDealersData>>()

    /** The row whose dealer changed in place. */
    val changedIndex = MutableLiveData<Int>()

    /** The camera position the list was last asked for. */
    var lastCameraPosition: MyCameraPosition? = null

    /** Loads the dealers around [cameraPosition]'s target, or around the user when none is given. */
    fun getFindDealers(cameraPosition: MyCameraPosition? = null): Job =
        viewModelScope.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
            cameraPosition?.let { lastCameraPosition = it }
            val center = cameraPosition?.target ?: LocationUtils.lastLatLng
            val result = ApiMain.api.dealers(center?.latitude, center?.longitude, HttpUiHandle.create(this@FindDealarsViewModel))
            if (result != null && result.isSucceed) {
                dealers.value = result.dataX
            }
        }

    /** Keeps or drops [data] as a favourite on the backend, then refreshes its row. */
    fun toggleFavorite(data: FindDealersData): Job =
        viewModelScope.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
            val flag = if (data.favoriteFlag == 1) 0 else 1
            val result = ApiMain.api.dealerFavorite(data.dealersId, flag, HttpUiHandle.create(this@FindDealarsViewModel))
            if (result != null && result.isSucceed) {
                data.favoriteFlag = flag
                dealers.value?.indexOf(data)?.takeIf { it >= 0 }?.let { changedIndex.value = it }
            }
        }
}

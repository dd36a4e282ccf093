/*
 * Backs the navigation search screen: it holds live search text, input type and history list, and
 * keeps saved home, work and favorite places in fields read once at construction. After onCreate,
 * four event-bus channels push changes: home and work updates replace their field and clear the
 * search text, favorite updates rebuild the id list, and history updates trigger a reload. History
 * is read from storage in a coroutine and posted to historyLiveData.
 */
package com.pelmenix.ebike.module.main.viewmodel.map_nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.coroutines.f
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class NavSearchViewModel : BaseViewModel() {

    /** 历史记录 */
    val historyLiveData = MutableLiveData<List<MapNavPlaceData>>()

    /** 搜索文本 */
    val searchTextLiveData = MutableLiveData<String>()

    /** 当前输入类型 */
    val currentTypeLiveData: XLiveData<Int> = object : XLiveData<Int>() {
        // Keeps the previous type in currentType, e.g. after setting 2 then 3, currentType is 2;
        // the first set, made while no value is held, leaves currentType unchanged.
        override fun setValue(value: Int?) {
            // 写入新值前，先把旧值记录到 currentType
            if (getValue() != null) {
                currentType = getValue()!!
            }
            super.setValue(value)
        }
    }
    /**
     * Falls back to 1 while the live data holds no value.
     */
    var currentType = currentTypeLiveData.value ?: 1
    var homePlace: MapNavPlaceData? =  MapNavPlaceData.getSaveHome()
        private set
    var workPlace: MapNavPlaceData? = MapNavPlaceData.getSaveWork()
        private set
    private var selectedPlace: MapNavPlaceData? = null

    private var favorPlaces: MutableList<MapNavPlaceData> = MapNavPlaceData.getSaveFavor()

    var favorPlaceIds: List<String> = favorPlaces.map { it.place_id }
        private set

    fun setSelectedPlace(place: MapNavPlaceData?) {
        selectedPlace = place
    }

    private fun onHomeChanged(any: Any?) {
        // A payload that is not a MapNavPlaceData sets the home place to null.
        homePlace = any as? MapNavPlaceData
        searchTextLiveData.value = ""
    }

    private fun onWorkChanged(any: Any?) {
        workPlace = any as? MapNavPlaceData
        searchTextLiveData.value = ""
    }

    private fun onFavorChanged(any: Any?) {
        val list = any as List<MapNavPlaceData>
        // A list that is already mutable is reused as is; favorPlaceIds is recomputed so it stays
        // in step with favorPlaces.
        favorPlaces = if (list is MutableList<MapNavPlaceData>) list else list.toMutableList()
        favorPlaceIds = favorPlaces.map { it.place_id }
    }

    private fun onHistoryChanged(any: Any?) {
        // The payload is only cast; history is re-read from storage instead.
        any as List<MapNavPlaceData>
        loadSaveHistoryData()
    }

    fun loadSaveHistoryData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Attaches the shared exception handler to the launch context when one is configured.
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            withContext(f()) {
                // postValue is used because this block may run off the main thread.
                historyLiveData.postValue(MapNavPlaceData.getSaveHistory())
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.get("NAV_SEARCH_HOME_CHANGED")
            .observeX(requireLifecycleOwner(), ::onHomeChanged)
        EventBus.get("NAV_SEARCH_WORK_CHANGED")
            .observeX(requireLifecycleOwner(), ::onWorkChanged)
        EventBus.get("NAV_SEARCH_FAVOR_CHANGED")
            .observeX(requireLifecycleOwner(), ::onFavorChanged)
        EventBus.get("NAV_SEARCH_HISTORY_CHANGED")
            .observeX(requireLifecycleOwner(), ::onHistoryChanged)
        loadSaveHistoryData()
    }
}

package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.mode.javabean.VboxInfoData
import com.welranor.core.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Backs the VBox info page: the selected bike's VBox block of the component info (type 4), shown
 * as rows.
 */
class BikeVBoxInfoViewModel : BaseViewModel() {
    val infoList = MutableLiveData<MutableList<BikeOtherInfoData>>()

    /**
     * The last VBox block received; its versions open the version page.
     */
    var vboxInfo: VboxInfoData? = null
        private set

    fun loadData(): Job = viewModelScope.launch {
        val handle = HttpUiHandle.create(this@BikeVBoxInfoViewModel)
        handle.setLoadSwitch(loadSwitchService)
        val info = ApiMain.api.componentInfo(4, 0, handle) ?: return@launch
        val vbox = info.dataX?.vboxInfo
        if (!info.isSucceed || vbox == null) {
            return@launch
        }
        vboxInfo = vbox
        infoList.value = vbox.handleData().toMutableList()
        showContent()
    }

    override fun onCreate() {
        super.onCreate()
        loadData()
    }
}

package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.OtaData
import com.welranor.core.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Backs the firmware page: the selected bike's firmware list from the server and the upgrade,
 * which the server carries out and reports through the list's status.
 */
class OtaViewModel : BaseViewModel() {
    /**
     * 0 version list, 1 updating, 2 failed, 3 success, 4 already latest.
     */
    val upgradeStatus = MutableLiveData<Int>()
    val upgradeListLiveData = MutableLiveData<List<OtaData.UpgradeVersion>>()
    private var pollJob: Job? = null

    /**
     * A running upgrade (status 1) is followed until the server reports its end.
     */
    private fun onOtaData(data: OtaData) {
        val versions = data.upgradeVersions.orEmpty()
        upgradeListLiveData.value = versions
        upgradeStatus.value = when {
            data.status != 0 -> data.status
            versions.none { it.hasNewVersion == 1 } -> 4
            else -> 0
        }
        if (data.status == 1 && pollJob?.isActive != true) {
            pollJob = viewModelScope.launch {
                while (upgradeStatus.value == 1) {
                    delay(POLL_MILLIS)
                    ApiMain.api.otaUpgradeList(HttpUiHandle.create())?.takeIf { it.isSucceed }?.let {
                        onOtaData(it.dataX)
                    }
                }
            }
        }
    }

    fun queryUpgradeList(): Job = viewModelScope.launch {
        val handle = HttpUiHandle.create(this@OtaViewModel)
        handle.setLoadSwitch(loadSwitchService)
        val ret = ApiMain.api.otaUpgradeList(handle) ?: return@launch
        if (ret.isSucceed) {
            showContent()
            onOtaData(ret.dataX)
        }
    }

    /**
     * Starts the upgrade of every component with a new version; a refused start shows as failed.
     */
    fun checkUpdate(): Job = viewModelScope.launch {
        val ret = ApiMain.api.otaUpgradeStart(HttpUiHandle.create(this@OtaViewModel))
        if (ret?.isSucceed == true) {
            onOtaData(OtaData(1, upgradeListLiveData.value))
        } else {
            upgradeStatus.value = 2
        }
    }

    override fun onCreate() {
        super.onCreate()
        queryUpgradeList()
    }

    companion object {
        const val POLL_MILLIS = 2000L
    }
}

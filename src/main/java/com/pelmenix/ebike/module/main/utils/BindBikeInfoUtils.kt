/*
 * Uploads bike binding data once the BLE link to the given address is confirmed. start returns at
 * once when not connected and no bind data is given. Otherwise it waits 500 ms and checks again
 * that the current client service is connected to that same address. When no data was passed, it
 * builds BikeBindData from BLE through loadData and awaits each load. It then calls bikeBind.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.AppUtils
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

object BindBikeInfoUtils {
    /**
     * Default arguments are read at call time: the current client address and the stored selected
     * bike id.
     */
    fun start(
        address: String = BleManager.instance.clientService?.address.orEmpty(),
        manuData: String? = null,
        bikeBindData: BikeBindData? = null,
        bikeId: String = StoreUtils.getString("BIKE_SELECT_ID", "", "default")
    ) {
        val isBleConnected: Boolean = BleManager.instance.isConnected()
        if (!isBleConnected && bikeBindData == null) {
            return
        }
        taskLaunch(delayTime = 500) {
            // Because this runs after the delay, even passed bind data is dropped if the link is
            // down or on another address.
            if (!checkConnectedAddress(address)) {
                return@taskLaunch
            }

            // 没有传入绑定数据时，先从蓝牙加载车辆信息
            val bikeBind: BikeBindData = bikeBindData ?: BikeBindData().apply {
                this.bikeId = bikeId
                // Every returned deferred is awaited in order before the upload starts.
                loadData(address, manuData).forEachIndexed { _, deferred ->
                    deferred.await()
                }
            }
            ApiMain.api.bikeBind(bikeBind, HttpUiHandle.create(AppUtils.getApp()))
        }
    }

    private fun checkConnectedAddress(address: String?): Boolean {
        val isBleConnected: Boolean = BleManager.instance.isConnected()
        // A null or blank address gives false even while connected.
        return isBleConnected &&
            !address.isNullOrBlank() &&
            BleManager.instance.clientService?.address == address
    }
}

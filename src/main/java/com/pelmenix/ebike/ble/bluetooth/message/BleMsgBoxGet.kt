/*
 * Reads box values over BLE: the suspend getters build a request from a BleApi entry, await its
 * response, optionally drop cache-flagged responses through filterCache and convert the message
 * with getValue, while readImei does the same synchronously through executeSync.
 */
package com.pelmenix.ebike.ble.bluetooth.message

/**
 * box相关的信息获取
 */
object BleMsgBoxGet {
    /**
     * 获取box的信息
     */
    suspend fun getActivity(isUseCache: Boolean = false, retryCount: Int? = null): Int? {
        val res = BleApi.VBOX_ACTIVITE.toRequest(retryCount).awaitResponse()?.filterCache(!isUseCache)
        return res?.getValue()
    }

    /**
     * 获取imei
     */
    suspend fun getImei(isUseCache: Boolean = true, retryCount: Int? = null): String? {
        val res = BleApi.VBOX_IMEI.toRequest(retryCount).awaitResponse()?.filterCache(!isUseCache)
        return res?.getValue()
    }

    /**
     * 同步获取imei
     */
    fun readImei(): String? {
        val response = BleApi.VBOX_IMEI.toRequest().executeSync()
        return response.getValue()
    }
}

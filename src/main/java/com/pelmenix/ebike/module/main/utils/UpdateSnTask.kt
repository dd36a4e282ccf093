/*
 * Checks whether the motor serial number or box IMEI read over Bluetooth differs from the values
 * held for a bike, and if so offers an update dialog. invoke runs only while the BLE client is
 * connected to the given address. It tries a second read method when the first returns null, and
 * activates a BoxInfo with any IMEI it reads.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgBoxGet
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.dialog.BikeUpdateSnDialog
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

/**
 * 更新 SN的流程
 */
internal class UpdateSnTask(
    private val oldSn: String,
    private val oldImei: String,
    private val address: String,
    private val manage: EBikeManage
) {
    /**
     * The sn argument is compared with the connected client's address, and a blank value is never
     * counted as connected.
     */
    private fun isSnConnected(sn: String?): Boolean =
        BleManager.instance.isConnected() && !sn.isNullOrBlank() && BleManager.instance.clientService?.address == sn

    suspend operator fun invoke() {
        if (!isSnConnected(address)) {
            return
        }
        val type = BleBikeType.MC
        val newSn = BleMsgGet.serialNumber(type) ?: BleMsgGet.serialNumberSync(type)
        val newImei = BleMsgBoxGet.readImei() ?: BleMsgBoxGet.getImei()
        LogUtils.d("检测电机SN $newSn , oldSn={$oldSn}")
        LogUtils.d("检测Imei $newImei , oldImei={$oldImei}")
        if (!newImei.isNullOrEmpty()) {
            BikeBindData.BoxInfo().apply {
                imei = newImei
            }.activite()
        }
        // A null or empty read counts as unchanged. For example, newSn null with oldSn "A" gives
        // false.
        val snChanged = !newSn.isNullOrEmpty() && newSn != oldSn
        val imeiChanged = !newImei.isNullOrEmpty() && newImei != oldImei
        // The connection is checked again after the reads, so no dialog opens if the link to
        // address has dropped by then.
        if ((snChanged || imeiChanged) && isSnConnected(address)) {
            BikeUpdateSnDialog.showIfNeeded(currentActivity()!!, UpdateSnAction(manage, newSn.orEmpty(), newImei.orEmpty()))
        }
    }
}

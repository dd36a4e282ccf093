/*
 * Holds a serializable record of device fields, mostly strings, and turns it into an ordered list
 * of title/value rows for display. Two derived properties map the numeric error-code string and
 * the 1-based status into lookup enums. handleData uses the status lookup for its first row and
 * reads every other row straight from the fields, resolving each title from string resources at
 * the moment it runs.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BleBikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeState
import com.pelmenix.ebike.module.main.R

import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments and filled in
 * afterwards.
 */
data class VboxInfoData(
    var batteryCycleLife: String = "",
    var batteryLastCharge: String = "",
    var batteryVoltage: String = "",
    var errCode: String = "",
    var hasNewVersion: String = "",
    var iccid: String = "",
    var imei: String = "",
    var model: String = "",
    var protocol: String = "",
    var sn: String = "",
    var meid: String = "",
    var dataPackage: String = "",
    var activeDate: String = "",
    var expiredDate: String = "",
    var offlineTime: String = "",
    var onlineTime: String = "",
    var status: Int = 0,
    var versions: VBoxVersionsData? = null,
    var errorCode: String = "",
) : Serializable {

    val codeType: BleBikeErrorCode?
        get() {
            // Reads errorCode, not errCode; an empty or non-numeric string gives a null code to
            // fromCode, while "12" passes 12.
            return BleBikeErrorCode.fromCode(errorCode.toIntOrNull())
        }

    // status is 1-based, the state lookup is 0-based
    val statusObj: BleBikeState?
        get() {
            // For example, status 1 looks up state 0, and the default status of 0 asks for -1.
            return BleBikeState.fromValue(status - 1)
        }

    /**
     * Builds a fresh list of fourteen rows on each call, status first and then the fields in a
     * fixed order that sets their display order.
     */
    fun handleData(): List<BikeOtherInfoData> {
        val data = mutableListOf<BikeOtherInfoData>()
        // When statusObj is null, the status row shows an empty value and carries no colour.
        data.add(
            BikeOtherInfoData(
                ResUtils.getString(R.string.ui_page_ebike_vbox_status),
                statusObj?.text ?: "",
                valueColor = statusObj?.color
            )
        )
        // The versions row has no value of its own; its message tip shows only when hasNewVersion
        // is exactly "1".
        data.addAll(
            mutableListOf<BikeOtherInfoData>(
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_model),
                    value = model
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_imei),
                    value = imei
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_iccid),
                    value = iccid
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_versions),
                    type = "version",
                    flag = 3,
                    isShowMsgTips = hasNewVersion == "1"
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_protocol),
                    value = protocol
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_battery_voltage),
                    value = if (batteryVoltage.isNotEmpty()) "$batteryVoltage V" else batteryVoltage
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_battery_cycle_life),
                    value = batteryCycleLife
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_battery_last_charge),
                    value = batteryLastCharge
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_data_package),
                    value = if (dataPackage.isNotEmpty()) dataPackage else dataPackage
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_active_date),
                    value = activeDate
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.ui_page_ebike_vbox_expired_date),
                    value = expiredDate
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.main_vbox_info_online_time),
                    value = onlineTime
                ),
                BikeOtherInfoData(
                    title = ResUtils.getString(R.string.main_vbox_info_offline_time),
                    value = offlineTime
                )
            )
        )
        // The list is mutable and built anew on each call, so changes to it do not touch this
        // object's fields.
        return data
    }
}

/*
 * Reads the battery current over BLE and adds it to the view model's info list as one labelled row
 * through upsertInfo. When neither the typed read nor the fallback read returns a value, the row
 * is still added, with an empty value.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatDecimal
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

internal suspend fun BikeInfoViewModel.readBatteryCurrent(bikeType: BleBikeType) {
    // Falls back to the untyped read when the typed one returns nothing
    val batteryCurrent = BleMsgGet.batteryCurrent(bikeType) ?: BleMsgGet.batteryCurrent0702()
    // A null reading becomes an empty string, which the next step checks so the unit is only added
    // to real values; if formatDecimal gives "3.5", the row shows "3.5 A".
    val currentText = batteryCurrent?.formatDecimal() ?: ""
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_battery_current),
            if (currentText.isNotEmpty()) "$currentText A" else currentText
        )
    )
}

/*
 * Reads the battery voltage over BLE and adds it to the view model's info list as one labelled row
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

internal suspend fun BikeInfoViewModel.readBatteryVoltage(bikeType: BleBikeType) {
    // Falls back to the untyped read when the typed one returns nothing
    val batteryVoltage = BleMsgGet.batteryVoltage(bikeType) ?: BleMsgGet.batteryVoltage0701()
    // Uses the same defaulting as the current row: a null reading gives an empty value with no
    // unit, while a formatted value such as "48.2" becomes "48.2 V".
    val voltageText = batteryVoltage?.formatDecimal() ?: ""
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_battery_voltage),
            if (voltageText.isNotEmpty()) "$voltageText V" else voltageText
        )
    )
}

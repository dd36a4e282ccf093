/*
 * Maps the bike display unit setting (metric or imperial) to a label resource and to speed and
 * distance unit strings, and keeps the chosen unit per device address in StoreUtils. The stored
 * key is "BIKE_DISPLAY_UNIT_TYPE" followed by the address. getUnitType reads the int back through
 * fromValue, and setUnitType checks it first so a change is announced only when the value differs.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

import androidx.annotation.StringRes
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.R
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData

enum class BikeUnitType(
    val value: Int,
    @StringRes
    val typeNameId: Int,
    val unitH: String,
    val unit: String,
) {
    KM(0, R.string.ui_page_ebike_settings_unit_type_metric, "KM/H", "KM"),
    MILES(1, R.string.ui_page_ebike_settings_unit_type_imperial, "MPH", "Miles");

    companion object {

        /**
         * Unknown ints fall back to the default, so fromValue(7) gives KM unless another default
         * is passed.
         */
        fun fromValue(value: Int, default: BikeUnitType = KM): BikeUnitType = when (value) {
            KM.value -> KM
            MILES.value -> MILES
            else -> default
        }

        fun getUnitType(address: String) =
            fromValue(
                StoreUtils.getInt("BIKE_DISPLAY_UNIT_TYPE${address}", 0, "default")
            )

        fun setUnitType(
            address: String = BleConfig.deviceId(),
            value: Int
        ) {
            // The old value is read before it is overwritten, so the address is posted only on a
            // change, while the store is written either way.
            if (getUnitType(address).value != value) {
                BleCommonLiveData.instance.displayUnitType.post(address)
            }
            StoreUtils.putInt("BIKE_DISPLAY_UNIT_TYPE${address}", value, "default")
        }
    }

    val typeName get() = ResUtils.getString(typeNameId)
}

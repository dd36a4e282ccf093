/*
 * Maps the bike's numeric hardware state to a localized label and a colour, and converts a
 * received number back to a state.
 */
package com.pelmenix.ebike.ble.bluetooth.message.vluetype

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.R

/** 硬件状态 */
enum class BleBikeState(val value: Int, @StringRes val textId: Int, @ColorRes val colorId: Int) {
    Healthy(0, R.string.ui_page_ebike_healthy, R.color.ble_color_healthy),
    Warning(1, R.string.ui_page_ebike_warning, R.color.ble_color_warning),
    Error(2, R.string.ui_page_ebike_error, R.color.ble_color_error),
    Offline(3, R.string.ui_page_ebike_offline, R.color.ble_color_offline);

    /**
     * Both getters resolve the resource through ResUtils on every read, so nothing is cached in
     * the enum.
     */
    val color: Int get() = ResUtils.getColor(colorId)
    val text get() = ResUtils.getString(textId)

    companion object {
        // Null or any number outside 0 to 3 gives null.
        fun fromValue(value: Int?): BleBikeState? {
            return when (value) {
                Healthy.value -> Healthy
                Warning.value -> Warning
                Error.value -> Error
                Offline.value -> Offline
                else -> null
            }
        }
    }
}

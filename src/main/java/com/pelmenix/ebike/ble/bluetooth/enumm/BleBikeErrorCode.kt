/*
 * Lists the bike fault codes and ties each raw numeric code to a severity (healthy, error or
 * warning) and a display string resource. fromCode scans the entries in order to turn a received
 * code into an entry. It gives null for a null code or for a code not listed here. codeName
 * resolves the label through ResUtils on each read and does not store it.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

import androidx.annotation.StringRes
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.R
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeState

/**
 * No two entries share a code, so fromCode can match at most one entry and entry order does not
 * change the result.
 */
enum class BleBikeErrorCode(
    var status: BleBikeState,
    var code: Int,
    @StringRes
    var codeNameId: Int,
) {
    /**
     * This is the only Healthy entry, and it carries code 0.
     */
    NoError(BleBikeState.Healthy, 0x00, R.string.ui_page_ebike_error_code_no),

    Error90(BleBikeState.Error, 0x90, R.string.ui_page_ble_ebike_code_90),
    Error13(BleBikeState.Error, 0x13, R.string.ui_page_ble_ebike_code_13),
    Error15(BleBikeState.Error, 0x15, R.string.ui_page_ble_ebike_code_15),
    Error18(BleBikeState.Error, 0x18, R.string.ui_page_ble_ebike_code_18),
    ErrorA1(BleBikeState.Error, 0xA1, R.string.ui_page_ble_ebike_code_A1),
    ErrorA6(BleBikeState.Error, 0xA6, R.string.ui_page_ble_ebike_code_A6),
    Error01(BleBikeState.Error, 0x01, R.string.ui_page_ble_ebike_code_01),
    Error40(BleBikeState.Error, 0x40, R.string.ui_page_ble_ebike_code_40),
    ErrorE0(BleBikeState.Error, 0xE0, R.string.ui_page_ble_ebike_code_E0),
    ErrorE5(BleBikeState.Error, 0xE5, R.string.ui_page_ble_ebike_code_E5),

    /**
     * Warnings are grouped after errors only for reading; lookup ignores severity and grouping.
     */
    Warning11(BleBikeState.Warning, 0x11, R.string.ui_page_ble_ebike_code_11),
    Warning92(BleBikeState.Warning, 0x92, R.string.ui_page_ble_ebike_code_92),
    Warning20(BleBikeState.Warning, 0x20, R.string.ui_page_ble_ebike_code_20),
    Warning22(BleBikeState.Warning, 0x22, R.string.ui_page_ble_ebike_code_22),
    Warning25(BleBikeState.Warning, 0x25, R.string.ui_page_ble_ebike_code_25),
    WarningA7(BleBikeState.Warning, 0xA7, R.string.ui_page_ble_ebike_code_A7),
    Warning80(BleBikeState.Warning, 0x80, R.string.ui_page_ble_ebike_code_80),
    Warning32(BleBikeState.Warning, 0x32, R.string.ui_page_ble_ebike_code_32),
    Warning41(BleBikeState.Warning, 0x41, R.string.ui_page_ble_ebike_code_41),
    WarningC2(BleBikeState.Warning, 0xC2, R.string.ui_page_ble_ebike_code_C2),
    Warning43(BleBikeState.Warning, 0x43, R.string.ui_page_ble_ebike_code_43),
    WarningD0(BleBikeState.Warning, 0xD0, R.string.ui_page_ble_ebike_code_D0),
    Warning51(BleBikeState.Warning, 0x51, R.string.ui_page_ble_ebike_code_51),
    Warning52(BleBikeState.Warning, 0x52, R.string.ui_page_ble_ebike_code_52),
    ;

    val codeName get() = ResUtils.getString(codeNameId)

    companion object {
        // For example, fromCode(0xA1) returns ErrorA1, while fromCode(0x99) and fromCode(null)
        // both return null, so callers must handle the null.
        fun fromCode(code: Int?) =
            BleBikeErrorCode.values().firstOrNull {
                // A null code makes every entry reject, so the scan finds nothing and returns
                // null.
                if (code == null) return@firstOrNull false
                it.code == code
            }
    }
}

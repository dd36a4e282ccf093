/*
 * Holds VBox component versions and turns them into label/value rows for display. handleData adds
 * four rows in a fixed order (OpenCPU, BLE, GD, hardware), each labelled with a string resource.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import java.io.Serializable

/**VBox版本信息数据类*/
data class VBoxVersionsData(
    var bleVersion: ComponentVersionData? = null,
    var bootVersion: String = "",
    var gdVersion: ComponentVersionData? = null,
    var hardwareVersion: String = "",
    var openCpuVersion: ComponentVersionData? = null,
) : Serializable {

    /**转换一下*/
    fun handleData(): List<BikeOtherInfoData> {
        // A new list is built on every call, so each caller gets its own list.
        return mutableListOf<BikeOtherInfoData>().apply {
            // A null component gives an empty value instead of dropping the row, so the row count
            // and order stay the same.
            add(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_vbox_version_opencpu),
                    openCpuVersion?.currentVersion ?: "",
                )
            )
            // BLE follows OpenCPU, and a null bleVersion also shows an empty value.
            add(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_vbox_version_ble),
                    bleVersion?.currentVersion ?: "",
                )
            )
            add(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_vbox_version_gd),
                    gdVersion?.currentVersion ?: "",
                )
            )
            // hardwareVersion is a non-null String, so it is passed straight through, and its
            // default is an empty string.
            add(
                BikeOtherInfoData(
                    ResUtils.getString(R.string.ui_page_ebike_vbox_version_hardware),
                    hardwareVersion,
                )
            )
        }
    }
}

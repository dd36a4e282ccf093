/*
 * Holds one bike's constant info, real-time info, list entry and resolved address, and turns them
 * into status text, colors, flags and battery or mileage strings for the UI. Most getters depend
 * on isVBox, which reads constInfo.hasVBox, so constInfo has to be filled (for example through
 * copyConstInfo) before the status, SOC and mileage output means anything. Codes arrive as strings
 * such as "1", and an empty string means unknown, which renders as "-". Whether BleManager is
 * connected decides what cleanBleData clears and when SOC shows "Power Off". loadGeocode, run from
 * a coroutine, fills address, which addressAndStatus reads.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatDecimal
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.pelmenix.ebike.ble.utils.extend.convertForUnit
import com.pelmenix.ebike.ble.utils.extend.getUnit2
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.module.main.R
import java.io.Serializable

data class BikeInfoData(
    var isUpdateUi: Boolean = true,
    var address: String = "",//解析后的当前地址
    var constInfo: ConstInfoData? = null,
    var realTimeInfo: RealTimeInfoData? = null,
    var info: BikeListData.Bike? = null,
) :
    Serializable {
    @Transient
    var isLaba: Boolean = false

    /**
     * Transient fields are not written by Java serialization, and a deserialized copy does not run
     * this initializer, so this field comes back false rather than true.
     */
    @Transient
    var isRefreshBleData: Boolean = true

    data class ConstInfoData(
        var totalRoutes: String = "",
        var days: String = "",
        var hasVBox: String = "",
        var motorSn: String = "",
        var imei: String = "",
        ) : Serializable

    data class RealTimeInfoData(
        var status: String = "",
        var gpsOnline: String = "",
        var gpsTime: String = "",
        var batteryCount: Int = 0,
        var batterySoc: String = "",
        var batterySoc2: String = "",
        var batterySoc3: String = "",
        var remainMileageV2: String = "",
        var gpsLatitude: Double = 0.0,
        var gpsLongitude: Double = 0.0,
        var lastGpsLatitude: Double = 0.0,
        var lastGpsLongitude: Double = 0.0,
        var bikeStatus: String = "",
        var motorStatus: String = "",
        var flashLightStatus: String = "",
        var motorHealthStatus: Int = -1,
        var displayHealthStatus: Int = -1,
        var batteryHealthStatus: Int = -1,
        var vboxHealthStatus: Int = -1,
        var vboxOnline: String = "",
        var motorErrorCode: Int? = null,
        var displayErrorCode: Int? = null,
        var batteryErrorCode: Int? = null,
        var vboxErrorCode: Int? = null,
    ) : Serializable {
        /**
         * Clears the battery, mileage and health values only while BLE is connected. Health values
         * reset to -1, the same "unknown" default the constructor uses.
         */
        fun cleanBleData() {
            if (BleManager.instance.isConnected()) {
                remainMileageV2 =
                    ""
                batterySoc =
                    ""
                batterySoc2 =
                    ""
                batterySoc3 =
                    ""

                motorHealthStatus = -1
                batteryHealthStatus = -1
                displayHealthStatus = -1
            }
        }
    }

    fun copyConstInfo(bikeInfoData: BikeInfoData?) {
        if (bikeInfoData == null) return
        // Keeps the existing constInfo and takes the other object's only when this one is still
        // null.
        constInfo = constInfo ?: bikeInfoData.constInfo
    }

    fun copyData(bikeListData: BikeListData.Bike?) {
        // A null argument leaves the current info in place.
        if (bikeListData != null) info = bikeListData
    }


    /**
     * Status "3" counts as charging only for a bike without a VBox or with an online one. For
     * example, hasVBox "1" with vboxOnline "0" gives false.
     */
    fun isCharging() =
        realTimeInfo?.status == "3" && (!isVBox() || isVboxOnline())


    /**
     *  读取bike地址
     */
    suspend fun loadGeocode() {
        val latLng = gpsLatlng()
        // With no realTimeInfo, or coordinates that fail check(), the address is reset to "" so an
        // earlier address does not stay on screen.
        if (latLng != null && latLng.check()) {
            address = LocationUtils.getAddress(latLng) ?: ""
        } else {
            address = ""
        }
    }

    fun init() {
        // A bike without a VBox has its SOC and mileage strings cleared, so the UI getters fall
        // back to "-".
        if (!this.isVBox()) {
            this.realTimeInfo?.batterySoc = ""
            this.realTimeInfo?.batterySoc2 = ""
            this.realTimeInfo?.batterySoc3 = ""
            this.realTimeInfo?.remainMileageV2 = ""
        }
    }

    /**
     * vboxHealthStatus is 1-based here: 2 selects statusIcon[1]. The default -1, 0 or an index
     * past the end all give 0.
     */
    fun getVBoxErrorIcon() =
        BikeInfoBleData.statusIcon.getOrNull((realTimeInfo?.vboxHealthStatus ?: -1) - 1) ?: 0

    /**
     * The status text gets statusColor. For VBox bikes the address follows, with the " · "
     * separator only when the status is not empty.
     */
    fun addressAndStatus(): CharSequence = statusUi().let { status ->
        SpannableUtils.getBuilder(status).foregroundColor(statusColor()).apply {
            if (isVBox()) {
                append(" · ".takeIf { status.isNotEmpty() } ?: "")
                append(addressOrEmpty())
            }
        }.create()
    }

    fun addressOrEmpty(): String {
        return address.takeIf { it.isNotEmpty() }
            ?: ResUtils.getString(R.string.ui_page_ebike_unknownlocation)
    }

    /**
     * An offline VBox overrides the status code and always shows gray.
     */
    fun statusColor(): Int = when {
            isVBox() && !isVboxOnline() -> R.color.gray_92
            else -> when (realTimeInfo?.status) {
                "1" -> R.color.colorPrimary
                "2" -> R.color.color_FF9500
                "3" -> R.color.color_4CD964
                else -> R.color.colorPrimary
            }
        }

    /**
     * 状态字符串显示
     */
    fun statusUi(): String {
        return when {
            // An offline VBox shows the offline text whatever the status code. Unknown codes give
            // "", which addressAndStatus uses to drop the separator.
            isVBox() && !isVboxOnline() -> ResUtils.getString(R.string.ui_page_ebike_offline)
            else -> when (realTimeInfo?.status) {
                "1" -> ResUtils.getString(R.string.ui_page_ebike_parking)
                "2" -> ResUtils.getString(R.string.ui_page_ebike_riding)
                "3" -> ResUtils.getString(R.string.ui_page_ebike_charging)
                else -> ""
            }
        }
    }

    /**
     * soc
     */
    fun socProgressUi(): String {
        // Shows "-" unless the VBox is online and the SOC is present. "Power Off" replaces the
        // value when BLE is disconnected, the VBox is online and the bike is not started.
        val soc = (realTimeInfo?.batterySoc ?: "").takeIf { isSocOnline() && it.isNotEmpty() } ?: "-"
        return "Power Off".takeIf { !BleManager.instance.isConnected() && isVboxOnline() && !isStart()} ?: soc
    }

    fun soc2ProgressUi(): String {
        val soc2 = (realTimeInfo?.batterySoc2 ?: "").takeIf { isSocOnline2() && it.isNotEmpty() } ?: "-"
        return "Power Off".takeIf { !BleManager.instance.isConnected() && isVboxOnline() && !isStart()} ?: soc2
    }

    fun soc3ProgressUi(): String {
        val soc3 = (realTimeInfo?.batterySoc3 ?: "").takeIf { isSocOnline3() && it.isNotEmpty() } ?: "-"
        return "Power Off".takeIf { !BleManager.instance.isConnected() && isVboxOnline() && !isStart()} ?: soc3
    }

    /**
     * 总里程
     */
    fun totalRouteStr(): String {
        // The total distance goes through convertForUnit and is followed by the unit from
        // getUnit2. A missing constInfo leaves only the label and the unit.
        return StringBuilder(ResUtils.getString(R.string.ui_page_ebike_total_routes)).append("  ")
            .append(
                constInfo?.totalRoutes?.convertForUnit() ?: ""
            )
            .append(' ')
            .append(getUnit2()).toString()
    }

    fun daysUi(): String {
        // The format string receives the bike name first and the day count second.
        return String.format(
            ResUtils.getString(R.string.ui_page_ebike_day_with),
            (info?.bikeName ?: ""), (constInfo?.days ?: "")
        )
    }

    fun isStart() = realTimeInfo?.bikeStatus == "1"
    fun isLock() = realTimeInfo?.motorStatus == "1"
    fun isSocOnline() = isVboxOnline() && !realTimeInfo?.batterySoc.isNullOrEmpty()
    fun isSocOnline2() = isVboxOnline() && !realTimeInfo?.batterySoc2.isNullOrEmpty()
    fun isSocOnline3() = isVboxOnline() && !realTimeInfo?.batterySoc3.isNullOrEmpty()
    fun isLight() = realTimeInfo?.flashLightStatus == "1"
    fun isGpsOnline() = realTimeInfo?.gpsOnline == "1"
    /**
     * This is false for bikes without a VBox, so every isSocOnline variant is false for them too.
     */
    fun isVboxOnline() = isVBox() && realTimeInfo?.vboxOnline == "1"
    fun isVBox() = constInfo?.hasVBox == "1"

    /**
     * Returns null only when realTimeInfo is null. Otherwise it returns the stored coordinates,
     * which default to 0.0.
     */
    fun gpsLatlng() = realTimeInfo?.let { MyLatLng(it.gpsLatitude, it.gpsLongitude) }

    /**
     * 里程
     */
    fun remainMileageUi(): CharSequence {
        return SpannableUtils.getBuilder("").apply {
            if (isSocOnline() && !realTimeInfo?.remainMileageV2.isNullOrEmpty()) {
                // "-2" returns "∞" straight away, with no unit suffix. Text that is not a number
                // is shown as 0 after unit conversion.
                if (realTimeInfo?.remainMileageV2 == "-2") {
                    return "∞"
                } else {
                    append(
                        (realTimeInfo?.remainMileageV2?.toFloatOrNull() ?: 0f).toUnitValue().formatDecimal(0)
                    )
                }
            } else {
                // The dash and the unit text below are both shrunk to 0.38 of the base size.
                append("-").relativeSize(0.38f)
            }
            append(" " + getUnit2()).relativeSize(0.38f)
        }.create()
    }


}

/*
 * Holds a bike's battery, range and health readings, merging live Bluetooth values with the server
 * record in httpData. The load functions copy readings from BleMsgGet into the fields. The UI
 * getters return those fields while Bluetooth is connected and the field holds a value; otherwise
 * they fall back to httpData, or to a default BikeInfoData when httpData is null. The load
 * functions must run before the getters, or only server values appear.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatDecimal
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.ble.utils.extend.getUnit2
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.pelmenix.ebike.module.main.R

data class BikeInfoBleData(
    var httpData: BikeInfoData? = null,
    // ble数据
    var batterySoc: String = "", // soc
    var batterySoc2: String? = null, // 第二组soc
    var batterySoc3: String? = null, // 第三组soc
    var remainMileage: String = "", // 剩余里程
    var motorHealthStatus: Int = -1, // 电机健康状态
    var displayHealthStatus: Int = -1, // 显示屏健康状态
    var batteryHealthStatus: Int = -1 // 电池健康状态
) {
    companion object{
        /**
         * Looked up with status minus one: 1 gives null (no icon), 2 gives warning and 3 gives
         * error. Any other value also gives null, which the icon getters turn into 0.
         */
        val statusIcon = listOf(null, R.drawable.main_ic_flag_warning, R.drawable.main_ic_flag_error)
    }

    fun isBleCennect(): Boolean {
        return BleManager.instance.isConnected()
    }

    /**
     * Adds one to each Bluetooth status so it uses the same 1-based scale as the server value that
     * statusIcon lookups expect. For example, a Bluetooth value of 1 becomes 2, which shows the
     * warning icon. With no Bluetooth value it takes the server value, then -1 for unknown.
     */
    suspend fun loadBleDataErr() {
        //ErrorCode
        motorHealthStatus =
            (BleMsgGet.errorCodeType(BleBikeType.MC)?.status?.value?.let { it + 1 }
                ?: httpData?.realTimeInfo?.motorHealthStatus)
                ?: -1
        batteryHealthStatus =
            (BleMsgGet.errorCodeType(BleBikeType.Battery)?.status?.value?.let { it + 1 }
                ?: httpData?.realTimeInfo?.batteryHealthStatus)
                ?: -1
        displayHealthStatus =
            (BleMsgGet.errorCodeType(BleBikeType.Display)?.status?.value?.let { it + 1 }
                ?: httpData?.realTimeInfo?.displayHealthStatus)
                ?: -1
    }


    /**
     * 解析蓝牙电池soc数据
     */
    fun loadBleDataSoc() {
        // An empty string marks a missing reading, and socProgressUi then falls back to server
        // data.
        batterySoc = BleMsgGet.batteryPercent()?.toString() ?: ""// BMS当前SOC百分比
        // Null means this pack was not reported, and hasSoc2 and hasSoc3 rely on that.
        batterySoc2 = BleMsgGet.battery2Percent()?.toString()
        batterySoc3 = BleMsgGet.battery3Percent()?.toString()
    }

    /**
     * 解析蓝牙剩余里程
     */
    fun loadBleDataMil() {
        // Stored with no decimals; remainMileageUi parses it back into a number.
        remainMileage = BleMsgGet.odoRange()?.formatDecimal(0) ?: ""
    }

    /**
     * 当前额外的soc2
     * @return Boolean 优先蓝牙，其次接口，最后默认 0
     */
    fun hasSoc2(): Boolean {

        // While connected, only the Bluetooth field counts, even if the server reports more
        // batteries. Offline, a missing batteryCount counts as 0, so the result is false.
        return if (isBleCennect()) {
            batterySoc2 != null
        } else {
            ((httpData?.realTimeInfo?.batteryCount) ?: 0) >= 2
        }
    }

    /**
     * 当前额外的soc3
     * @return Boolean 优先蓝牙，其次接口，最后默认 0
     */
    fun hasSoc3(): Boolean {
        return if (isBleCennect()) {
            batterySoc3 != null
        } else {
            ((httpData?.realTimeInfo?.batteryCount) ?: 0) >= 3
        }
    }

    fun getDisplayErrorIcon(): Int {
        // A status of -1 means nothing has been loaded, so the server value is used instead. A
        // missing server value becomes 0, the lookup index becomes -1, and the method returns 0.
        val v = if (isBleCennect() && displayHealthStatus != -1) {
            statusIcon.getOrNull(displayHealthStatus - 1)
        } else {
            statusIcon.getOrNull((httpData?.realTimeInfo?.displayHealthStatus ?: 0) - 1)
        }
        return v ?: 0
    }

    fun getMotorErrorIcon(): Int {
        val v = if (isBleCennect() && motorHealthStatus != -1) {
            statusIcon.getOrNull(motorHealthStatus - 1)
        } else {
            statusIcon.getOrNull((httpData?.realTimeInfo?.motorHealthStatus ?: 0) - 1)
        }
        return v ?: 0
    }

    fun getBatteryErrorIcon(): Int {
        val v = if (isBleCennect() && batteryHealthStatus != -1) {
            statusIcon.getOrNull(batteryHealthStatus - 1)
        } else {
            statusIcon.getOrNull((httpData?.realTimeInfo?.batteryHealthStatus ?: 0) - 1)
        }
        return v ?: 0
    }

    /**
     * SOC进度 UI显示
     * @return String 优先蓝牙，其次接口，最后默认 “”
     */
    fun socProgressUi(): String {
        return if (isBleCennect() && batterySoc.isNotEmpty()) {
            batterySoc
        } else {
            (httpData ?: BikeInfoData()).socProgressUi()
        }
    }

    /**
     * 第二组SOC进度 UI显示
     * * @return String 优先蓝牙，其次接口，最后默认 “”
     */
    fun soc2ProgressUi(): String {
        return if (isBleCennect() && !batterySoc2.isNullOrEmpty()) {
            batterySoc2 ?: ""
        } else {
            (httpData ?: BikeInfoData()).soc2ProgressUi()
        }
    }

    /**
     * 第三组SOC进度 UI显示
     * @return String 优先蓝牙，其次接口，最后默认 “”
     */
    fun soc3ProgressUi(): String {
        return if (isBleCennect() && !batterySoc3.isNullOrEmpty()) {
            batterySoc3 ?: ""
        } else {
            (httpData ?: BikeInfoData()).soc3ProgressUi()
        }
    }

    /**
     * 剩余里程 UI显示
     */
    fun remainMileageUi(): CharSequence {
        // Assist level OFF is checked before the connection state, so the infinity sign shows even
        // when Bluetooth is not connected.
        return if (BleMsgGet.assisLevel() == AssisLevel.OFF) {
            "\u221E"
        } else if (isBleCennect() && remainMileage.isNotEmpty()) {
            // A value that does not parse becomes 0 before unit conversion. The unit suffix is
            // drawn at 0.38 of the text size.
            val t = (remainMileage.toFloatOrNull() ?: 0f).toUnitValue()
            SpannableUtils.getBuilder(t.formatDecimal(0))
                .append(" ${getUnit2()}")
                .relativeSize(0.38f)
                .create()
        } else {
            (httpData ?: BikeInfoData()).remainMileageUi()
        }
    }
}

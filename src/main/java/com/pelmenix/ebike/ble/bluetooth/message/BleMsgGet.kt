/*
 * Turns bike BLE messages into typed values. The top-level getValue and formatValue pair looks up
 * a parser for a BikeMessage and casts its output to whatever type the caller expects. BleMsgGet
 * offers one accessor per value. The suspend accessors send the BleApi request, await the reply
 * and, when isUseCache is false, drop cache-flagged responses through filterCache. The plain
 * accessors read synchronously through getCacheResponse or executeSync. Many live-status readers
 * share the parsed F103 and F104 messages instead of requesting their own values, and odoRange
 * combines a cached reading with a battery-based estimate.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.enumm.BleBikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF103
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF104
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType

/*******************从handle中获取缓存值方法**************************/
fun <T> BleResponse.getValue(): T? = bikeMessage?.formatValue()

/**
 * 通过对应的格式化函数把消息解析成值
 */
fun <T> BikeMessage.formatValue(): T {
    // A message with no registered parser throws here rather than yielding null, so every message
    // read through getValue needs a parser.
    val valueFomatGet = BleValueFomatFun.findParser(this)
        ?: throw RuntimeException("valueFomatGet == null , msg=${this}")
    val value = valueFomatGet(this)
    if (value == null) {
        LogUtils.d("valueFomatGet value == null $this")
    }
    // The cast is unchecked. If a parser returns a type other than T, nothing fails here; it fails
    // with ClassCastException where the caller uses the value. A null from the parser passes
    // through as null.
    return value as T
}

/**
 * Each suspend getter resolves to null when awaitResponse yields null, when filterCache drops a
 * cache-flagged response, or when the parser produces no value.
 */
object BleMsgGet {

    /**
     * 电池型号
     */
    suspend fun batteryModel(
        type: BleBikeType = BleBikeType.Battery,
        isUseCache: Boolean = true,
    ): String? {
        // With the default isUseCache = true every response is kept; passing false makes a
        // response flagged as cache come back as null.
        return BleApi.BATTERY_MODEL(type).toRequest().awaitResponse()?.filterCache(!isUseCache)?.getValue()
    }

    /**
     *荷电状态
     */
    suspend fun batterySoc(
        type: BleBikeType = BleBikeType.Battery,
        isUseCache: Boolean = true,
    ): Int? {
        return BleApi.BATTERY_SOC(type).toRequest().awaitResponse()?.filterCache(!isUseCache)?.getValue()
    }

    /**
     * 电池电芯平均温度
     */
    suspend fun batteryTemperature(
        type: BleBikeType = BleBikeType.Battery,
        isUseCache: Boolean = true,
    ): Float? {
        return BleApi.BATTERY_TEMPERATURE(type)
            .toRequest()
            .awaitResponse()
            ?.filterCache(!isUseCache)
            ?.getValue()
    }

    /**
     * 电池循环次数
     */
    suspend fun batteryCycleCount(
        type: BleBikeType = BleBikeType.Battery,
        isUseCache: Boolean = true,
    ): Int? {
        return BleApi.BATTERY_CYCLE_COUNTER(type)
            .toRequest()
            .awaitResponse()
            ?.filterCache(!isUseCache)
            ?.getValue()
    }

    /**
     * 电池厂商
     */
    suspend fun batteryBrand(type: BleBikeType = BleBikeType.Battery, isUseCache: Boolean = true): String? {
        return BleApi.BATTERY_MANUFACTUREER(type)
            .toRequest()
            .awaitResponse()
            ?.filterCache(!isUseCache)
            ?.getValue()
    }

    /**
     * 电池包电压
     */
    suspend fun batteryVoltage(
        type: BleBikeType = BleBikeType.Battery,
        isUseCache: Boolean = true,
    ): Float? = BleApi.BATTERY_PACK_VOLTAGE(type)
        .toRequest()
        .awaitResponse()
        ?.filterCache(!isUseCache)
        ?.getValue()


    /**
     * There is no filterCache step here, so a cache-flagged response is always accepted, and type
     * has no default.
     */
    suspend fun batteryCurrent(
        type: BleBikeType,
    ): Float? = BleApi.BATTERY_REAL_CURRENT(type)
        .toRequest()
        .awaitResponse()
        ?.getValue()


    /**
     * 电池电压(0701指令)
     */
    suspend fun batteryVoltage0701(
        isUseCache: Boolean = true,
    ): Float? = BleApi.POWER_DC_VOLTAGE
        .toRequest()
        .awaitResponse()
        ?.filterCache(!isUseCache)
        ?.getValue()



    /**
     * 电池电流(0702指令）
     */
    suspend fun batteryCurrent0702(
        isUseCache: Boolean = true,
    ): Float? = BleApi.POWER_DC_CURRENT
        .toRequest()
        .awaitResponse()
        ?.filterCache(!isUseCache)
        ?.getValue()


    /**
     * 电池生产时间
     */
    suspend fun batteryDate(
        type: BleBikeType = BleBikeType.Battery,
        isUseCache: Boolean = true
    ): String? {
        return BleApi.BATTERY_DATE(type)
            .toRequest()
            .awaitResponse()
            ?.filterCache(!isUseCache)
            ?.getValue()
    }

    /**
     * 电池满电容量
     */
    suspend fun batteryFullCapacity(
        type: BleBikeType = BleBikeType.Battery,
        isUseCache: Boolean = true,
    ): Int? {
        return BleApi.BATTERY_FULL_CAPACITY(type)
            .toRequest()
            .awaitResponse()
            ?.filterCache(!isUseCache)?.getValue()
    }

    /**
     * 电池健康度
     */
    suspend fun batteryHealthyDegree(
        type: BleBikeType = BleBikeType.Battery,
        isUseCache: Boolean = true,
    ): Int? {
        return BleApi.BATTERY_HEALTH_DEGREE(type)
            .toRequest()
            .awaitResponse()
            ?.filterCache(!isUseCache)
            ?.getValue()
    }

    /**
     * 电池上次充电量
     */
    suspend fun batteryLastCharge(
        type: BleBikeType = BleBikeType.Battery,
        isUseCache: Boolean = true,
    ): Int? {
        return BleApi.BATTERY_LAST_CHARGE(type)
            .toRequest()
            .awaitResponse()
            ?.filterCache(!isUseCache)
            ?.getValue()
    }

    /**
     * 电池剩余容量
     */
    suspend fun batteryLeftCapacity(
        type: BleBikeType = BleBikeType.Battery,
        isUseCache: Boolean = true,
    ): Int? {
        return BleApi.BATTERY_LEFT_CAPACITY(type)
            .toRequest()
            .awaitResponse()
            ?.filterCache(!isUseCache)
            ?.getValue()
    }


    suspend fun bootVersion(type: BleBikeType = BleBikeType.MC, isUseCache: Boolean = true): String? {
        return BleApi.BOOT_VERSION(type)
            .toRequest()
            .awaitResponse()
            ?.filterCache(!isUseCache)
            ?.getValue()
    }


    /**
     * 踏频
     */
    fun cadenceRpm(): Int? {
        // Synchronous read from the parsed F104 status message; null when no F104 value is
        // available.
        return msgF104()?.cadenceRPM
    }

    suspend fun awaitDisplayUnitType(): BikeUnitType? {
        return BleApi.DISPLAY_UNIT_TYPE.toRequest().awaitResponse()?.getValue()
    }

    /**
     * 同步读取显示单位
     */
    fun displayUnitType(): BikeUnitType? {
        // Blocking counterpart of awaitDisplayUnitType, built on executeSync instead of
        // awaitResponse.
        return BleApi.DISPLAY_UNIT_TYPE.toRequest().executeSync()?.getValue()
    }

    suspend fun errorCode(type: BleBikeType = BleBikeType.MC, isUseCache: Boolean = true): Int? {
        return BleApi.ERROR_CODE(type)
            .toRequest()
            .awaitResponse()
            ?.filterCache(!isUseCache)
            ?.getValue()
    }

    /**
     * errorCode may return null, and that null is passed straight to BleBikeErrorCode.fromCode.
     */
    suspend fun errorCodeType(type: BleBikeType) = BleBikeErrorCode.fromCode(errorCode(type))


    /**
     * 车架号
     */
    suspend fun frameNr(): String? = BleApi.FRAME_NR.toRequest().awaitResponse()?.getValue()

    /**
     * 0xF103中的缓存读取
     */
    fun msgF103(): BikeMsgF103? {
        // Shared source for isAutoAssist, isLightOn and the assist-level readers, read
        // synchronously through getCacheResponse.
        return BleApi.CMD_F103
            .toRequest()
            .getCacheResponse()
            ?.getValue()
    }

    /**
     * 0xF104中的缓存读取
     */
    fun msgF104(): BikeMsgF104? {
        // Shared source for cadence, speed and the three battery percentages.
        return BleApi.CMD_F104
            .toRequest()
            .getCacheResponse()
            ?.getValue()
    }

    suspend fun hardwareVersion(type: BleBikeType = BleBikeType.MC, isUseCache: Boolean = true): String? {
        return BleApi.HARDWAREVERSION(type).toRequest().awaitResponse()?.filterCache(!isUseCache)?.getValue()
    }

    /**
     * 人力功率
     */
    fun humanPower(): Int? {
        // Read synchronously through getCacheResponse with no filterCache step, so a cache-flagged
        // response is used as is; motorPower follows the same path.
        return BleApi.HUMAN_POWER
            .toRequest()
            .getCacheResponse()
            ?.getValue()
    }

    fun isAutoAssist(): Boolean {
        // A missing F103 message reads as false, which looks the same as "off"; isLightOn follows
        // the same rule.
        return msgF103()?.isAutoAssist ?: false
    }

    fun isLightOn(): Boolean {
        return msgF103()?.isLightOn ?: false
    }

    fun assisLevel(): AssisLevel {
        // Falls back to AssisLevel.OFF when no F103 message is available; assisLevelOrNull returns
        // null in that case instead.
        return msgF103()?.assisLevel ?: AssisLevel.OFF
    }

    /**
     * 最大速度
     */
    suspend fun maxSpeed(): Float? {
        return BleApi.MAX_SPEED.toRequest().awaitResponse()?.getValue()
    }

    fun assisLevelNoAuto(): AssisLevel {
        // Same OFF fallback, but the level is read from assisLevelNoAuto in the F103 message.
        return msgF103()?.assisLevelNoAuto ?: AssisLevel.OFF
    }

    /**
     * MOTOR_POWER  电机功率
     */
    fun motorPower(): Int? {
        return BleApi.MOTOR_POWER
            .toRequest()
            .getCacheResponse()
            ?.getValue()
    }

    fun assisLevelOrNull() = msgF103()?.assisLevel

    /**
     * 距离下次保养
     */
    suspend fun nextServiceTurn(): Float? {
        return BleApi.NEXT_SERVICE_TURN.toRequest().awaitResponse()?.getValue()
    }

    /**
     * 读取指定档位的助力比
     */
    suspend fun assistRatio(assisLevel: AssisLevel, type: AssistRatioType,   isUseCache: Boolean = false, retryCount: Int? = null): Int? {
        // Unlike most getters here, isUseCache defaults to false, so a cache-flagged response is
        // dropped unless the caller opts in; retryCount is handed to toRequest.
        return BleApi.ASSIST_RATIO(assisLevel, type).toRequest(retryCount).awaitResponse()?.filterCache(!isUseCache)?.getValue()
    }

    /**
     * 当前里程
     */
    suspend fun awaitOdo(): Float? {
        return BleApi.ODO.toRequest().awaitResponse()?.getValue()
    }

    fun odo(): Float? {
        // Synchronous counterpart of awaitOdo, read through getCacheResponse.
        return BleApi.ODO.toRequest().getCacheResponse()?.getValue()
    }

    /**
     * 电池2剩余电量
     */
    fun battery2Percent(): Int? {
        return msgF104()?.battary2Percent
    }

    /**
     * 读取最新的剩余里程
     */
    suspend fun awaitOdoRange(): Float? {
        // The awaited response is discarded. The returned value comes from odoRange, so it follows
        // the same cache-or-estimate rule.
        BleApi.ODO_RANGE.toRequest().awaitResponse()
        return odoRange()
    }

    /**
     * 电池3剩余电量
     */
    fun battery3Percent(): Int? {
        return msgF104()?.battary3Percent
    }

    /**
     * 剩余里程，缓存值有效时使用缓存值，否则按电量估算
     */
    fun odoRange(): Float? {
        val cache = BleApi.ODO_RANGE.toRequest().getCacheResponse()
        // The cached raw Int is divided by 10,000, and a result below 1 is treated as invalid. A
        // missing cache counts as 0 and is therefore invalid too. For example, raw 125000 gives
        // 12.5 and is used, while raw 8000 gives 0.8 and falls through to the estimate.
        return if ((cache?.getValue<Int>() ?: 0) / 10_000f >= 1f) {
            ((cache?.getValue<Int>() ?: 0) / 10_000f).apply {
                if (BleManager.isLogEnabled()) {
                    LogUtils.f("蓝牙消息： 剩余里程 1:$this", null)
                }
            }
        } else {
            // The estimate divides the remaining mAh by the current assist level's powerMAH.
            // batteryCapacityMah assumes a 14,000 mAh pack, so 50 % gives 0.5 × 14 × 1000 = 7000
            // mAh, and with powerMAH 700 the result is 10. The result is null when the battery
            // percentage is unknown.
            batteryCapacityMah()?.let { it.toFloat() / assisLevel().powerMAH }.apply {
                if (BleManager.isLogEnabled()) {
                    LogUtils.f("蓝牙消息： 剩余里程 2:$this", null)
                }
            }
        }
    }

    /**
     * 电池剩余电量
     */
    fun batteryPercent(): Int? {
        return msgF104()?.battaryPercent
    }

    /**
     * 按 14000mAh 估算电池剩余容量（mAh）
     */
    fun batteryCapacityMah() = (batteryPercent()?.div(100f))?.let { turn ->
        (turn * 14 * 1000).toInt()
    }

    /**
     * 传输协议版本
     */
    suspend fun protocol(type: BleBikeType = BleBikeType.MC, isUseCache: Boolean = true): String? {
        return BleApi.PROTOCOL(type).toRequest().awaitResponse()?.filterCache(!isUseCache)?.getValue()
    }

    /**
     * 当前系列号
     */
    suspend fun serialNumber(type: BleBikeType = BleBikeType.MC, isUseCache: Boolean = true, retryCount: Int? = null): String? {
        // retryCount is assigned onto the request after it is created rather than passed to
        // toRequest; a null argument is assigned as well.
        return BleApi.SERIALNUMBER(type).toRequest().apply {
            this.retryCount = retryCount
        }.awaitResponse()?.filterCache(!isUseCache)?.getValue()
    }

    /**
     * 同步读取系列号
     */
    fun serialNumberSync(type: BleBikeType): String? {
        // Blocking read through executeSync, so it does not go through filterCache.
        return BleApi.SERIALNUMBER(type).toRequest().executeSync()?.getValue()
    }


    /**
     * 软件版本
     */
    suspend fun softwareVersion(type: BleBikeType = BleBikeType.MC, isUseCache: Boolean = true): String? {
        return BleApi.SOFTWARE_VERSION(type).toRequest().awaitResponse()?.filterCache(!isUseCache)?.getValue()
    }

    /**
     * 系统速度
     */
    fun speed(): Float? {
        return msgF104()?.speed
    }

    /**
     * 最大速度限制
     */
    suspend fun speedLimit(): Float? = BleApi.MAXMUM_SPEED_LIMIT.toRequest().awaitResponse()?.getValue()

    /**
     * 行程
     */
    suspend fun trip(): Float? = BleApi.TRIP.toRequest().awaitResponse()?.getValue()


    /**
     * 推车速度
     */
    suspend fun walkSpeed(): Float? = BleApi.WALK_SPEED.toRequest().awaitResponse()?.getValue()

    /**
     * 车轮周长
     */
    suspend fun wheelPerimeter(): String? = BleApi.WHEEL_PERIMETER.toRequest().awaitResponse()?.getValue()


}

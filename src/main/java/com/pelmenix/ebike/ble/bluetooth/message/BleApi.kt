/*
 * Declares the BLE messages the app uses, each pairing a device type as start with APP as end,
 * plus a command sign and a value formatter. Every constant and factory goes through create, which
 * builds a BikeMessage and records it and its formatter in the shared BleValueFomatFun.messages
 * and parsers maps under the message's cacheKey(). Constants register once, in declaration order,
 * when BleApi is first accessed. Factory functions register on every call, but the first entry
 * stored for a key is always kept. createCopy derives a message from one that is already
 * registered and reuses its formatter, so the source must be created first.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.MsgValueFomat
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType.APP
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType.Display
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType.MC
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType.VBOX
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType.VBOX_BLE
import java.io.Serializable

/**
 * Kotlin initializes these properties top to bottom on first access to BleApi, so all constant
 * registrations happen together at that moment. A constant built by createCopy must stay below its
 * source, because the copy looks up the source's parser in the registry.
 */
object BleApi : Serializable {

    /**
     * Each hex literal becomes the message's sign. The formatter object passed as valueFomatFun is
     * what the registry later hands back for this message's cache key.
     */
    val CMD_F103 = create("APP Ctrl F103", Display, APP, 0xF103, valueFomatFun = BleApiCmdF103)
    val CMD_F104 = create("APP Status F104", Display, APP, 0xF104, valueFomatFun = BleApiCmdF104)
    val TRIP =
        create("Trip", Display, APP, 0x0110, valueFomatFun = Trip)
    val ODO = create("ODO", Display, APP, 0x010D, valueFomatFun = Odo)

    val HUMAN_POWER = create(
        "Human Power", MC, APP, 0x0710,
        valueFomatFun = HumanPower
    )

    val MOTOR_POWER = create(
        "Motor Power", MC, APP, 0x0711,
        valueFomatFun = MotorPower
    )

    // MC 相關
    val ODO_RANGE = create(
        "ODO Range", Display, APP, 0x0120,
        valueFomatFun = OdoRange
    )
    val WHEEL_PERIMETER = create(
        "Wheel Perimeter", MC, APP, 0x0100,
        valueFomatFun = BleApiWheelPerimeter
    )
    val NEXT_SERVICE_TURN = create(
        "Next Service Turn", MC, APP, 0x0101,
        valueFomatFun = NextServiceTurn
    )
    val WALK_SPEED =
        create("Walk Speed", MC, APP, 0x0103, valueFomatFun = BleApiWalkSpeed)
    val FRAME_NR =
        create("Frame Nr", MC, APP, 0x0114, valueFomatFun = BleApiFrameNr)
    val MAX_SPEED =
        create("Max Speed", MC, APP, 0x011F, valueFomatFun = MaxSpeed)
    val POWER_DC_VOLTAGE = create(
        "Power Dc Voltage", MC, APP, 0x0701,
        valueFomatFun = PowerDcVoltage
    )
    val POWER_DC_CURRENT = create(
        "Power Dc Current", MC, APP, 0x0702,
        valueFomatFun = PowerDcCurrent
    )

    // Display相關
    val DISPLAY_UNIT_TYPE = create(
        "Display Unit Type",
        MC,
        APP,
        0x0124,
        valueFomatFun = BleApiDisplayUnitType
    )

    val MAXMUM_SPEED_LIMIT =
        create(
            "Maxmum Speed Limit",
            MC,
            APP,
            0x0102,
            valueFomatFun = MaxSpeedLimit
        )

    // VBOX 相關
    val PASSWORD_UPDATE = create(
        "${VBOX.showText()} Password Update",
        VBOX,
        APP,
        0xF405,
        valueFomatFun = PasswordUpdate
    )
    /**
     * VBOX entries build their label from VBOX.showText(), so the visible name follows that type's
     * text rather than a fixed string.
     */
    val VBOX_IMEI = create(
        "${VBOX.showText()} IMEI",
        VBOX,
        APP,
        0xF400,
        valueFomatFun = BleApiVboxImei
    )
    val OPEN_CPU_VERSION =
        create(
            "${VBOX.showText()} Open Cpu Version",
            VBOX,
            APP,
            0xF418,
            valueFomatFun = OpenCpuVersion
        )
    val GD_VERSION =
        create(
            "${VBOX.showText()} GD version",
            VBOX,
            APP,
            0xF40D,
            valueFomatFun = GdVersion
        )
    val VBOX_ICCID =
        create(
            "${VBOX.showText()} ICCID",
            VBOX,
            APP,
            0xF408,
            valueFomatFun = BleApiVboxIccid
        )
    val VBOX_4G_SIGN =
        create(
            "${VBOX.showText()} 4G signal",
            VBOX,
            APP,
            0xF40B,
            valueFomatFun = Vbox4gSign
        )
    val VBOX_GPS_SIGN =
        create(
            "${VBOX.showText()} GPS signal",
            VBOX,
            APP,
            0xF409,
            valueFomatFun = BleApiVboxGpsSign
        )
    val VBOX_GPS =
        create(
            "${VBOX.showText()} GPS value",
            VBOX,
            APP,
            0xF40A,
            valueFomatFun = BleApiVboxGps
        )
    val VBOX_BLE_VERSION =
        create(
            "${VBOX.showText()} BLE Version",
            VBOX,
            APP,
            0xF413,
            valueFomatFun = BleApiVboxBleVersion
        )
    val VBOX_MAC =
        create(
            "${VBOX.showText()} Ble MAC",
            VBOX,
            APP,
            0xF414,
            valueFomatFun = BleApiVboxMac
        )
    val VBOX_Battery_Charging = create(
        "${VBOX.showText()} Battery Charging",
        VBOX,
        APP,
        0xF41A,
        valueFomatFun = BleApiVboxBatteryCharging
    )
    val VBOX_Battery_Voltage = create(
        "${VBOX.showText()} Battery Voltage",
        VBOX,
        APP,
        0xF402,
        valueFomatFun = BleApiVboxBatteryVoltage
    )
    val VBOX_G_Sensor =
        create(
            "${VBOX.showText()} G-Sensor",
            VBOX,
            APP,
            0xF40C,
            valueFomatFun = BleApiVboxGSensor
        )
    /**
     * The label uses VBOX's text, but the start type passed here is VBOX_BLE, so this message is
     * built with VBOX_BLE as its start.
     */
    val VBOX_RESTART =
        create(
            "${VBOX.showText()} ReStart",
            VBOX_BLE,
            APP,
            0xF407,
            valueFomatFun = BleApiVboxRestart
        )
    val VBOX_ACTIVITE =
        create(
            "${VBOX.showText()} Activite",
            VBOX,
            APP,
            0xF401,
            valueFomatFun = VboxActivite
        )

    /**
     * isUseSignCacheKey = false is passed into BikeMessage and, through cacheKey(), decides the
     * key under which this message and MotorBranch are stored. The two copies below inherit this
     * false flag.
     */
    val MOTOR_BRANCH =
        create(
            "${MC.showText()} Branch",
            MC,
            APP,
            0xF41C,
            isUseSignCacheKey = false,
            valueFomatFun = MotorBranch
        )
    /**
     * createCopy keeps MOTOR_BRANCH's sign 0xF41C, end type, flag and a copy of its payload, and
     * replaces only the label and the start type with Display. The formatter is MotorBranch,
     * fetched from the registry, so this line must stay after MOTOR_BRANCH.
     */
    val DISPLAY_BRANCH = createCopy(MOTOR_BRANCH, "${Display.showText()} Branch", Display)
    /**
     * This is the same copy with VBOX as start. If its cacheKey() matches a key already stored,
     * the earlier entry stays and this instance is not the registered one.
     */
    val VBOX_BRANCH = createCopy(MOTOR_BRANCH, "${VBOX.showText()} Branch", VBOX)

    // Di2相關
    val BIND_DI2 = create(
        "${Display.showText()} Bind Di2",
        Display,
        APP,
        0xFF22,
        valueFomatFun = BleApiBindDi2
    )
    val DI2_SWITCH =
        create(
            "${Display.showText()} Di2 Switch",
            Display,
            APP,
            0xFF23,
            valueFomatFun = BleApiDi2Switch
        )

    // Navigation相關
    val NAV_NOTI =
        create(
            "${Display.showText()} Navigation notification",
            Display,
            APP,
            0xFFA1,
            valueFomatFun = NavNoti
        )

    val VBOX_TEST = create(
        "${VBOX.showText()} Test",
        VBOX,
        APP,
        0xF41D,
        valueFomatFun = BleApiVboxTest
    )
    val VBOX_SWITCH_ENV =
        create(
            "${VBOX.showText()} Switch environment",
            VBOX,
            APP,
            0xF41E,
            valueFomatFun = BleApiVboxSwitchEnv
        )
    val MOTOR_UNLOCK =
        create(
            "${MC.showText()} Unlock",
            MC,
            APP,
            0x011A,
            valueFomatFun = MotorUnlock
        )

    val DISPLAY_TIME_CLOCK = create(
        "${Display.showText()} Time Clock",
        Display,
        APP,
        0x015A,
        valueFomatFun = BleApiDisplayTimeClock
    )
    val VBOX_SWITCH_ENV_URL =
        create(
            "${VBOX.showText()} Switch environment url",
            VBOX,
            APP,
            0xF42E,
            valueFomatFun = BleApiVboxSwitchEnvUrl
        )

    val HEART_RATE = create(
        "${Display.showText()} Heart Rate",
        Display,
        APP,
        0xF204,
        valueFomatFun = HeartRate
    )

    // 辅助等级助力比例
    fun ASSIST_RATIO(assisLevel: AssisLevel, type: AssistRatioType): BikeMessage {
        // The sign is offset from 0x0130 by the level's cmd minus one, plus five per type index.
        // For example, cmd 1 with index 0 gives 0x0130, and cmd 3 with index 1 gives 0x0130 + 2 +
        // 5 = 0x0137. Each call builds a new BikeMessage.
        return create(
            "Assist Ratio ${assisLevel.text} ${type.text} State",
            MC,
            APP,
            0x0130 + (assisLevel.cmd - 1) + type.index * 5,
            valueFomatFun = BleApiAssistRatio
        )
    }

    // ==============电池指令开始==================
    fun BATTERY_MANUFACTUREER(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        // The battery factories default to BleBikeType.Battery but accept any type. That type sets
        // both the start and the label prefix, while the sign stays fixed. Each call creates a
        // fresh BikeMessage, and only the first message for a given cache key is stored.
        return create(
            "${type.showText()} Manufactureer",
            type,
            APP,
            0xF500,
            valueFomatFun = BleApiBatteryManufactureer
        )
    }

    fun BATTERY_MODEL(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        return create(
            "${type.showText()} Model",
            type,
            APP,
            0xF501,
            valueFomatFun = BleApiBatteryModel
        )
    }

    fun BATTERY_DATE(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        return create(
            "${type.showText()} Date",
            type,
            APP,
            0xF502,
            valueFomatFun = BleApiBatteryDate
        )
    }

    fun BATTERY_LEFT_CAPACITY(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        return create(
            "${type.showText()} Left Capacity",
            type,
            APP,
            0xF508,
            valueFomatFun = BleApiBatteryLeftCapacity
        )
    }

    fun BATTERY_FULL_CAPACITY(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        return create(
            "${type.showText()} Full Capacity",
            type,
            APP,
            0xF509,
            valueFomatFun = BleApiBatteryFullCapacity
        )
    }

    fun BATTERY_LAST_CHARGE(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        return create(
            "${type.showText()} Last Charge",
            type,
            APP,
            0xF50B,
            valueFomatFun = BleApiBatteryLastCharge
        )
    }

    fun BATTERY_CYCLE_COUNTER(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        return create(
            "${type.showText()} Cycle Counter",
            type,
            APP,
            0xF50A,
            valueFomatFun = BleApiBatteryCycleCounter
        )
    }

    fun BATTERY_HEALTH_DEGREE(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        return create(
            "${type.showText()} Health Degree",
            type,
            APP,
            0xF50E,
            valueFomatFun = BleApiBatteryHealthDegree
        )
    }

    fun BATTERY_PACK_VOLTAGE(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        return create(
            "${type.showText()} Real Battery pack voltage",
            type,
            APP,
            0xF505,
            valueFomatFun = BleApiBatteryPackVoltage
        )
    }

    fun BATTERY_REAL_CURRENT(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        return create(
            "${type.showText()} Real Current",
            type,
            APP,
            0xF506,
            valueFomatFun = BleApiBatteryRealCurrent
        )
    }

    fun BATTERY_TEMPERATURE(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        return create(
            "${type.showText()} Temperature",
            type,
            APP,
            0xF504,
            valueFomatFun = BleApiBatteryTemperature
        )
    }

    fun BATTERY_SOC(type: BleBikeType = BleBikeType.Battery): BikeMessage {
        // Among the battery factories, only SOC sets isUseSignCacheKey = false. The others keep
        // the default true, so their cache keys are built the way cacheKey() handles a true flag.
        return create(
            "${type.showText()} Soc",
            type,
            APP,
            0xF507,
            isUseSignCacheKey = false,
            valueFomatFun = BleApiBatterySoc
        )
    }
    //============================电池指令结束==================================

    //==========================CYT 指令开始=====================================
    fun STATE(type: BleBikeType = BleBikeType.MC): BikeMessage {
        // The factories from here to ERROR_CODE default to MC, and every one of them sets
        // isUseSignCacheKey = false, so their cache keys are built the way cacheKey() handles a
        // false flag.
        return create(
            "${type.showText()} State",
            type,
            APP,
            0x0001,
            isUseSignCacheKey = false,
            valueFomatFun = State
        )
    }

    fun MODEL(type: BleBikeType = BleBikeType.MC): BikeMessage {
        return create(
            "${type.showText()} Model",
            type,
            APP,
            0xF41B,
            isUseSignCacheKey = false,
            valueFomatFun = Model
        )
    }

    fun BOOT_VERSION(type: BleBikeType = BleBikeType.MC): BikeMessage {
        return create(
            "${type.showText()} Boot Version",
            type,
            APP,
            0x0003,
            isUseSignCacheKey = false,
            valueFomatFun = BleApiBootVersion
        )
    }

    fun SOFTWARE_VERSION(type: BleBikeType = BleBikeType.MC): BikeMessage {
        return create(
            "${type.showText()} Software Version",
            type,
            APP,
            0x0002,
            isUseSignCacheKey = false,
            valueFomatFun = SoftwareVersion
        )
    }

    fun HARDWAREVERSION(type: BleBikeType = BleBikeType.MC): BikeMessage {
        return create(
            "${type.showText()} Hardware Version",
            type,
            APP,
            0x0005,
            isUseSignCacheKey = false,
            valueFomatFun = HardwareVersion
        )
    }

    fun SERIALNUMBER(type: BleBikeType = BleBikeType.MC): BikeMessage {
        return create(
            "${type.showText()} SN",
            type,
            APP,
            0x0004,
            isUseSignCacheKey = false,
            valueFomatFun = SerialNumber
        )
    }

    fun PROTOCOL(type: BleBikeType = BleBikeType.MC): BikeMessage {
        return create(
            "${type.showText()} Protocol",
            type,
            APP,
            0x0006,
            isUseSignCacheKey = false,
            valueFomatFun = Protocol
        )
    }

    fun ERROR_CODE(type: BleBikeType = BleBikeType.MC): BikeMessage {
        return create(
            "${type.showText()} Error Code",
            type,
            APP,
            0x1002,
            isUseSignCacheKey = false,
            valueFomatFun = BleApiErrorCode
        )
    }
    //=================================CYT指令结束====================================

    // Builds a message and registers it and its value formatter under its cache key, first one wins
    internal fun create(
        name: String = "",
        start: BleBikeType,
        end: BleBikeType,
        sign: Int,
        value: ByteArray = byteArrayOf(),
        isUseSignCacheKey: Boolean = true,
        valueFomatFun: (BikeMessage) -> Any
    ): BikeMessage {
        // value defaults to an empty array, and none of the calls in this object pass one, so
        // every message created here starts with an empty payload.
        val bikeMessage = BikeMessage(name, start, end, sign, value, isUseSignCacheKey)
        // The key is computed from the finished message, so it reflects the name, types, sign and
        // flag that the BikeMessage constructor received. Both maps use this one key.
        val cacheKey = bikeMessage.cacheKey()
        // The first registration wins. A later create with the same key leaves the stored message
        // untouched but still returns its own new instance, so a factory caller may hold an object
        // that differs from the registered one.
        if (!BleValueFomatFun.messages.containsKey(cacheKey)) {
            BleValueFomatFun.messages[cacheKey] = bikeMessage
        }
        // The parser map is checked on its own, so a key whose message is already present still
        // gets a formatter if none is stored yet. Likewise, an existing formatter is never
        // replaced.
        if (!BleValueFomatFun.parsers.containsKey(cacheKey)) {
            BleValueFomatFun.parsers[cacheKey] = valueFomatFun as MsgValueFomat<IBleMessage>
        }
        // The caller always receives the instance built here, whether or not it was the one
        // stored.
        return bikeMessage
    }

    // Copies a message, overriding only the given fields; falls back to the source message's formatter
    private fun createCopy(
        message: BikeMessage,
        name: String? = null,
        start: BleBikeType? = null,
        end: BleBikeType? = null,
        sign: Int? = null,
        value: ByteArray? = null,
        isUseSignCacheKey: Boolean? = null,
        valueFomatFun: ((BikeMessage) -> Any)? = null,
    ): BikeMessage {
        // Each field falls back to the source message when no override is given. The payload is
        // duplicated with copyOf(), so the copy never shares its byte array with the source.
        val bikeMessage = BikeMessage(
            name ?: message.name(),
            start ?: message.start,
            end ?: message.end,
            sign ?: message.sign,
            value ?: message.payload.copyOf(),
            isUseSignCacheKey ?: message.isUseSignCacheKey,
        )
        // When no formatter is passed, the source's formatter is looked up in the registry. The !!
        // throws a NullPointerException if findParser returns null, which is why the source must
        // already be registered, as MOTOR_BRANCH is before its two copies.
        val usedValueFomatFun = valueFomatFun ?: BleValueFomatFun.findParser(message)!!
        val cacheKey = bikeMessage.cacheKey()
        // This is the same first-wins rule as create: an existing entry under this key is kept,
        // and the new copy is not stored.
        if (!(BleValueFomatFun.messages.containsKey(cacheKey))) {
            BleValueFomatFun.messages[cacheKey] = bikeMessage
        }
        if (!(BleValueFomatFun.parsers.containsKey(cacheKey))) {
            // The formatter is stored under the copy's own key, so the source and the copy can
            // each be resolved separately when their keys differ.
            BleValueFomatFun.parsers[cacheKey] = usedValueFomatFun as MsgValueFomat<IBleMessage>
        }
        // As with create, the new copy is returned even when an earlier entry already held its
        // key.
        return bikeMessage
    }
}

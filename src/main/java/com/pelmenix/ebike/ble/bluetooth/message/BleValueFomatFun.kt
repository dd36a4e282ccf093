/*
 * Keeps two registries, keyed by hex strings, of named bike messages and their value formatters,
 * and fills them once when the object is first used. The init block passes each BleBikeType to
 * BleApi entry calls. MC and Display get the general and MODEL entries, the three batteries get
 * the general and battery entries, and VBOX gets only MODEL. BikeMessage.name() and logMessage()
 * read the registries back through findMessage and findParser.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType

object BleValueFomatFun {
    /**
     * Registered messages by key; LinkedHashMap keeps insertion order.
     */
    internal val messages: MutableMap<String, BikeMessage> = LinkedHashMap()

    /**
     * Formatters by key. Each takes any IBleMessage, so it can also be handed a BikeMessage.
     */
    internal val parsers: MutableMap<String, (IBleMessage) -> Any?> = LinkedHashMap()

    init {
        listOf(
            BleBikeType.MC,
            BleBikeType.Display,
            BleBikeType.Battery,
            BleBikeType.Battery2,
            BleBikeType.Battery3,
        ).forEach {
            BleApi.STATE(it)
            BleApi.ERROR_CODE(it)
            BleApi.SOFTWARE_VERSION(it)
            BleApi.BOOT_VERSION(it)
            BleApi.SERIALNUMBER(it)
            BleApi.HARDWAREVERSION(it)
            BleApi.PROTOCOL(it)
        }
        listOf(
            BleBikeType.Battery,
            BleBikeType.Battery2,
            BleBikeType.Battery3,
        ).forEach {
            BleApi.BATTERY_MANUFACTUREER(it)
            BleApi.BATTERY_MODEL(it)
            BleApi.BATTERY_DATE(it)
            BleApi.BATTERY_TEMPERATURE(it)
            BleApi.BATTERY_PACK_VOLTAGE(it)
            BleApi.BATTERY_REAL_CURRENT(it)
            BleApi.BATTERY_SOC(it)
            BleApi.BATTERY_LEFT_CAPACITY(it)
            BleApi.BATTERY_FULL_CAPACITY(it)
            BleApi.BATTERY_CYCLE_COUNTER(it)
            BleApi.BATTERY_LAST_CHARGE(it)
            BleApi.BATTERY_HEALTH_DEGREE(it)
        }

        listOf(
            BleBikeType.MC,
            BleBikeType.Display,
            BleBikeType.VBOX,
        ).forEach {
            BleApi.MODEL(it)
        }
        runCatching { }
    }

    /**
     * Looks the formatter up by cache key, then by command key, then by sign key.
     */
    fun findParser(it: BikeMessage): ((BikeMessage) -> Any?)? {
        // For a BikeMessage, cacheKey() equals either signKey() or commandKey(), so at most two
        // distinct keys are actually tried. A miss on all of them returns null.
        return parsers[it.cacheKey()]
            ?: parsers[it.commandKey()]
            ?: parsers[it.signKey()]
    }

    /**
     * Looks the registered message up by cache key, then by command key, then by sign key.
     */
    fun findMessage(it: BikeMessage): BikeMessage? {
        return messages[it.cacheKey()]
            ?: messages[it.commandKey()]
            ?: messages[it.signKey()]
    }
}

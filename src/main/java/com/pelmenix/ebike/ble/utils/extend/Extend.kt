/*
 * Extensions for the BLE layer: ASCII encoding, kilometre-to-mile conversion based on each
 * device's stored unit type, and unit labels that are refreshed from a connected device first.
 */
package com.pelmenix.ebike.ble.utils.extend

import com.welranor.utils.other.formatDecimal
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import java.nio.charset.Charset

/**
 * Spaces are stripped unless hasSpace is true, so "A B" becomes two bytes.
 */
fun String.toAsciiBytes(hasSpace: Boolean = false): ByteArray {
    return let {
        if (hasSpace) {
            this
        } else {
            this.replace(" ","")
        }
    }.toByteArray(Charset.forName("US-ASCII"))
}

fun Number.toUnitValue(address: String = BleConfig.deviceId()) =
    if (BikeUnitType.getUnitType(address) == BikeUnitType.MILES) {
        // This converts kilometres to miles, so 10 becomes about 6.214; any other unit returns the
        // value as a Float unchanged.
        this.toFloat() * 0.6213711F
    } else {
        toFloat()
    }

/**
 * Unparseable text counts as 0.0 in miles mode but passes through untouched otherwise.
 */
fun String.convertForUnit(address: String = BleConfig.deviceId()): String = if (BikeUnitType.getUnitType(address) == BikeUnitType.MILES) {
    (this@convertForUnit.toDoubleOrNull() ?: 0.0).times(0.621371111608).formatDecimal()
} else {
    this@convertForUnit
}

/**
 * Only a non-empty, connected address triggers the device query; otherwise the last stored unit
 * type is used.
 */
fun getUnit2(address: String = BleConfig.deviceId()): String {
    if (address.isNotEmpty() && BleManager.instance.isConnected(address)) {
        BleMsgGet.displayUnitType()?.run {
            BikeUnitType.setUnitType(address,value)
        }
    }
    return BikeUnitType.getUnitType(address).unit
}
fun getUnitH2(address: String = BleConfig.deviceId()): String {
    if (address.isNotEmpty() && BleManager.instance.isConnected(address)) {
        BleMsgGet.displayUnitType()?.run {
            BikeUnitType.setUnitType(address,value)
        }
    }
    return BikeUnitType.getUnitType(address).unitH
}

/**
 * NaN 和无穷大显示为 0
 */
fun Float.nan0(): Float = if (isNaN() || isInfinite()) 0f else this

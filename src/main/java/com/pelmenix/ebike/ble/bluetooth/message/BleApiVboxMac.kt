/*
 * Reports the MAC address as HexUtils.toHexString of the raw payload bytes, with no further
 * parsing.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**V盒-mac地址上报*/
internal object BleApiVboxMac : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = HexUtils.toHexString(it.payload)
}

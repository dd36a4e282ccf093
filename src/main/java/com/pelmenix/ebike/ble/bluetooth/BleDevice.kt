/*
 * Wraps a Bluetooth LE device known by scan result or address and derives its kind from advertised
 * data. Construction calls refresh, which first resolves the BluetoothDevice, then lets
 * BleDeviceType.fromDevice set the type, then reads manufacturer data for company id 0x59 as hex,
 * falling back to manuData. A vBox flag is set when that data or the device name contains "VBox"
 * in any case, and getIsBike combines that flag with the type.
 */
package com.pelmenix.ebike.ble.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import java.util.UUID

@SuppressLint("MissingPermission")
data class BleDevice(
    @Transient
    private var dev: BluetoothDevice? = null,
    private var type: BleDeviceType?,
    private var addr: String = "",
    @Transient
    val scanResult: ScanResult? = null,
    private var manuData: String? = null
){

    val address2 get() = device.address ?: ""
    val name2 get() = device.name ?: ""

    /**
     * 这个设备可能是vBox设备
     */
    private var vBox = false

    /**
     * 连接设备蓝牙
     */
    val device: BluetoothDevice
        get() {
            initDevice()
            // Throws when neither the scan result nor a non-empty address produced a device.
            return dev!!
        }

    var manufacturerData:String? = null
        private set
    /**
     * Starts from the constructor type or BIKE, and resolveType in the init block may replace it.
     */
    var deviceType : BleDeviceType = type ?: BleDeviceType.BIKE
        private set

    init {
        refresh()
    }

    // Resolves the BluetoothDevice from the scan result or the address, and fills in a missing address
    fun initDevice() {
        if (dev == null) {
            dev = scanResult?.device ?: if (addr.isNotEmpty()) {
                BleUtils.getRemoteDevice(addr)
            } else {
                null
            }
        }
        if (addr.isEmpty()) {
            addr = dev?.address ?: ""
        }
    }

    private fun resolveType() {
        BleDeviceType.fromDevice(this)?.let {
            type = it
            deviceType = it
        }
    }

    fun refresh() {
        initDevice()
        resolveType()
        manufacturerData = scanResult?.scanRecord?.getManufacturerSpecificData(0x59)?.let { HexUtils.toHexString(it, false, false) }
        if (manufacturerData.isNullOrEmpty()) {
            manufacturerData = manuData
        }
        // For example, a device named "MyVbox-1" upper-cases to contain "VBOX", so vBox becomes
        // true even without matching manufacturer data.
        vBox = (manufacturerData ?: "").uppercase().contains("VBox".uppercase()) || name2.uppercase().contains("VBox".uppercase())
    }

    fun getIsBike(): Boolean = !vBox && this.type == BleDeviceType.BIKE

    fun hasServiceUuid(uuid: List<UUID>): Boolean {
        // Returns false when there is no scan result or no advertised service UUIDs.
        val serviceUuidList = this.scanResult?.scanRecord?.serviceUuids ?: return false
        return serviceUuidList.any { parcel -> uuid.any { it == parcel.uuid } }
    }
}

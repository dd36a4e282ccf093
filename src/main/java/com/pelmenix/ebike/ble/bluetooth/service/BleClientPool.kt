/*
 * Keeps one BleClientService per device address in a process-wide singleton and answers which
 * devices or device types are connected. putClient and the disconnect methods change or close
 * clients on the main thread, and every connection check reports false whenever Bluetooth is off.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import androidx.annotation.MainThread
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType

/**
 * 单例 BleClientPool 类，用于管理蓝牙客户端池。
 */
class BleClientPool private constructor() {
    /**
     * Insertion-ordered, so when several clients of one type are connected, getConnectedClient
     * returns the one added earliest.
     */
    private val clients: LinkedHashMap<String, BleClientService> = LinkedHashMap()

    /**
     * 将蓝牙客户端添加到客户端池中。如果客户端已经存在，则断开连接并替换为新的客户端。
     * @param device 蓝牙设备对象。
     * @param dev 蓝牙客户端服务对象。
     */
    @MainThread
    fun putClient(device: BleDevice, dev: BleClientService) {
        // Empty addresses are never stored, and a client already held for the same address is
        // disconnected before being replaced.
        if (dev.address.isNotEmpty()) {
            clients[dev.address]?.disconnect()
            clients[dev.address] = dev
        }
    }

    /**
     * 断开指定类型的所有蓝牙客户端连接。
     *
     * @param deviceType 蓝牙设备类型。
     */
    fun disconnectType(deviceType: BleDeviceType) = MainHandle.runOnMain {
        // Each address goes through disconnect, which posts to the main thread again.
        getClientsByType(deviceType)?.forEach {
            if (!it.address.isNullOrEmpty()) disconnect(it.address)
        }
    }

    /**
     * 断开所有与指定设备相同类型的蓝牙客户端连接,但保持指定设备连接不变。
     * @param deviceType 设备类型。
     * @param veryDevices 要保持连接的设备地址。
     */
    fun disconnectTypeExcept(deviceType: BleDeviceType, veryDevices: String) = MainHandle.runOnMain {
        // Clients with an empty address or an address equal to veryDevices are skipped.
        getClientsByType(deviceType)?.forEach {
            if (!it.address.isNullOrEmpty() && it.address != veryDevices) disconnect(it.address)
        }
    }

    /**
     * 根据设备地址断开蓝牙设备连接
     * @param address 要断开连接的设备地址，如果为 null 则断开全部设备连接
     */
    fun disconnect(address: String? = null) {
        // Does nothing without an adapter; null disconnects every client, and an empty string
        // disconnects none.
        if (BleManager.instance.bluetoothAdapter == null) return
        MainHandle.runOnMain {
            try {
                if (address == null) {
                    clients.values.forEach { it.disconnect() }
                } else if (address.isNotEmpty()) {
                    clients[address]?.disconnect()
                }
            } catch (exception: Throwable) {
                LogUtils.d(exception.message)
            }
        }
    }

    fun getConnectedClient(deviceType: BleDeviceType): BleClientService? {
        // Returns null when no client of that type is connected.
        return clients.values.filter { it.deviceType == deviceType }.filter { it.isConnected() }.getOrNull(0)
    }

    /**
     * 根据设备地址获取蓝牙客户端服务。
     *
     * @param address 设备地址。
     * @return 蓝牙客户端服务，如果找不到则返回 null。
     */
    fun getClient(address: String): BleClientService? {
        return clients[address]
    }

    /**
     * 根据设备类型获取该类型的所有蓝牙客户端服务。
     *
     * @param deviceType 设备类型，为 null 时返回全部。
     * @return 该类型的所有蓝牙客户端服务的列表。
     */
    fun getClientsByType(deviceType: BleDeviceType?): List<BleClientService> {
        // A null type makes the comparison always true, so every client is returned.
        return MainHandle.callOnMain { clients.values.filter { it.deviceType == (deviceType ?: it.deviceType) } }
    }


    /**
     * All these checks return false whenever BleManager.instance.isBluetoothEnabled() is false, whatever clients are
     * stored.
     */
    fun isTypeConnected(deviceType: BleDeviceType): Boolean = BleManager.instance.isBluetoothEnabled() && getConnectedClient(deviceType) != null

    fun isDeviceConnected(device: String): Boolean = BleManager.instance.isBluetoothEnabled() && clients[device]?.isConnected() == true

    fun isAnyConnected(): Boolean = BleManager.instance.isBluetoothEnabled() && clients.values.any { it.isConnected() }

    /**
     * An unknown address gives false, as does a client whose isDisconnectedState is true.
     */
    fun isDeviceActive(device: String): Boolean = BleManager.instance.isBluetoothEnabled() && clients[device]?.isDisconnectedState == false


    companion object {
        private fun <T> resolveInstance(): T {
            @Suppress("UNCHECKED_CAST")
            return instance.value as T
        }

        /**
         * Created on first getInstance; Kotlin's default lazy is synchronized, so concurrent first
         * calls share one pool.
         */
        private val instance = lazy { BleClientPool() }
        fun getInstance(): BleClientPool {
            return resolveInstance<BleClientPool>()
        }
    }

}

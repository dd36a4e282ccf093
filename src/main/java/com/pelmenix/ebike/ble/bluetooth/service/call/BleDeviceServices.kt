package com.pelmenix.ebike.ble.bluetooth.service.call

import java.util.UUID

/**
 * 服务对象
 */
data class BleDeviceServices(val SCAN_UUID: List<UUID>, val SERVICE_UUID: UUID, val NOTIFY_UUID: UUID? = null, val WRITE_UUID: UUID? = null, val READ_UUID: UUID? = null) {
}

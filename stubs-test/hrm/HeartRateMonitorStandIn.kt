/*
 * Stand-in for a BLE heart-rate monitor (a chest strap), a device that can't be had here. It speaks the standard
 * Heart Rate profile through Robolectric's Bluetooth shadows (test-scoped, so it lives in stubs-test/ beside the bike's):
 * - it advertises once a second to every running scan whose filters it matches: its name and service 0x180D;
 * - it accepts the GATT connection (or, out of reach, lets it fail) and offers service 0x180D with Heart Rate
 *   Measurement 0x2A37 and service 0x180F with Battery Level 0x2A19, both notify with a CCCD 0x2902;
 * - once a second, while the app has notifications on, it notifies its heart rate (flags byte, then the rate as
 *   uint8, or uint16 LE past 255) and its battery level (one byte, 0..100).
 * Its state changes on its own: the rate moves one beat a second towards [targetRate] (the wearer's effort) and
 * the battery loses one percent a minute. Started by the tests and the start path (StartEnv); tests that connect
 * also install BleRoundTripTest.DeferredGatt, since a GATT stack answers discovery and MTU later, not in the call.
 */
package hrm

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import java.util.UUID
import org.robolectric.Shadows.shadowOf

class HeartRateMonitorStandIn(
    val address: String = "C0:4A:11:22:33:44",
    val name: String = "HR-Strap 3344",
) {
    var heartRate = 70
        private set
    var battery = 90
        private set

    /** The wearer's effort: the rate the heart is heading for. */
    var targetRate = 130

    /** False while the monitor is out of reach: it neither advertises nor accepts connections. */
    var inReach = true

    private val handler = Handler(Looper.getMainLooper())
    private val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
    private var link: Link? = null
    private var seconds = 0
    private var running = false

    /** One GATT connection: the monitor's services as that connection sees them. */
    private class Link(val gatt: BluetoothGatt) {
        val rate = notifying(HEART_RATE_MEASUREMENT)
        val battery = notifying(BATTERY_LEVEL)

        init {
            shadowOf(gatt).apply {
                addDiscoverableService(service(HEART_RATE_SERVICE, rate))
                addDiscoverableService(service(BATTERY_SERVICE, battery))
                allowCharacteristicNotification(rate)
                allowCharacteristicNotification(battery)
            }
        }

        fun notify(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            val cccd = characteristic.getDescriptor(CCCD)?.value ?: return
            if (!cccd.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) return
            characteristic.value = value
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, value)
        }

        private fun notifying(uuid: UUID) =
            BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
                addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
            }

        private fun service(uuid: UUID, characteristic: BluetoothGattCharacteristic) =
            BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(characteristic) }
    }

    /** Switches the monitor on: it answers connections and starts advertising and beating. */
    fun start(): HeartRateMonitorStandIn {
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            // The answer comes over the air a moment later, never inside the app's call.
            handler.post {
                if (running && inReach) {
                    link = Link(gatt)
                    shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
                } else {
                    shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, GATT_ERROR, BluetoothProfile.STATE_DISCONNECTED)
                }
            }
        }
        if (!running) {
            running = true
            handler.post(::tick)
        }
        return this
    }

    /** Switches the monitor off: it stops advertising and answering, and a connected app sees the link drop. */
    fun stop() {
        running = false
        handler.removeCallbacksAndMessages(null)
        link?.gatt?.let { shadowOf(it).gattCallback.onConnectionStateChange(it, PEER_TERMINATED, BluetoothProfile.STATE_DISCONNECTED) }
        link = null
    }

    /** The measurement as 0x2A37 carries it: flags (bit 0: 16-bit rate), then the rate. */
    private fun measurement(rate: Int): ByteArray =
        if (rate > 255) byteArrayOf(1, rate.toByte(), (rate shr 8).toByte()) else byteArrayOf(0, rate.toByte())

    private fun tick() {
        if (!running) return
        seconds++
        heartRate += Integer.signum(targetRate - heartRate)
        if (seconds % 60 == 0 && battery > 0) battery--
        if (inReach) advertise()
        link?.takeUnless { shadowOf(it.gatt).isClosed }?.let {
            it.notify(it.rate, measurement(heartRate))
            it.notify(it.battery, byteArrayOf(battery.toByte()))
        }
        handler.postDelayed(::tick, 1000)
    }

    private fun advertise() {
        val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner ?: return
        val result = ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -60, System.nanoTime())
        shadowOf(scanner).activeScans.forEach { scan ->
            val callback = scan.scanCallback() ?: return@forEach
            if (scan.scanFilters().isEmpty() || scan.scanFilters().any { it.matches(result) }) {
                callback.onScanResult(CALLBACK_TYPE, result)
            }
        }
    }

    /** Flags, the complete 16-bit service list (0x180D) and the complete local name. */
    private fun advertisement(): ByteArray {
        val nameBytes = name.toByteArray()
        return byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0x0D, 0x18, (nameBytes.size + 1).toByte(), 0x09) + nameBytes
    }

    companion object {
        private const val GATT_ERROR = 133
        private const val PEER_TERMINATED = 19
        private const val CALLBACK_TYPE = android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES
        private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
        val HEART_RATE_SERVICE: UUID = uuid("180d")
        val HEART_RATE_MEASUREMENT: UUID = uuid("2a37")
        val BATTERY_SERVICE: UUID = uuid("180f")
        val BATTERY_LEVEL: UUID = uuid("2a19")
        val CCCD: UUID = uuid("2902")
    }
}

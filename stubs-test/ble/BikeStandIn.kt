/*
 * Stand-in for the e-bike itself (its BLE controller: motor, display, battery, VBox), a device that can't be had
 * here. Under Robolectric's Bluetooth shadows it shows up in LE scans (the bike's GATT service FF00 and its name),
 * accepts the app's GATT connection (notify FF01, write FF02) and answers each request frame of the bike protocol
 * (BleApi) from its own registers, framed with the app's own frame code (BikeMessage, BleBikeGattCallback). A
 * frame that carries a payload is a write: it sets the register and is echoed. A register it doesn't hold (a
 * second battery it hasn't got) gets no answer, so the app's request times out as with a real bike.
 * It needs Robolectric's shadows (test scope), so it lives in the test source root stubs-test/.
 */
package ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.ble.bluetooth.service.call.BleBikeGattCallback
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class BikeStandIn(
    val address: String = "00:15:83:12:34:56",
    val name: String = "EBIKE-3456",
    val motorSn: String = "MC24000001",
    val imei: String = "860000000000001",
) {
    /** The bike's registers: component and sign to the payload it answers with. */
    private val registers = mutableMapOf<Pair<BleBikeType, Int>, ByteArray>()

    /** Every request frame the app sent, decoded, in order. */
    val requests = CopyOnWriteArrayList<BikeMessage>()

    var gatt: BluetoothGatt? = null
        private set
    val isConnected get() = gatt != null

    private val main = Handler(Looper.getMainLooper())
    private val notify = BluetoothGattCharacteristic(uuid("ff01"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        .apply { addDescriptor(BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE)) }
    private val write = BluetoothGattCharacteristic(
        uuid("ff02"),
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0
    )
    private val service = BluetoothGattService(uuid("ff00"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(notify)
        addCharacteristic(write)
    }

    init {
        for (part in listOf(BleBikeType.MC, BleBikeType.Display, BleBikeType.Battery)) {
            set(BleApi.STATE(part), int(0))
            set(BleApi.ERROR_CODE(part), int(0))
            set(BleApi.SOFTWARE_VERSION(part), bytes(1, 2, 0, 0))
            set(BleApi.BOOT_VERSION(part), bytes(1, 0, 0, 0))
            set(BleApi.HARDWAREVERSION(part), text("H2.1"))
            set(BleApi.PROTOCOL(part), bytes(1, 0, 0, 0))
        }
        set(BleApi.SERIALNUMBER(BleBikeType.MC), text(motorSn))
        set(BleApi.SERIALNUMBER(BleBikeType.Display), text("DP24000001"))
        set(BleApi.SERIALNUMBER(BleBikeType.Battery), text("BT24000001"))
        set(BleApi.MODEL(BleBikeType.MC), text("M500"))
        set(BleApi.MODEL(BleBikeType.Display), text("D300"))
        set(BleApi.MOTOR_BRANCH, text("Pelmenix"))
        set(BleApi.DISPLAY_BRANCH, text("Pelmenix"))
        status(speed = 0f, soc = 80, cadence = 0)
        set(BleApi.CMD_F103, int(AssisLevel.values()[2].cmd))
        set(BleApi.ODO, int(1_234_5000, 4))
        set(BleApi.TRIP, int(12_5000, 4))
        set(BleApi.ODO_RANGE, int(45_0000, 4))
        set(BleApi.HUMAN_POWER, int(0, 2))
        set(BleApi.MOTOR_POWER, int(0, 2))
        set(BleApi.WHEEL_PERIMETER, int(2200, 2))
        set(BleApi.NEXT_SERVICE_TURN, int(5000, 4))
        set(BleApi.WALK_SPEED, int(60, 2))
        set(BleApi.FRAME_NR, text("FR24000001"))
        set(BleApi.MAX_SPEED, int(250, 2))
        set(BleApi.MAXMUM_SPEED_LIMIT, int(250, 2))
        set(BleApi.DISPLAY_UNIT_TYPE, int(0))
        set(BleApi.POWER_DC_VOLTAGE, int(36 shl 15, 4))
        set(BleApi.POWER_DC_CURRENT, int(0, 4))
        set(BleApi.MOTOR_UNLOCK, int(0))
        for (level in AssisLevel.values().filter { it.cmd in 1..5 }) for (type in AssistRatioType.values()) {
            set(BleApi.ASSIST_RATIO(level, type), int(level.cmd * 20))
        }
        set(BleApi.BATTERY_MANUFACTUREER(), text("Cellco"))
        set(BleApi.BATTERY_MODEL(), text("B36-14"))
        set(BleApi.BATTERY_DATE(), bytes(0, 24, 3, 15))
        set(BleApi.BATTERY_TEMPERATURE(), int(251, 2))
        set(BleApi.BATTERY_PACK_VOLTAGE(), int(39_500, 4))
        set(BleApi.BATTERY_REAL_CURRENT(), int(0, 2))
        set(BleApi.BATTERY_LEFT_CAPACITY(), int(11_200, 4))
        set(BleApi.BATTERY_FULL_CAPACITY(), int(14_000, 4))
        set(BleApi.BATTERY_CYCLE_COUNTER(), int(42, 2))
        set(BleApi.BATTERY_LAST_CHARGE(), int(3, 2))
        set(BleApi.BATTERY_HEALTH_DEGREE(), int(97))
        set(BleApi.VBOX_IMEI, text(imei))
        set(BleApi.VBOX_ICCID, text("8986000000000000001"))
        set(BleApi.VBOX_ACTIVITE, int(1))
    }

    /** Sets the register that answers [request] (its component and sign). */
    fun set(request: BikeMessage, payload: ByteArray) {
        registers[request.start to request.sign] = payload
    }

    /** Drops the register that answers [request]: the bike no longer answers it. */
    fun clear(request: BikeMessage) {
        registers.remove(request.start to request.sign)
    }

    operator fun get(request: BikeMessage): ByteArray? = registers[request.start to request.sign]

    /** The display's live status (F104) and the battery's SOC together, as a ride changes them. */
    fun status(speed: Float, soc: Int, cadence: Int) {
        val raw = Math.round(speed * 10)
        set(BleApi.CMD_F104, bytes(0, 0, (raw and 3) shl 6, raw shr 2, soc, cadence, 0, 0, 0, 0))
        set(BleApi.BATTERY_SOC(), int(soc))
    }

    /**
     * Switches the phone's Bluetooth on and makes the bike advertise: every LE scan started from now on finds it
     * (Robolectric hands stored results to a scan when it starts), and a GATT connection to it is accepted.
     */
    fun start(): BikeStandIn {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt -> accept(gatt) }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(advertisement(device))
        return this
    }

    /** The advertising packet: flags, the bike service FF00, the name, and manufacturer data (company 0x59). */
    private fun advertisement(device: BluetoothDevice): ScanResult {
        val nameBytes = name.toByteArray(Charsets.US_ASCII)
        val record = bytes(2, 0x01, 0x06, 3, 0x03, 0x00, 0xff) +
            byteArrayOf((nameBytes.size + 1).toByte(), 0x09) + nameBytes +
            bytes(5, 0xff, 0x59, 0x00, 0x01, 0x02)
        return ScanResult(device, ScanRecord.parseFromBytes(record), -60, System.nanoTime())
    }

    private fun accept(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        val app = shadow.gattCallback
        val frames = BleBikeGattCallback()
        shadow.gattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
                if (newState != BluetoothProfile.STATE_CONNECTED && this@BikeStandIn.gatt == g) this@BikeStandIn.gatt = null
                app.onConnectionStateChange(g, status, newState)
            }

            // A real GATT stack reports discovery and the MTU later, not inside the call.
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
                main.post { app.onServicesDiscovered(g, status) }
            }

            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) {
                main.post { app.onMtuChanged(g, mtu, status) }
            }

            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) =
                app.onDescriptorWrite(g, d, status)

            override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(g, rssi, status)

            @Deprecated("as the framework")
            override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) =
                app.onCharacteristicRead(g, c, status)

            @Deprecated("as the framework")
            override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic) =
                app.onCharacteristicChanged(g, c)

            /** The app wrote to the bike: each whole request frame is answered. */
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val written = c.value?.copyOf()
                app.onCharacteristicWrite(g, c, status)
                if (c.uuid != write.uuid) return
                frames.parseData(written)?.reversed()?.forEach { answer(g, app, it) }
            }
        }
        this.gatt = gatt
        // Connected through the shadow, so that the app's disconnect() is answered as a GATT stack answers it.
        main.post { gatt.connect() }
    }

    /**
     * The frame parser keys a frame from the bike's side (start = sender); a request comes from the app, so its
     * component is the frame's receiver ([BikeMessage.end]).
     */
    private fun answer(g: BluetoothGatt, app: BluetoothGattCallback, frame: BikeMessage) {
        val part = frame.end
        val request = BikeMessage("", part, BleBikeType.APP, frame.sign, frame.payload)
        requests += request
        if (frame.payload.isNotEmpty()) registers[part to frame.sign] = frame.payload
        val payload = registers[part to frame.sign] ?: return
        val reply = BikeMessage("", BleBikeType.APP, part, frame.sign, payload).buildBytes()
        main.post {
            if (gatt != g) return@post
            notify.value = reply
            @Suppress("DEPRECATION")
            app.onCharacteristicChanged(g, notify)
        }
    }

    /** The bike switches off or walks out of range. */
    fun powerOff() {
        val g = gatt ?: return
        gatt = null
        shadowOf(g).gattCallback.onConnectionStateChange(g, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
    }

    companion object {
        /** Little-endian, as the frame's numbers are. */
        fun int(value: Int, size: Int = 1) = ByteArray(size) { (value shr (8 * it)).toByte() }

        fun text(value: String) = value.toByteArray(Charsets.US_ASCII)

        fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

        private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
    }
}

/*
 * Drives one request and reply with a bike through Robolectric's Bluetooth shadows. The test
 * builds a service with a notify characteristic and a write characteristic, and has each GATT
 * connection to the device offer that service. It then connects through BleManager and sends a
 * software-version request. It checks the exact frame written to the shadow GATT, pushes a
 * notification back as the bike would, and expects the request's callback to get a successful
 * parsed reply that is also cached. DeferredGatt delays the discovery and MTU callbacks to later
 * main-looper tasks, so waitFor must keep idling the looper for the connection to move on.
 */
package com.pelmenix.ebike.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleResponse
import com.pelmenix.ebike.ble.bluetooth.message.getValue
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.welranor.utils.AppUtils
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt

/**
 * Connects to a bike over Robolectric's Bluetooth shadows, sends one request through the message
 * queue and answers it with a notification, as the bike would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BleRoundTripTest.DeferredGatt::class])
class BleRoundTripTest {

    /** A real GATT stack reports discovery and MTU later, not inside the call. */
    @Implements(BluetoothGatt::class)
    class DeferredGatt : ShadowBluetoothGatt() {
        /**
         * Returns true at once and runs the shadow's own discovery, which fires the callback, on a
         * later main-looper task. Code that reacts to the callback therefore runs after this call
         * has returned, not nested inside it.
         */
        @Implementation
        override fun discoverServices(): Boolean = true.also { later { super.discoverServices() } }

        /**
         * Uses the same deferral as discovery, so the MTU result arrives only when the main looper
         * is next idled.
         */
        @Implementation
        override fun requestMtu(mtu: Int): Boolean = true.also { later { super.requestMtu(mtu) } }

        /**
         * The posted block runs only when the main looper is idled, which waitFor does on each
         * round.
         */
        private fun later(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }

    @Test
    fun requestIsWrittenToTheBikeAndTheNotifiedReplyAnswersIt() {
        val app = RuntimeEnvironment.getApplication()
        // Grants the runtime Bluetooth permissions before connecting, so the connect path finds
        // them granted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        AppUtils.init(app, false)
        BleConfig.setEnabled(true)
        BleConfig.isInitRequest = false

        // uuid() expands the short ids to full UUIDs. The 2902 descriptor is the standard client
        // configuration descriptor, through which notifications are switched on.
        val notify = BluetoothGattCharacteristic(uuid("ff01"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        notify.addDescriptor(BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE))
        val write = BluetoothGattCharacteristic(uuid("ff02"), BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0)
        val bikeService = BluetoothGattService(uuid("ff00"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(notify)
            addCharacteristic(write)
        }
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("00:15:83:12:34:56")
        // The interceptor runs for each GATT connection made to this device. It makes the service
        // discoverable and its notifications allowed before the manager looks for services.
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(bikeService)
            shadowOf(gatt).allowCharacteristicNotification(notify)
        }

        var client: BleClientService? = null
        // The connect callback hands back the client, and the test treats a non-null client as the
        // end of connecting.
        BleManager.instance.connect(BleDevice(device, BleDeviceType.BIKE), false) { c, _ -> client = c }
        // The shadow does not change connection state on its own. This call reports a successful
        // connection to the GATT callback.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        waitFor { client != null }
        assertTrue(BleManager.instance.isConnected())

        var reply: BleResponse? = null
        BleApi.SOFTWARE_VERSION(BleBikeType.MC).toRequest().sendAsync { reply = it }
        // single() also asserts that exactly one GATT was opened for the device. Shadow.extract
        // gives its shadow, which records the bytes written.
        val gatt = Shadow.extract<ShadowBluetoothGatt>(shadowOf(device).bluetoothGatts.single())
        val request = bytes("02 01 04 02 00 00 00 ce 21 03")
        // The write happens after the queue runs on the looper, so the test polls by content until
        // the expected frame appears.
        waitFor { gatt.latestWrittenBytes?.contentEquals(request) == true }
        assertArrayEquals(request, gatt.latestWrittenBytes)

        // Setting the value and calling onCharacteristicChanged directly plays the notification
        // the bike would send.
        notify.value = bytes("02 04 01 02 00 04 00 01 02 03 04 12 c2 03")
        gatt.gattCallback.onCharacteristicChanged(shadowOf(device).bluetoothGatts.single(), notify)
        waitFor { reply != null }
        assertTrue(reply!!.isSuccess())
        assertEquals("1.2.3.4", reply!!.getValue<String>())
        // A new request for the same api now finds a cached response holding a message.
        assertNotNull(BleApi.SOFTWARE_VERSION(BleBikeType.MC).toRequest().getCacheResponse().msg)

        // BleManager.instance is shared, so the test waits for disconnection to finish before it
        // ends.
        BleManager.instance.disconnect()
        waitFor { !BleManager.instance.isConnected() }
    }

    /**
     * Polls for up to 5000 ms. Each round idles the main looper, running posted tasks such as
     * DeferredGatt's, then sleeps 20 ms. The final assert checks once more, so a timeout fails
     * with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /**
     * For example, uuid("ff01") gives 0000ff01-0000-1000-8000-00805f9b34fb.
     */
    private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

    /**
     * Each space-separated token is read as base 16 and narrowed to a byte, so "ff" becomes -1.
     */
    private fun bytes(hex: String) = hex.split(' ').map { it.toInt(16).toByte() }.toByteArray()
}

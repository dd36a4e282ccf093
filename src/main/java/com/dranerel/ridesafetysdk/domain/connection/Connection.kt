/*
 * Declares discovery, pairing, connection and paired-device management. Methods that follow
 * ongoing changes return a FlowableCall, and one-shot actions return a Call.
 */
package com.dranerel.ridesafetysdk.domain.connection

import android.graphics.Bitmap
import android.util.Size
import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.FlowableCall
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.connection.models.ConnectionState
import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import com.dranerel.ridesafetysdk.domain.connection.models.WifiParameters

interface Connection {
    fun configurations(): FlowableCall<List<GatewayConfiguration>>

    /**
     * connect and disconnect both answer with a ConnectionState.
     */
    fun connect(configuration: GatewayConfiguration): Call<ConnectionState>

    fun current(): Call<GatewayConfiguration?>

    fun devices(): FlowableCall<List<Device>>

    fun disconnect(): Call<ConnectionState>

    /**
     * Answers with a String; Device keeps such a string as its uniqueIdentifier, the type of value
     * unpair takes.
     */
    fun pair(device: GatewayConfiguration): Call<String>

    /**
     * WifiParameters.toString builds the Wi-Fi QR text, while the overload below takes any string
     * content.
     */
    fun qrCode(wifiParameters: WifiParameters, size: Size): Call<Bitmap>

    fun qrCode(content: String, size: Size): Call<Bitmap>

    fun removeDevice(device: Device): Call<Unit>

    fun startDiscovery(): FlowableCall<DiscoveryState>

    fun stopDiscovery(): Call<Unit>

    fun unpair(uniqueIdentifier: String): Call<Boolean>
}

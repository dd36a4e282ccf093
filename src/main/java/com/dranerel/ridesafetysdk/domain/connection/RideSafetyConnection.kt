/*
 * Manages one gateway session and device discovery on top of GatewayCache. connect builds the RPC
 * client from a configuration's address and RPC port and hands completion to ConnectListener. pair
 * then builds the HTTP client from the pairing result and queries system info. reset clears both
 * clients and the cache selection. The rpc and http fields are shared mutable state: calls that
 * need them throw RideSafetyRpcStateException or RideSafetyHttpStateException until connect or
 * pair has set them. Discovery runs mDNS browsing and ping together, and QR codes are encoded
 * locally.
 */
package com.dranerel.ridesafetysdk.domain.connection

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.FlowableCall
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.data.sources.connection.cache.GatewayCache
import com.dranerel.ridesafetysdk.data.sources.connection.mdns.MdnsManager
import com.dranerel.ridesafetysdk.data.sources.connection.mdns.RideSafetyMdnsManager
import com.dranerel.ridesafetysdk.data.sources.connection.ping.RideSafetyPing
import com.dranerel.ridesafetysdk.data.sources.http.Http
import com.dranerel.ridesafetysdk.data.sources.http.RideSafetyHttp
import com.dranerel.ridesafetysdk.data.sources.qr.QrCodeGenerator
import com.dranerel.ridesafetysdk.data.sources.qr.RideSafetyQrCodeGenerator
import com.dranerel.ridesafetysdk.data.sources.rpc.RideSafetyRpc
import com.dranerel.ridesafetysdk.data.sources.rpc.Rpc
import com.dranerel.ridesafetysdk.domain.connection.models.ConnectionState
import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import com.dranerel.ridesafetysdk.domain.connection.models.WifiParameters
import com.dranerel.ridesafetysdk.domain.connection.models.exceptions.RideSafetyHttpStateException
import com.dranerel.ridesafetysdk.domain.connection.models.exceptions.RideSafetyRpcStateException
import com.dranerel.ridesafetysdk.domain.shared.ImmutableCall
import com.dranerel.ridesafetysdk.domain.shared.ImmutableFlowableCall
import com.google.zxing.WriterException
import java.util.concurrent.Semaphore

/**
 * The [RideSafetyConnection] class provides access to the device connection within the service type, and manages the connection processes.
 *
 * @param context The [Context].
 * @param gatewayCache The [GatewayCache] for caching the adopted [GatewayConfiguration`'s and paired [Device]`s.
 * @see [Connection]
 */
internal class RideSafetyConnection(private val context: Context, val gatewayCache: GatewayCache) :
    Connection,
    Services {

    /**
     * Shared by both qrCode overloads; an encoding WriterException is passed to onFailure instead
     * of being thrown.
     */
    private val qrCodeGenerator: QrCodeGenerator = RideSafetyQrCodeGenerator()

    /**
     * Internal so the discovery actions in this package can call resolveService; it browses only
     * SERVICE_TYPE.
     */
    internal val mdnsManager: MdnsManager =
        RideSafetyMdnsManager(context, SERVICE_TYPE)
    /**
     * Its listener is set by startDiscovery and it is stopped by stopDiscovery.
     */
    internal val ping: com.dranerel.ridesafetysdk.data.sources.connection.ping.Ping =
        RideSafetyPing()

    /**
     * Set by connect and cleared by reset; null makes rpc(), pair, unpair and disconnect throw.
     */
    private var rpc: Rpc? = null
    /**
     * Set only inside pair's listener, so http() still throws after connect until a pairing result
     * arrives.
     */
    private var http: Http? = null

    //region Connection Interface
    override fun configurations(): FlowableCall<List<GatewayConfiguration>> {
        return object : ImmutableFlowableCall<List<GatewayConfiguration>>() {
            override fun enqueue(callback: Callback<List<GatewayConfiguration>>) {
                try {
                    // Only a NullPointerException is routed to onFailure; any other exception
                    // escapes from enqueue to its caller.
                    gatewayCache.configuration()
                        .configurations(ConfigurationsListener(callback))
                } catch (e: NullPointerException) {
                    callback.onFailure(e)
                }
            }
        }
    }

    override fun connect(configuration: GatewayConfiguration): Call<ConnectionState> {
        return object : ImmutableCall<ConnectionState>() {
            override fun enqueue(callback: Callback<ConnectionState>) {
                // The selected configuration doubles as the in-use flag. Connecting is allowed
                // only while nothing is selected, and that stays so until reset clears the
                // selection.
                if (gatewayCache.configuration().selected() == null) {

                    // address()!! throws a NullPointerException out of enqueue, not to the
                    // callback, when the configuration has no address.
                    rpc = RideSafetyRpc(
                        context,
                        configuration.address()!!,
                        configuration.ports().rpc()
                    )

                    rpc?.connect(
                        ConnectListener(
                            this@RideSafetyConnection,
                            configuration,
                            callback
                        )
                    )
                        ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")
                } else {
                    // The existing rpc is left untouched here, so the open session survives a
                    // refused connect.
                    callback.onFailure(IllegalStateException("Connection in use already. Call disconnect first."))
                }
            }
        }
    }

    override fun current(): Call<GatewayConfiguration?> {
        return object : ImmutableCall<GatewayConfiguration?>() {
            override fun enqueue(callback: Callback<GatewayConfiguration?>) {
                // Reports null whenever no configuration is selected, for example after reset.
                callback.onSuccess(gatewayCache.configuration().selected())
            }
        }
    }

    override fun devices(): FlowableCall<List<Device>> {
        return object : ImmutableFlowableCall<List<Device>>() {
            override fun enqueue(callback: Callback<List<Device>>) {
                try {
                    gatewayCache.device().paired(DevicesListener(callback))
                } catch (e: NullPointerException) {
                    callback.onFailure(e)
                }
            }
        }
    }

    override fun disconnect(): Call<ConnectionState> {
        return object : ImmutableCall<ConnectionState>() {
            override fun enqueue(callback: Callback<ConnectionState>) {
                // With no rpc this throws synchronously from enqueue rather than calling
                // onFailure.
                rpc?.disconnect(DisconnectListener(this@RideSafetyConnection, callback))
                    ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")
            }
        }
    }

    override fun http(): Http = http ?: throw RideSafetyHttpStateException("Cannot call HTTP without connection.")

    /**
     * Returns the RPC pair call itself with an extra listener attached. When the pairing result
     * string arrives, it becomes the third argument of RideSafetyHttp, together with the device's
     * address and HTTP port, and then sysAbout is enqueued with AboutListener. With no rpc at the
     * time pair is called, this throws at once.
     */
    override fun pair(device: GatewayConfiguration): Call<String> =
        rpc?.let { rpc ->
            rpc.pair()
                .apply {
                    addListener { result ->
                        http = RideSafetyHttp(
                            device.address()!!,
                            device.ports().http(),
                            result
                        )

                        // This reads the field again instead of the captured rpc, so a reset
                        // between pairing and its result makes this throw instead of querying a
                        // dropped client.
                        this@RideSafetyConnection.rpc?.sysAbout()?.enqueue(
                            AboutListener(
                                this@RideSafetyConnection,
                                result,
                                device
                            )
                        )
                            ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")
                    }
                }
        } ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")

    override fun qrCode(wifiParameters: WifiParameters, size: Size): Call<Bitmap> {
        return object : ImmutableCall<Bitmap>() {
            override fun enqueue(callback: Callback<Bitmap>) {
                try {
                    // The QR payload is whatever text WifiParameters.toString() produces.
                    callback.onSuccess(
                        qrCodeGenerator.encode(
                            wifiParameters.toString(),
                            size
                        )
                    )
                } catch (e: WriterException) {
                    callback.onFailure(e)
                }
            }
        }
    }

    override fun qrCode(content: String, size: Size): Call<Bitmap> {
        return object : ImmutableCall<Bitmap>() {
            override fun enqueue(callback: Callback<Bitmap>) {
                try {
                    callback.onSuccess(qrCodeGenerator.encode(content, size))
                } catch (e: WriterException) {
                    callback.onFailure(e)
                }
            }
        }
    }

    override fun removeDevice(device: Device): Call<Unit> {
        return object : ImmutableCall<Unit>() {
            override fun enqueue(callback: Callback<Unit>) {
                try {
                    // Removes the device from the cache only; no RPC call is made, so this works
                    // without a session.
                    gatewayCache.device().remove(device.uniqueIdentifier())
                    callback.onSuccess(Unit)
                } catch (e: NullPointerException) {
                    callback.onFailure(e)
                }
            }
        }
    }

    /**
     * Drops the session clients and the selection once the RPC session is closed, so the next
     * connect is not refused as "in use".
     */
    internal fun reset() {
        rpc = null
        http = null
        // Clearing the selection reopens the guard in connect, so reset must run before a new
        // connect can succeed.
        gatewayCache.configuration().select(null)
    }

    override fun rpc(): Rpc = rpc ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")

    override fun startDiscovery(): FlowableCall<DiscoveryState> {
        // The semaphore lets only one resolve call run at a time.
        val semaphore = Semaphore(1)

        return object : ImmutableFlowableCall<DiscoveryState>() {
            override fun enqueue(callback: Callback<DiscoveryState>) {
                try {
                    // The ping listener is installed before mDNS browsing starts.
                    ping.setListener(DiscoveryListener(this@RideSafetyConnection, callback))

                    mdnsManager.startDiscovery(
                        ServiceDiscoveryListener(
                            this@RideSafetyConnection,
                            callback,
                            semaphore
                        )
                    )
                } catch (runtime: RuntimeException) {
                    // A RuntimeException from either setListener or startDiscovery is reported
                    // here, so nothing escapes enqueue.
                    callback.onFailure(runtime)
                }
            }
        }
    }

    override fun stopDiscovery(): Call<Unit> {
        return object : ImmutableCall<Unit>() {
            override fun enqueue(callback: Callback<Unit>) {
                try {
                    // Ping is stopped before mDNS; onSuccess fires only if both stops return
                    // without a RuntimeException.
                    ping.stop()
                    mdnsManager.stopDiscovery()
                    callback.onSuccess(Unit)
                } catch (runtime: RuntimeException) {
                    callback.onFailure(runtime)
                }
            }
        }
    }

    override fun unpair(uniqueIdentifier: String): Call<Boolean> {
        return rpc?.let { rpc ->
            rpc.unpair()
                .apply {
                    // This listener ignores the Boolean result, so the cache entry is unpaired
                    // whenever the RPC unpair completes, whether it reports true or false.
                    addListener {
                        gatewayCache.device()
                            .unpair(uniqueIdentifier)
                    }
                }
        } ?: throw RideSafetyRpcStateException("Cannot call RPC without connection.")
    }


    //endregion

    companion object {
        /**
         * Service type given to RideSafetyMdnsManager at construction; only services advertised
         * under it are discovered.
         */
        private const val SERVICE_TYPE = "_askey._tcp."
    }
}

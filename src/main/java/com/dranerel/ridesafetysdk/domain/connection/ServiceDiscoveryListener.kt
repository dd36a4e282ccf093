/*
 * Bridges Android NSD discovery to the SDK's DiscoveryState callback. Start, stop and failure
 * events are reported directly. Found and lost services are handed to actions on a private
 * single-thread executor, which share the semaphore passed in, so resolves never run on the NSD
 * callback thread.
 */
package com.dranerel.ridesafetysdk.domain.connection

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore

/**
 * Found and lost services are resolved off the main thread, one at a time (the actions wait on
 * the shared [semaphore]).
 */
internal class ServiceDiscoveryListener(
    private val connection: RideSafetyConnection,
    private val callback: Callback<DiscoveryState>,
    private val semaphore: Semaphore
) : NsdManager.DiscoveryListener {

    /**
     * Having a single thread keeps found and lost actions in arrival order.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun onDiscoveryStarted(serviceType: String) {
        callback.onSuccess(DiscoveryState.Started)
    }

    override fun onDiscoveryStopped(serviceType: String) {
        // Tasks already queued still run, but the executor accepts no new ones, so this listener
        // cannot be reused after a stop.
        executor.shutdown()
        callback.onSuccess(DiscoveryState.Stopped)
    }

    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        // A new action object is built per event; the semaphore is the only state shared between
        // them.
        executor.execute { ServiceFoundAction(semaphore, connection, serviceInfo, callback).invoke() }
    }

    override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        executor.execute { ServiceLostAction(semaphore, connection, serviceInfo, callback).invoke() }
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        // errorCode is the NsdManager failure code; it is passed on only as text in the exception
        // message.
        callback.onFailure(IllegalStateException("Discovery of $serviceType failed: $errorCode"))
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        callback.onFailure(IllegalStateException("Stopping discovery of $serviceType failed: $errorCode"))
    }
}

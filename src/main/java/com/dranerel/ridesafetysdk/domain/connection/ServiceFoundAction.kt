/*
 * Resolves a service reported as found during discovery. It takes the shared semaphore's single
 * permit, then resolves the service with a ServiceFoundResolveListener that holds the same
 * semaphore.
 */
package com.dranerel.ridesafetysdk.domain.connection

import android.net.nsd.NsdServiceInfo
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import java.util.concurrent.Semaphore

internal class ServiceFoundAction(
    private val semaphore: Semaphore,
    private val connection: RideSafetyConnection,
    private val service: NsdServiceInfo,
    private val callback: Callback<DiscoveryState>
) : () -> Unit {
    override fun invoke() {
        // Blocks the calling thread until the permit is free.
        semaphore.acquire()

        connection.mdnsManager.resolveService(
            service,
            ServiceFoundResolveListener(
                connection,
                callback,
                semaphore
            )
        )
    }
}

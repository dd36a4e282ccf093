/*
 * Streams camera notifications by treating the given Connection as the Services that owns the RPC
 * client. The RPC client is looked up at enqueue time, so the current session delivers.
 */
package com.dranerel.ridesafetysdk.domain.notification

import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.FlowableCall
import com.dranerel.ridesafetysdk.domain.connection.Connection
import com.dranerel.ridesafetysdk.domain.connection.Services
import com.dranerel.ridesafetysdk.domain.shared.ImmutableFlowableCall
import com.dranerel.ridesafetysdk.domain.connection.models.Notification as CameraNotification

/**
 * The connection given is the SDK's RideSafetyConnection, which is also the [Services] the
 * notifications are read from.
 */
internal class RideSafetyNotification(private val connection: Connection) : Notification {

    override fun notifications(): FlowableCall<CameraNotification<*>> {
        return object : ImmutableFlowableCall<CameraNotification<*>>() {
            /**
             * The callback itself is passed to the RPC client, so it is not wrapped here and no
             * cancel check applies.
             */
            override fun enqueue(callback: Callback<CameraNotification<*>>) {
                try {
                    (connection as Services).rpc().notifications(callback)
                } catch (e: RuntimeException) {
                    // This catch also covers a ClassCastException from the cast and an exception
                    // thrown by rpc() when there is no session.
                    callback.onFailure(e)
                }
            }
        }
    }
}

/*
 * Builds an RpcNotification for the method, with the message as its error and params left null.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

class RpcNotificationException(private val method: String, private val message: String) {
    operator fun <T> invoke(): RpcNotification<T> = RpcNotification(method = method, error = message)
}

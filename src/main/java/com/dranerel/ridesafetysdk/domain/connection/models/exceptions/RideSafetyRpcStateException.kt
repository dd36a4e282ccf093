/*
 * Unchecked exception that carries only a message.
 */
package com.dranerel.ridesafetysdk.domain.connection.models.exceptions

class RideSafetyRpcStateException(message: String) : RuntimeException(message)

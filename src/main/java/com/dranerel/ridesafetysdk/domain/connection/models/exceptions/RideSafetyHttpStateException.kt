/*
 * Unchecked exception that carries only a message.
 */
package com.dranerel.ridesafetysdk.domain.connection.models.exceptions

class RideSafetyHttpStateException(message: String) : RuntimeException(message)

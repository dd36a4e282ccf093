/*
 * The two connection outcomes, whose toString prints the object name, for example "Connected".
 */
package com.dranerel.ridesafetysdk.domain.connection.models

sealed class ConnectionState {
    object Connected : ConnectionState()

    object Disconnected : ConnectionState()

    override fun toString(): String = javaClass.simpleName
}

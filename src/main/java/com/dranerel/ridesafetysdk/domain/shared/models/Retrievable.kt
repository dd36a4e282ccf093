package com.dranerel.ridesafetysdk.domain.shared.models

/**
 * A setting whose [retrieve] code, sent in place of a new value, asks the camera for the current
 * value.
 */
interface Retrievable {
    fun retrieve(): String
}

package com.dranerel.ridesafetysdk.domain.connection.models

/**
 * One notification pushed by the camera; [body] is the typed value (BatteryCapacity,
 * SosTimerNotification, ShutdownReason, StandbyMode) or null when the method is unknown.
 */
data class Notification<T>(val method: String, val body: T?)

/*
 * Serializable buzzer pattern frame pairing an integer duration with a sound string that may be
 * null.
 */
package com.dranerel.ridesafetysdk.data.models.http

import kotlinx.serialization.Serializable

@Serializable
data class BuzzerPatternFrameRequest(val duration: Int, val sound: String?)

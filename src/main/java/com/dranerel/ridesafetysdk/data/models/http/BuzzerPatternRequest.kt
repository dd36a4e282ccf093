/*
 * Serializable buzzer pattern that groups an integer times value with a list of frame requests.
 */
package com.dranerel.ridesafetysdk.data.models.http

import kotlinx.serialization.Serializable

@Serializable
data class BuzzerPatternRequest(val times: Int, val frames: List<BuzzerPatternFrameRequest>)

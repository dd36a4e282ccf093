/*
 * Declares the camera's brake, tail and SOS LED switches, brightness limits and LED/buzzer
 * patterns, each as a Call. The on, off and state calls for one light share a result type, so
 * switching a light and querying it give back the same kind of state value.
 */
package com.dranerel.ridesafetysdk.domain.camera.led

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.PatternConfiguration
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosLedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerState
import okhttp3.Response
import java.io.File

interface Led {
    fun autoSosLedOff(): Call<SosLedState>

    fun autoSosLedOn(): Call<SosLedState>

    fun autoSosLedState(): Call<SosLedState>

    fun brakeLedOff(): Call<LedState>

    fun brakeLedOn(): Call<LedState>

    fun brakeLedState(): Call<LedState>

    /**
     * Takes the lower and upper brightness limits as two separate Ints.
     */
    fun brightness(minimum: Int, maximum: Int): Call<Boolean>

    /**
     * Sets the pattern from a PatternConfiguration object; uploadPatternConfiguration sends a file
     * instead. Both return the raw okhttp3 Response.
     */
    fun setPatternConfiguration(configuration: PatternConfiguration): Call<Response>

    fun sosLedOff(): Call<SosLedState>

    fun sosLedOn(): Call<SosLedState>

    fun sosLedState(): Call<SosLedState>

    /**
     * The timer calls answer with SosTimerState, RUNNING or STOPPED, not with SosLedState.
     */
    fun sosLedTimer(): Call<SosTimerState>

    fun sosLedTimerOff(): Call<SosTimerState>

    fun tailLedOff(): Call<LedState>

    fun tailLedOn(): Call<LedState>

    fun tailLedState(): Call<LedState>

    fun updatePatternConfiguration(): Call<Boolean>

    fun uploadPatternConfiguration(file: File): Call<Response>
}

/*
 * Implements the Led interface by handing each request to the Services object passed to the
 * constructor. Switching and state queries go through services.rpc(), and the two pattern-file
 * uploads go through services.http(). Each method fetches its client from services on that call
 * and returns the resulting Call unchanged. Brake and tail lights share the same generic RPCs and
 * differ only by their LedLightType argument, while the SOS and auto-SOS lights have their own
 * RPCs.
 */
package com.dranerel.ridesafetysdk.domain.camera.led

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedLightType
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.PatternConfiguration
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosLedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerState
import com.dranerel.ridesafetysdk.domain.connection.Services

import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

import okhttp3.Response

class RideSafetyCameraLed(private val services: Services) : Led {

    override fun autoSosLedOff(): Call<SosLedState> = services.rpc().autoSosLedOff()

    override fun autoSosLedOn(): Call<SosLedState> = services.rpc().autoSosLedOn()

    override fun autoSosLedState(): Call<SosLedState> = services.rpc().autoSosLedState()

    /**
     * Brake and tail methods reuse ledOff, ledOn and ledState; passing LedLightType.BRAKE or
     * LedLightType.TAIL chooses which light the request controls.
     */
    override fun brakeLedOff(): Call<LedState> = services.rpc().ledOff(LedLightType.BRAKE)

    override fun brakeLedOn(): Call<LedState> = services.rpc().ledOn(LedLightType.BRAKE)

    override fun brakeLedState(): Call<LedState> = services.rpc().ledState(LedLightType.BRAKE)

    /**
     * The minimum and maximum values are passed through without a range or order check, so
     * validation is left to the RPC layer.
     */
    override fun brightness(
        minimum: Int,
        maximum: Int
    ): Call<Boolean> = services.rpc().ledBrightness(minimum, maximum)

    /**
     * Both upload overloads call http().uploadPatternConfiguration, one with a configuration
     * object and one with a File; only the File version also declares IOException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun setPatternConfiguration(configuration: PatternConfiguration): Call<Response> =
        services.http().uploadPatternConfiguration(configuration)

    override fun sosLedOff(): Call<SosLedState> = services.rpc().sosLedOff()

    override fun sosLedOn(): Call<SosLedState> = services.rpc().sosLedOn()

    override fun sosLedState(): Call<SosLedState> = services.rpc().sosLedState()

    override fun sosLedTimer(): Call<SosTimerState> = services.rpc().sosLedTimer()

    override fun sosLedTimerOff(): Call<SosTimerState> = services.rpc().sosLedTimerOff()

    override fun tailLedOff(): Call<LedState> = services.rpc().ledOff(LedLightType.TAIL)

    override fun tailLedOn(): Call<LedState> = services.rpc().ledOn(LedLightType.TAIL)

    override fun tailLedState(): Call<LedState> = services.rpc().ledState(LedLightType.TAIL)

    /**
     * Unlike the uploads, this call goes over RPC and sends no configuration data.
     */
    override fun updatePatternConfiguration(): Call<Boolean> =
        services.rpc().updatePatternConfiguration()

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun uploadPatternConfiguration(file: File): Call<Response> =
        services.http().uploadPatternConfiguration(file)
}

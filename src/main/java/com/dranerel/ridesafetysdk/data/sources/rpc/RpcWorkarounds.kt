/*
 * Keeps the device region and tail-light state in shared preferences, lets callers refresh both
 * from the device through populate, and supplies a Call that fails at once with a given error.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc

import androidx.preference.PreferenceManager

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DeviceRegion
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.ui.Presentation

internal object RpcWorkarounds {
	const val OFF_REGION = "2"
	
	/**
	 * This is evaluated when the object is first touched, so the application context from
	 * Presentation must already be available at that moment.
	 */
	private var preferences = PreferenceManager.getDefaultSharedPreferences(Presentation.applicationContext())
	
	//Last region reported by the device, persisted in the default preferences
	var realRegion by DelegatedPreferences(preferences, "device_region", DeviceRegion.GERMANY)
	
	//Tail-light LED state tracked locally, persisted in the default preferences
	var virtualTailLightState by DelegatedPreferences(preferences, "virtual_tail_light_state", LedState.OFF)
	
	/**
	 * enqueue reports the given throwable synchronously on the caller's thread; cancel and
	 * addListener do nothing, so listeners never fire.
	 */
	fun <Type> immediateFailure(throwable: Throwable) = object : Call<Type> {
		override fun enqueue(callback: Callback<Type>) {
			callback.onFailure(throwable)
		}
		
		override fun cancel() {}
		override fun addListener(listener: (Type) -> Unit) {}
	}
	
	/**
	 * Both calls are enqueued independently with no ordering between them; a failure is ignored,
	 * leaving the stored value, or its GERMANY or OFF default, unchanged.
	 */
	fun populate(regionCall: Call<DeviceRegion>, tailLightStateCall: Call<LedState>) {
		regionCall.enqueue(object : Callback<DeviceRegion> {
			override fun onSuccess(result: DeviceRegion) {
				realRegion = result
			}
			
			override fun onFailure(error: Throwable) {}
		})
		
		tailLightStateCall.enqueue(object : Callback<LedState> {
			override fun onSuccess(result: LedState) {
				virtualTailLightState = result
			}
			
			override fun onFailure(error: Throwable) {}
		})
	}
}

/*
 * Runs at app startup as an androidx.startup Initializer and hands the context to Presentation.
 * This lets RideSafety.initialize() obtain the application context later.
 */
package com.dranerel.ridesafetysdk

import android.content.Context

import androidx.startup.Initializer

import com.dranerel.ridesafetysdk.ui.Presentation

import java.util.ArrayList

class RideSafetyInitializer : Initializer<Class<RideSafetyInitializer>> {
  override fun dependencies(): MutableList<Class<out Initializer<*>>> {
    // An empty list means no other startup initializer has to run first.
    return ArrayList()
  }

  override fun create(context: Context): Class<RideSafetyInitializer> {
    // Presentation initalization
    Presentation.init(context)
    // The initializer's own class object is the value it produces.
    return RideSafetyInitializer::class.java
  }
}

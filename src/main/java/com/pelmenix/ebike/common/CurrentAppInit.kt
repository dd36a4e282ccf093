/*
 * Startup hook that CommonApp.onCreate calls; init performs no work.
 */
package com.pelmenix.ebike.common

object CurrentAppInit {
    fun init() {
    }
}

/*
 * Holds only an init entry point, which does nothing.
 */
package com.pelmenix.ebike.common.utils.sdk.mob

object MobUtils {

    fun init() {
    }
}

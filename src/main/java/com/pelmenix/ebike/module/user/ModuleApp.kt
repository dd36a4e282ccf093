/*
 * Application class for this module; it adds nothing to AbsApplication startup.
 */
package com.pelmenix.ebike.module.user

import com.pelmenix.ebike.libcore.AbsApplication

class ModuleApp : AbsApplication() {
    override fun onCreate() {
        super.onCreate()
    }
}

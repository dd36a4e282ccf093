/*
 * Application class for the main module, with everything inherited from AbsApplication.
 */
package com.pelmenix.ebike.module.main

import com.pelmenix.ebike.libcore.AbsApplication

class ModuleApp : AbsApplication()

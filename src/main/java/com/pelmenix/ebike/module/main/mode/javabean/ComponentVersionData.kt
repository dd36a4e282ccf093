package com.pelmenix.ebike.module.main.mode.javabean

import java.io.Serializable

/**
 * The firmware version of one vbox component.
 */
data class ComponentVersionData(
    var currentVersion: String? = null
) : Serializable

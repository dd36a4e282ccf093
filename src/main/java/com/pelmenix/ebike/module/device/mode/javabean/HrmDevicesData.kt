/*
 * One heart-rate device entry from the dictionary endpoint, with every field defaulting to empty.
 */
package com.pelmenix.ebike.module.device.mode.javabean

data class HrmDevicesData(
    val keywords: String = "",
    val name: String = "",
    val picture: String = "",

    )

/*
 * Data holder pairing existFlag with iotServerAddress; defaults are false and empty.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class BikeCheckData(
    val existFlag:Boolean = false,
    val  iotServerAddress:String = ""
)

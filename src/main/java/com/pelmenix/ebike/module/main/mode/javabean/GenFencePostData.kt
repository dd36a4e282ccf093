package com.pelmenix.ebike.module.main.mode.javabean

/**
 * A geofence as it is saved; a null [id] creates a new one.
 */
data class GenFencePostData(
    var id: String?,
    var address: String?,
    var lat: String,
    var lon: String,
    var name: String,
    var radius: Int,
)

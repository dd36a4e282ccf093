package com.pelmenix.ebike.module.main.mode.javabean

import com.google.gson.annotations.SerializedName

/** A page of a Google Places nearby search: its places and the token of the next page ("" on the last). */
data class MapNavResult(
    var next_page_token: String = "",
    val results: MutableList<MapNavPlaceData>? = null,
    var status: String? = null,
    @SerializedName("error_message")
    var message: String? = null,
)

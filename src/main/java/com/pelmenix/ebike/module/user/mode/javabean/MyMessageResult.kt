/*
 * Groups one date with its message rows; the list may be null.
 */
package com.pelmenix.ebike.module.user.mode.javabean

data class MyMessageResult(

    var date: String = "",

    var notifications: MutableList<MyMessageData>? = null
)

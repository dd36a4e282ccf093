/*
 * One message row whose level picks a status icon from the module's drawables.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import com.pelmenix.ebike.module.user.R

data class MyMessageData(
    var isHeader: Boolean = false,

    var id: String = "",

    var content: String = "",

    var date: String = "",

    var level: Int = 0,

    var time: String = "",

    var title: String = ""

) {
    /**
     * Level 1, 2 and 3 map to the success, warning and error icons; any other level, such as 0,
     * yields 0 instead of a drawable id.
     */
    val statusIcon: Int
        get() = when (level) {
            1 -> R.drawable.user_ic_message_success
            2 -> R.drawable.user_ic_message_warning
            3 -> R.drawable.user_ic_message_error
            else -> {
                0
            }
        }
}

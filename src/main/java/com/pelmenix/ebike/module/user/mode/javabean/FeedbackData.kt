/*
 * Feedback category entry for a selection list, which shows only its name.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import com.pelmenix.ebike.common.dialog.IBaseSelectList

data class FeedbackData(

    val itemId: String = "",

    val itemName: String = ""

): IBaseSelectList{
    override fun showText(): String = itemName
}

/*
 * One feedback record with its read, reply and status flags, plus helpers for the sender side and
 * read state.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import com.pelmenix.ebike.libcore.router.RouterManage

data class FeedbackHistoryData(

    var content: String = "",

    var id: String = "",

    var name: String = "",

    var pictures: List<String>? = null,

    var readFlag: Int = 0,

    var replyFlag: Int = 0,

    var status: Int = 0,

    var type: Int = 0,

    var time: String = "",

    var statusDesc: String = ""

) {

    /**
     * Read anew on each access from the user service; empty when the service or its phone is null.
     */
    val headImg: String
        get() = RouterManage.userService()?.phone ?: ""

    /**
     * Types 1 and 3 count as the current user's own entries; every other type does not.
     */
    fun isMe(): Boolean = (type == 1 || type == 3)

    /**
     * Only a flag of exactly 1 counts as read.
     */
    fun isRead(): Boolean = readFlag == 1
}

/*
 * Gson model for one page of a list response. The items arrive under either "records" or "list".
 * pageHelp is transient, so Gson skips it, and it is used only to hand the paging numbers to the
 * list.
 */
package com.pelmenix.ebike.libcore.mode.javabean

import com.google.gson.annotations.SerializedName
import com.welranor.xrecycleview.PageHelp

/**
 * 分页数据：这一页的条目和分页信息（第几页、共几页）
 */
open class HttpPageResult<T> {
    /**
     * 这一页的条目
     */
    @SerializedName(value = "records", alternate = ["list"])
    var data: MutableList<T>? = null

    /** 条目总数 */
    var total: Int = 0

    /** 每页条数 */
    var size: Int = 0

    /** 这一页的页码（从 1 开始） */
    var current: Int = 0

    /** 总页数 */
    var pages: Int = 0

    /**
     * 设置后把这一页的页码和总页数交给列表的分页信息
     */
    @Transient
    var pageHelp: PageHelp? = null
        set(value) {
            field = value
            // Pushes current and pages as they are at assignment time, so assign this after the
            // fields have been filled.
            value?.setPageInfo(current, pages)
        }
}

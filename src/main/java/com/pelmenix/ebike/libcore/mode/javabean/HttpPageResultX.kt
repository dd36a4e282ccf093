/*
 * Response body whose payload is an HttpPageResult. It exposes that page's items and paging hook
 * directly, delegating both to dataX.
 */
package com.pelmenix.ebike.libcore.mode.javabean

import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.xrecycleview.PageHelp

/**
 * data 为分页数据的返回体
 */
open class HttpPageResultX<T> : HttpResult<HttpPageResult<T>>() {

    /**
     * 这一页的条目，没有时为空列表（同一个列表，可以直接修改）
     */
    val dataList: MutableList<T>
        get() = dataX.data ?: mutableListOf<T>().also { dataX.data = it }

    /**
     * 设置后把页码和总页数交给列表的分页信息
     */
    var pageHelp: PageHelp?
        get() = dataX.pageHelp
        set(value) {
            // Forwarding to dataX runs HttpPageResult's setter, which pushes the page number and
            // page count at this moment.
            dataX.pageHelp = value
        }
}

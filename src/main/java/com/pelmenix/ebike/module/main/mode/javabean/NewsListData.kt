package com.pelmenix.ebike.module.main.mode.javabean

/**
 * One news item of the discover page.
 */
data class NewsListData(
    var newsLink: String? = null,
    var newsCover: String = "",
    var title: String = "",
    var date: String = "",
)

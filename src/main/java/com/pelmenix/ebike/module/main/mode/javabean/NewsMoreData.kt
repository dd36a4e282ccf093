package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.common.utils.jump.RouterJump

/**
 * The brand's links on the discover page's "more" tab: its website and social pages.
 */
data class NewsMoreData(
    val website: Link? = null,
    val youtube: Link? = null,
    val facebook: Link? = null,
    val twitter: Link? = null,
    val instagram: Link? = null,
    val linkedin: Link? = null,
) {
    data class Link(val title: String? = null, val url: String? = null) {
        /** Opens the link in the app's web page; a missing one does nothing. */
        fun jump() {
            RouterJump.openH5(url, title)
        }
    }
}

package com.pelmenix.ebike.common.mode.javabean

import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import java.io.Serializable

/**
 * 跳转目标（启动页图片、推送消息的点击跳转）
 * @param type "h5" 应用内网页，"web" 外部浏览器，"page" 应用内页面（路由路径）
 * @param url 网页地址或路由路径
 * @param title 应用内网页的标题
 */
data class JumpData(
    var type: String = "",
    var url: String = "",
    var title: String? = null,
) : Serializable {
    /**
     * 执行跳转；未知类型或空地址时不跳转
     */
    fun jump() {
        if (url.isEmpty()) return
        when (type) {
            "h5" -> RouterJump.openH5(url, title)
            "web" -> PelmenixUtils.openUrl(url)
            "page" -> RouterJump.navigate(url)
        }
    }
}

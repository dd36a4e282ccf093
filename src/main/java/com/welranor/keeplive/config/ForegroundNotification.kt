package com.welranor.keeplive.config

import androidx.annotation.DrawableRes

/**
 * 前台服务通知的内容：标题、描述和小图标
 */
class ForegroundNotification(
    val title: String,
    val description: String,
    @DrawableRes val iconRes: Int
)

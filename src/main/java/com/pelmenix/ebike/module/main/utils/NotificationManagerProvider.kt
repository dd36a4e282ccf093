package com.pelmenix.ebike.module.main.utils

import androidx.core.app.NotificationManagerCompat
import com.welranor.utils.AppUtils

/**
 * Each call asks NotificationManagerCompat.from for a manager bound to AppUtils.getApp().
 */
private object NotificationManagerProvider : () -> NotificationManagerCompat by {
    NotificationManagerCompat.from(AppUtils.getApp())
}

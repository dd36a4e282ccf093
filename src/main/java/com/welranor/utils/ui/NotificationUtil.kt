package com.welranor.utils.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.welranor.utils.AppUtils

/**
 * Notification channels and notifications of the app.
 */
object NotificationUtil {
    /**
     * Creates the channel (Android 8 and later; creating it again updates its name).
     */
    fun d(channelId: String, channelName: String, importance: Int = NotificationManager.IMPORTANCE_DEFAULT) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = AppUtils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(channelId, channelName, importance))
        }
    }

    /**
     * Shows or updates notification [id].
     */
    fun g(id: Int, builder: NotificationCompat.Builder) {
        NotificationManagerCompat.from(AppUtils.getApp()).notify(id, builder.build())
    }

    /**
     * Removes notification [id].
     */
    fun b(id: Int) {
        NotificationManagerCompat.from(AppUtils.getApp()).cancel(id)
    }
}

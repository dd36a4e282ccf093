/*
 * Runs as a foreground service that keeps a persistent notification up while it lives. onCreate
 * builds the notification on first access and passes it to startForeground. On Android O and
 * later, that first access registers a channel whose id is the package name before building. The
 * channel id must match the id given to NotificationCompat.Builder, or on O and later the
 * notification has no valid channel. The service cannot be bound and keeps the default start and
 * stop behavior.
 */
package com.pelmenix.ebike.module.main.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DeviceUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

class RidingService : Service() {

    companion object

    /**
     * Fixed id for startForeground, so restarting the service replaces the same notification
     * instead of posting another.
     */
    private val notificationId = 556

    val notification by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 小米设备使用高优先级渠道
            if (DeviceUtil.manufacturer.lowercase() == "xiaomi") {
                createChannel(NotificationManager.IMPORTANCE_HIGH)
            } else {
                createChannel(NotificationManager.IMPORTANCE_DEFAULT)
            }
        }
        val builder = NotificationCompat.Builder(AppUtils.getApp(), AppUtils.packageName)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.app_logo)
            .setTicker("message")
            .setContentTitle(ResUtils.getString(R.string.my_app_name))
            .setContentText("用于后台接收推送")
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setOngoing(true)
            .setAutoCancel(false)
            .setSound(null)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVibrate(null)
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        val notification = builder.build()
        // FLAG_NO_CLEAR is added on top of setOngoing so that clear-all does not remove the
        // notification.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        notification
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(importance: Int) {
        val channel = NotificationChannel(AppUtils.packageName, "消息接收", importance)
        channel.enableLights(false)
        channel.enableVibration(false)
        channel.lightColor = Color.RED
        // Channel sound and vibration are off, and on O and later these channel settings take
        // precedence over the builder's DEFAULT_ALL.
        channel.setSound(null, null)
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        NotificationManagerCompat.from(AppUtils.getApp()).createNotificationChannel(channel)
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onCreate() {
        super.onCreate()
        startForeground(notificationId, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}

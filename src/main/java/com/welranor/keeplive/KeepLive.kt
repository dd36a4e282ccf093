package com.welranor.keeplive

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.welranor.keeplive.config.ForegroundNotification

/**
 * 功能介绍：保活。工作期间运行一个前台服务（[KeepLiveService]），通知栏显示 [ForegroundNotification]
 */
object KeepLive {
    private const val CHANNEL_ID = "keep_live"
    private const val NOTIFICATION_ID = 0x4B4C

    @Volatile
    private var foregroundNotification: ForegroundNotification? = null
    private var clickIntent: Intent? = null
    private var alert = true
    private var onWorking: () -> Unit = {}

    /** Whether the system restarts the service after killing it. */
    @Volatile
    internal var sticky = false

    @Volatile
    internal var foreground = false

    /** Starts the foreground service that shows [notification]. */
    fun startWork(context: Context, notification: ForegroundNotification) {
        setForegroundNotification(notification)
        ContextCompat.startForegroundService(context, Intent(context, KeepLiveService::class.java))
    }

    /**
     * Starts the foreground service again (after the process came back, or to refresh its notification) with the
     * notification last set, or the default one of the app if none was set.
     */
    fun restartWork(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, KeepLiveService::class.java))
    }

    /** Stops the foreground service and removes its notification. */
    fun stopWork(context: Context) {
        context.stopService(Intent(context, KeepLiveService::class.java))
    }

    /** A notification with [title], [description] and the small [icon]. */
    fun getDefaultForegroundNotification(title: String, description: String, icon: Int): ForegroundNotification =
        ForegroundNotification(title, description, icon)

    /** The notification shown while working, from now on. */
    fun setForegroundNotification(notification: ForegroundNotification) {
        foregroundNotification = notification
    }

    /**
     * A builder of the working notification, to post updates under [notificationId]; null if no notification was
     * set.
     */
    fun createNotificationBuilder(context: Context): NotificationCompat.Builder? =
        foregroundNotification?.let { builder(context, it) }

    /** Whether the foreground service is running in the foreground. */
    fun isForeground(): Boolean = foreground

    /** The id of the working notification. */
    fun notificationId(): Int = NOTIFICATION_ID

    /** Creates the notification channel of the working notification (no-op before Android 8 or when it exists). */
    fun w(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(CHANNEL_ID) != null) return
        val name = context.applicationInfo.loadLabel(context.packageManager)
        val importance = if (alert) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_LOW
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, importance))
    }

    /** The activity that a tap on the working notification opens. */
    fun m(intent: Intent) {
        clickIntent = intent
    }

    /** Whether the working notification may make sound or vibrate (otherwise it is silent). */
    fun q(alert: Boolean) {
        this.alert = alert
    }

    /** Whether the system restarts the service after killing it while working. */
    fun u(sticky: Boolean) {
        this.sticky = sticky
    }

    /** Runs [block] each time the foreground service starts working. */
    fun t(block: () -> Unit) {
        onWorking = block
    }

    internal fun onWorkStart() = onWorking()

    /** The builder of the notification set, or of the app's default one (app name and icon). */
    internal fun notificationBuilder(context: Context): NotificationCompat.Builder {
        val notification = foregroundNotification ?: ForegroundNotification(
            context.applicationInfo.loadLabel(context.packageManager).toString(), "", context.applicationInfo.icon
        ).also { foregroundNotification = it }
        return builder(context, notification)
    }

    private fun builder(context: Context, notification: ForegroundNotification): NotificationCompat.Builder {
        w(context)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(notification.iconRes)
            .setContentTitle(notification.title)
            .setContentText(notification.description)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(!alert)
            .setPriority(if (alert) NotificationCompat.PRIORITY_DEFAULT else NotificationCompat.PRIORITY_LOW)
        clickIntent?.let {
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
            builder.setContentIntent(PendingIntent.getActivity(context, 0, it, flags))
        }
        return builder
    }
}

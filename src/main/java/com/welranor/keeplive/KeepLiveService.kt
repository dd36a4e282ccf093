package com.welranor.keeplive

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

/**
 * 功能介绍：保活用的前台服务，显示 [KeepLive] 的通知。由 [KeepLive.startWork] / [KeepLive.stopWork] 启停
 */
class KeepLiveService : Service() {

    override fun onCreate() {
        super.onCreate()
        KeepLive.onWorkStart()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart after the process was killed comes with no notification set: the default one is used.
        val notification = KeepLive.notificationBuilder(this).build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(KeepLive.notificationId(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
        } else {
            startForeground(KeepLive.notificationId(), notification)
        }
        KeepLive.foreground = true
        return if (KeepLive.sticky) START_STICKY else START_NOT_STICKY
    }

    override fun onDestroy() {
        KeepLive.foreground = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}

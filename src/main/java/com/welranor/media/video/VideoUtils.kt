package com.welranor.media.video

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * 功能介绍：播放相关设置
 */
object VideoUtils {
    @Volatile
    private var wifiAllowPlay = false

    /**
     * Whether network media may play while the phone's active network is not Wi-Fi (e.g. mobile data, or a Wi-Fi
     * without internet that the system routes around). Off by default.
     */
    fun setWifiAllowPlay(allow: Boolean) {
        wifiAllowPlay = allow
    }

    /** Whether [url] may be played now: local media always; network media on Wi-Fi or when allowed above. */
    internal fun canPlay(context: Context, url: String): Boolean {
        val scheme = url.substringBefore("://", "").lowercase()
        if (scheme !in setOf("http", "https", "rtsp", "rtmp")) return true
        return wifiAllowPlay || isWifi(context)
    }

    private fun isWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }
}

package com.welranor.utils.other

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.welranor.utils.AppUtils
import java.util.Locale

/**
 * Facts about the device for request headers.
 */
object DeviceUtil {
    /** The maker, such as "Xiaomi". */
    val manufacturer: String
        get() = Build.MANUFACTURER ?: ""

    /** The brand, such as "Redmi"; may be empty. */
    fun g(): String = Build.BRAND ?: ""

    /** The Android API level. */
    fun h(): Int = Build.VERSION.SDK_INT

    /** The device id (Settings.Secure.ANDROID_ID); "" when unknown. */
    @SuppressLint("HardwareIds")
    fun f(): String =
        Settings.Secure.getString(AppUtils.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * The country code (ISO 3166, upper case) of the SIM, else of the mobile network; null when
     * neither is known.
     */
    fun d(): String? {
        val manager = AppUtils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return null
        val code = manager.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: manager.networkCountryIso?.takeIf { it.isNotEmpty() }
        return code?.uppercase(Locale.ROOT)
    }
}

package com.welranor.utils.other

import android.content.Intent
import com.welranor.utils.AppUtils
import java.io.File

object ApkUtils {
    /** Whether the app [packageName] is installed. */
    fun c(packageName: String): Boolean = AppUtils.getPackageInfo(packageName) != null

    /**
     * Opens the installer for the APK [file] through the app's FileProvider; false when it cannot
     * be started.
     */
    fun b(file: File): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(AppUtils.getFileUri(file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return IntentUtils.startNewTask(intent)
    }
}

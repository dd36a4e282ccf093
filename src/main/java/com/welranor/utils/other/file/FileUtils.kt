package com.welranor.utils.other.file

import android.content.pm.PackageManager
import com.welranor.utils.AppUtils
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

object FileUtils {
    /** A byte count as text with its unit: "512 B", "1.5 KB", "23.4 MB", "1.2 GB". */
    fun a(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }

    /** Deletes everything inside the folder [path]; the folder itself stays. */
    fun c(path: String?) {
        if (path.isNullOrEmpty()) return
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * The `<meta-data>` value [key] of the application in the manifest, as text; "" when absent.
     */
    fun f(key: String): String {
        val app = AppUtils.getApp()
        val info = runCatching {
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        }.getOrNull()
        return info?.metaData?.get(key)?.toString() ?: ""
    }

    /** [bytes] in MB, rounded half up to [digits] decimals. */
    fun sizeToMb(bytes: Long, digits: Int): BigDecimal =
        BigDecimal(bytes).divide(BigDecimal(1024 * 1024), digits, RoundingMode.HALF_UP)

    /** Total size of the files under [file] (the file's own size when it is not a folder). */
    fun getFolderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    /** Deletes the folder [path] with everything in it. */
    fun deleteFolder(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        return File(path).deleteRecursively()
    }
}

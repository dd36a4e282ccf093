package com.welranor.utils.bug

import com.welranor.utils.other.store.StoreUtils
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Keeps the last crash: an uncaught exception's stack trace is stored under "APP_CRASH" (store
 * "default"), then the previous handler runs as before.
 */
object BugUtils {
    private var installed = false

    fun init() {
        if (installed) return
        installed = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching {
                val text = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
                StoreUtils.putString("APP_CRASH", "thread ${thread.name}: $text")
            }
            previous?.uncaughtException(thread, throwable)
        }
    }
}

package com.welranor.utils.other

import android.util.Log

/**
 * Writes app messages to logcat. The callers decide whether to log (LogConfig,
 * BleManager.isLogEnabled); each letter is one logcat level, and `tag` replaces the default tag.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    /** Verbose. */
    fun a(msg: Any?, tag: String? = null) {
        Log.v(tag ?: TAG, msg.toString())
    }

    /** Error, mostly an exception's message. */
    fun b(msg: Any?, tag: String? = null) {
        Log.e(tag ?: TAG, msg.toString())
    }

    /** Info. */
    fun c(msg: Any?, tag: String? = null) {
        Log.i(tag ?: TAG, msg.toString())
    }

    /** Debug. */
    fun d(msg: Any?, tag: String? = null) {
        Log.d(tag ?: TAG, msg.toString())
    }

    /** Error. */
    fun e(msg: Any?, tag: String? = null) {
        Log.e(tag ?: TAG, msg.toString())
    }

    /** Warning. */
    fun f(msg: Any?, tag: String? = null) {
        Log.w(tag ?: TAG, msg.toString())
    }

    /** Bluetooth traffic, at info level. */
    fun g(msg: Any?, tag: String? = null) {
        Log.i(tag ?: TAG, msg.toString())
    }

    /** Info. */
    fun i(msg: Any?, tag: String? = null) {
        Log.i(tag ?: TAG, msg.toString())
    }

    /** Debug. */
    fun log(msg: Any?, tag: String? = null) {
        Log.d(tag ?: TAG, msg.toString())
    }
}

package com.welranor.utils.ui.modal

import android.content.Context
import android.widget.Toast

/**
 * A toast message. [show] and [showError] show one at once; [get] builds one to adjust first.
 */
class SuperToast private constructor(private val text: CharSequence?) {
    private var duration: Int = Toast.LENGTH_SHORT

    /**
     * Shown for [ms] milliseconds or more: short up to 2 s, long beyond.
     */
    fun duration(ms: Long): SuperToast {
        duration = if (ms > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        return this
    }

    fun show() {
        ToastUtils.show(text, duration)
    }

    /**
     * Shows the message as an error (longer on screen).
     */
    fun showError() {
        ToastUtils.show(text, Toast.LENGTH_LONG)
    }

    companion object {
        fun get(text: CharSequence?): SuperToast = SuperToast(text)

        fun show(text: CharSequence?) {
            ToastUtils.show(text)
        }

        fun showError(text: CharSequence?) {
            ToastUtils.show(text, Toast.LENGTH_LONG)
        }

        /**
         * Shows an error that came from a page; nothing when the page is already gone.
         */
        fun showPageError(text: CharSequence?, context: Context?) {
            if ((context as? android.app.Activity)?.isFinishing == true) return
            showError(text)
        }
    }
}

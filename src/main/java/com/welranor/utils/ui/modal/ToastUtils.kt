/*
 * Shows toasts through one shared Toast slot. show drops null or empty text, moves to the main
 * thread, and cancels the previous toast. It then builds a view from the current style, writes the
 * text into it, and applies the style's gravity, offsets and margins before showing. The toast
 * field is read or written only inside runOnMain blocks, so every access to it happens on the main
 * looper. a() clears the slot the same way.
 */
package com.welranor.utils.ui.modal

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.modal.toast.config.IToastStyle
import com.welranor.utils.ui.modal.toast.style.BlackToastStyle

/**
 * Shows toasts in [style], one at a time: a new toast replaces the one on screen. Safe to call
 * from any thread.
 */
object ToastUtils {
    var style: IToastStyle<*> = BlackToastStyle()
    private var toast: Toast? = null
    private val handler = Handler(Looper.getMainLooper())

    fun show(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        if (text.isNullOrEmpty()) return
        runOnMain {
            toast?.cancel()
            val context = AppUtils.defaultContext
            val view = style.createView(context)
            (view.findViewById<TextView>(android.R.id.message) ?: view as? TextView)?.text = text
            @Suppress("DEPRECATION")
            toast = Toast(context).apply {
                this.view = view
                this.duration = duration
                setGravity(style.gravity, style.xOffset, style.yOffset)
                setMargin(style.horizontalMargin.toFloat(), style.verticalMargin.toFloat())
                show()
            }
        }
    }

    /**
     * Hides the toast on screen.
     */
    fun a() {
        runOnMain {
            toast?.cancel()
            toast = null
        }
    }

    private fun runOnMain(block: () -> Unit) {
        // On the main looper the block runs at once, before show returns; from other threads it is
        // queued and runs later, in the order posted.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}

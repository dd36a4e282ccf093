/*
 * Builds a progress dialog 80% as wide as the screen, with its height wrapping the content. The
 * layout is inflated once into a lazily built binding, and the message, bar and percent views are
 * looked up from its root on first use. setMessage and setProgress write straight into those
 * views.
 */
package com.welranor.customdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * A dialog with a message, a horizontal progress bar and the percentage.
 */
class DialogProgress(context: Context) : BaseDialog(
    context,
    R.style.Dialog,
    (context.resources.displayMetrics.widthPixels * 0.8).toInt(),
    ViewGroup.LayoutParams.WRAP_CONTENT
) {
    override val binding: ViewBinding by lazy {
        val root = LayoutInflater.from(context).inflate(R.layout.customdialog_progress, null, false)
        ViewBinding { root }
    }
    private val messageView: TextView by lazy { binding.root.findViewById<TextView>(R.id.customdialog_progress_message)!! }
    private val progressBar: ProgressBar by lazy { binding.root.findViewById<ProgressBar>(R.id.customdialog_progress_bar)!! }
    private val percentView: TextView by lazy { binding.root.findViewById<TextView>(R.id.customdialog_progress_percent)!! }

    /**
     * Sets the message.
     */
    fun setMessage(text: CharSequence?) {
        messageView.text = text
    }

    /**
     * Sets the progress, 0 to 100.
     */
    fun setProgress(progress: Int) {
        // Out-of-range input is clamped, so the bar and the label always agree: 150 shows 100%,
        // and -5 shows 0%.
        val value = progress.coerceIn(0, 100)
        progressBar.progress = value
        percentView.text = "$value%"
    }
}

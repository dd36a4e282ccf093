/*
 * Fills the state views handed over by OnLoadLayoutListener callbacks. Empty and retry views go
 * through fill, which sets the text, the optional icon and the button. The loading view only sets
 * or hides its message. Button clicks are forwarded with the caller's data, and a null click makes
 * them do nothing.
 */
package com.welranor.loadswitch

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Fills the default loading, retry and empty layouts from the [ContextData] and sends their
 * button clicks to [click].
 */
open class DefaultOnLoadLayoutListener(
    private val context: Context,
    private val click: OnLoadSwitchClick?
) : OnLoadLayoutListener {

    override fun onEmptyLayout(emptyView: View, data: ContextData) {
        fill(emptyView, data, context.getString(R.string.loadswitch_empty_text))
        emptyView.findViewById<View>(R.id.loadswitch_button)?.setOnClickListener { click?.onLoadClick(data) }
    }

    override fun onLoadingLayout(loadingView: View, data: ContextData) {
        loadingView.findViewById<TextView>(R.id.loadswitch_text)?.let { text ->
            text.text = data.text ?: ""
            text.visibility = if (data.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onRetryLayout(retryView: View, data: ContextData) {
        // Empty text counts as missing. With code 42, the message becomes the retry text, a
        // newline and the formatted error-code string.
        var text = data.text?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.loadswitch_retry_text)
        if (data.code != 0) {
            text += "\n" + context.getString(R.string.loadswitch_error_code, data.code)
        }
        // The composed text is passed as both the data and the default, so fill keeps it
        // unchanged.
        fill(retryView, data.copy(text = text), text)
        // The click receives the caller's original data, not the copy holding the composed text.
        retryView.findViewById<View>(R.id.loadswitch_button)?.setOnClickListener { click?.onRetryClick(data) }
    }

    private fun fill(view: View, data: ContextData, defaultText: String) {
        view.findViewById<TextView>(R.id.loadswitch_text)?.text = data.text?.takeIf { it.isNotEmpty() } ?: defaultText
        if (data.icon != 0) {
            view.findViewById<ImageView>(R.id.loadswitch_icon)?.setImageResource(data.icon)
        }
        view.findViewById<TextView>(R.id.loadswitch_button)?.let { button ->
            button.text = data.buttonText ?: context.getString(R.string.loadswitch_button)
            // Only an empty string hides the button; null keeps it visible with the default label.
            button.visibility = if (data.buttonText == "") View.GONE else View.VISIBLE
        }
    }
}

package com.welranor.customdialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.welranor.utils.ui.currentActivity

/**
 * A modal loading dialog. With a null context it opens over the current activity.
 */
open class LoadDialog(context: Context?) : BaseDialog(
    context ?: currentActivity() ?: throw IllegalStateException("no activity to show the loading dialog on"),
    R.style.Dialog_NoAnim
) {
    val loadView: LoadView by lazy { LoadView(ownerContext()) }

    override val binding: ViewBinding by lazy { ViewBinding { loadView } }

    /**
     * Shows [text] under the spinner (hidden when null or empty).
     */
    fun setMessage(text: CharSequence?) {
        loadView.setText(text)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
    }
}

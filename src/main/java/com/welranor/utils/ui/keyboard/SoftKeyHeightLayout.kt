package com.welranor.utils.ui.keyboard

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that reports the soft keyboard: [onSoftPops] get its height when it opens,
 * [onSoftClose] run when it closes.
 */
open class SoftKeyHeightLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val onSoftPops: MutableList<(Int) -> Unit> = mutableListOf()
    val onSoftClose: MutableList<() -> Unit> = mutableListOf()

    /**
     * How long the keyboard takes to open, for animations that follow it.
     */
    var bottomDuration: Long = 250L

    private var keyboardHeight = 0
    private val frame = Rect()
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        getWindowVisibleDisplayFrame(frame)
        val screen = rootView.height
        val height = screen - frame.bottom
        // Less than a quarter of the screen is a navigation bar, not a keyboard.
        val open = height > screen / 4
        if (open && height != keyboardHeight) {
            keyboardHeight = height
            onSoftPops.toList().forEach { it(height) }
        } else if (!open && keyboardHeight != 0) {
            keyboardHeight = 0
            onSoftClose.toList().forEach { it() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }
}

// Stand-in for com.jaygoo.widget (RangeSeekBar, its SeekBar and OnRangeChangedListener) of Jay-Goo's
// RangeSeekBar (served only by JitPack). A plain view that keeps one progress value and tells its listener;
// it draws nothing. Member names as the app's code calls them.
package com.jaygoo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.text.DecimalFormat

interface OnRangeChangedListener {
    /** Start of a touch. */
    fun a(view: RangeSeekBar, isLeft: Boolean)

    /** The range changed: the left and right values, and whether the user moved it. */
    fun b(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean)

    /** End of a touch. */
    fun c(view: RangeSeekBar, isLeft: Boolean)
}

/** The thumb of a [RangeSeekBar]. */
class SeekBar {
    internal var progress = 0f
    internal var format = DecimalFormat("0")

    /** The thumb's value. */
    fun t(): Float = progress

    /** The format of the indicator text. */
    fun q(): DecimalFormat = format
}

class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val leftSeekBar = SeekBar()
    private var listener: OnRangeChangedListener? = null

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    fun setIndicatorTextDecimalFormat(pattern: String) {
        leftSeekBar.format = DecimalFormat(pattern)
    }

    /** Sets the value from code. */
    fun setProgress(value: Float) = move(value, false)

    private fun move(value: Float, isFromUser: Boolean) {
        leftSeekBar.progress = value
        listener?.b(this, value, value, isFromUser)
    }
}

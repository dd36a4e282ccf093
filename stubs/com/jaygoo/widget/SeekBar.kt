// Stand-in for one thumb of the RangeSeekBar library (com.jaygoo, not served by a registry):
// only the members the app calls.
package com.jaygoo.widget

import java.text.DecimalFormat

class SeekBar {
    internal var progress = 0f
    internal var format = DecimalFormat("0.00")

    /** The thumb's value. */
    fun t(): Float = progress

    /** The format of the thumb's indicator text (RangeSeekBar.setIndicatorTextDecimalFormat). */
    fun q(): DecimalFormat = format
}

// Stand-in for the RangeSeekBar library's listener (com.jaygoo, not served by a registry):
// only the callbacks the app overrides.
package com.jaygoo.widget

interface OnRangeChangedListener {
    /** The values changed: by a drag when [isFromUser], else by setProgress. */
    fun b(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean)

    /** A drag of the left ([isLeft]) or right thumb starts. */
    fun a(view: RangeSeekBar, isLeft: Boolean)

    /** A drag of the left ([isLeft]) or right thumb ends. */
    fun c(view: RangeSeekBar, isLeft: Boolean)
}

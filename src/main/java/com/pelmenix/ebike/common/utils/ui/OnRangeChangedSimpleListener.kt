/*
 * Empty implementation of OnRangeChangedListener, so subclasses override only the RangeSeekBar
 * callbacks they need.
 */
package com.pelmenix.ebike.common.utils.ui

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

open class OnRangeChangedSimpleListener : OnRangeChangedListener {

    override fun c(view: RangeSeekBar, isLeft: Boolean) {

    }

    override fun a(view: RangeSeekBar, isLeft: Boolean) {

    }

    override fun b(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {

    }

}

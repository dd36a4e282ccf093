/*
 * Smooth scroller for RecyclerView that always brings the target view's start edge onto the
 * container's start edge. Its speed comes from speedFactor, and it passes the scroll start and
 * stop events to optional callbacks after the base class has handled them.
 */
package com.pelmenix.ebike.common.utils.extend

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class AlignSmoothScroller protected constructor(context: Context) : LinearSmoothScroller(context) {
    //更改对齐方式
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int {
        // snapPreference is ignored. A view starting at 300 in a box starting at 0 gives -300, so
        // the scroll moves it to the very start.
        return boxStart - viewStart
    }

    //速度
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Time per pixel is speedFactor divided by densityDpi. For example, 160 at 320 dpi gives
        // 0.5, and a null DisplayMetrics divides by 1.
        return speedFactor / (displayMetrics?.densityDpi ?: 1)
    }

    protected var speedFactor = 0f

    /**
     * 开始滚动回调
     */
    protected var onStartCallback: (() -> Unit)? = null
    /**
     * 结束滚动回调
     */
    protected var onStopCallback: (() -> Unit)? = null
    override fun onStart() {
        super.onStart()
        onStartCallback?.invoke()
    }

    override fun onStop() {
        super.onStop()
        onStopCallback?.invoke()
    }
}

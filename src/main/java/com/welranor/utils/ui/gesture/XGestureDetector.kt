package com.welranor.utils.ui.gesture

import android.view.MotionEvent
import android.view.View

/**
 * [CustomGestureDetector] with lambdas instead of a listener object.
 * @param downResult what a touch-down returns, true to receive the rest of the gesture
 * @param doubleTapResult what a double tap returns when [onDoubleTap] is not given
 * @param onUp called when the finger is lifted or the gesture is cancelled
 * @param onScroll drag or fling step (distanceX, distanceY, isFling); true when consumed
 */
class XGestureDetector(
    view: View,
    isFling: Boolean = true,
    scrollDirection: Int = 0,
    private val downResult: Boolean = false,
    private val doubleTapResult: Boolean = false,
    private val onUp: (() -> Unit)? = null,
    private val onSingleTap: ((MotionEvent) -> Unit)? = null,
    private val onLongPress: ((MotionEvent) -> Unit)? = null,
    private val onDoubleTap: ((MotionEvent) -> Boolean)? = null,
    private val onScroll: ((Float, Float, Boolean) -> Boolean)? = null
) {
    private val detector = CustomGestureDetector(view, scrollDirection, isFling, object : CustomGestureDetector.AdapterOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = downResult

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false

        override fun onScroll2(distanceX: Float, distanceY: Float, isFling: Boolean): Boolean =
            onScroll?.invoke(distanceX, distanceY, isFling) ?: false

        override fun onLongPress(e: MotionEvent) {
            onLongPress?.invoke(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean = onDoubleTap?.invoke(e) ?: doubleTapResult

        override fun onSingleTapConfirmed2(e: MotionEvent) {
            onSingleTap?.invoke(e)
        }
    })

    /**
     * Feeds a touch event; true when the gesture used it.
     */
    fun h(event: MotionEvent): Boolean {
        val used = detector.handleTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            onUp?.invoke()
        }
        return used
    }
}

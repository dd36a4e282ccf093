package com.welranor.utils.animator

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/**
 * Small view animations.
 */
object AnimUtils {
    /**
     * A pulse from full size to [scale] (300 ms), not started: the caller sets repeats and
     * listeners, then starts it.
     */
    fun d(view: View, scale: Float): ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale)
    ).setDuration(300)

    /** Stops the view's running animation and puts it back at rest (no offset, full size). */
    fun f(view: View) {
        view.animate().cancel()
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    /** Shows the view growing from half size while it fades in (300 ms). */
    fun i(view: View) {
        view.animate().cancel()
        view.scaleX = 0.5f
        view.scaleY = 0.5f
        view.alpha = 0f
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300).start()
    }
}

package com.welranor.utils.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * View size, margin and padding helpers.
 */
object UiUtils {
    /**
     * Calls [call] with the view's width and height once it has been laid out (at once if it
     * already has a size).
     */
    fun k(view: View, call: (width: Int, height: Int) -> Unit) {
        if (view.width > 0 || view.height > 0) {
            call(view.width, view.height)
            return
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                call(view.width, view.height)
            }
        })
    }

    /** [k] for this view, called on the view. */
    @JvmName("kView")
    fun View.k(call: (width: Int, height: Int) -> Unit) = k(this, call)

    /**
     * Sets the margins given (null keeps a side), animated over [duration] ms when it is above 0;
     * [end] runs once they are set.
     */
    fun r(
        view: View,
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
        duration: Long = 0L,
        end: (() -> Unit)? = null
    ) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: run {
            end?.invoke()
            return
        }
        val from = intArrayOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        val to = intArrayOf(left ?: from[0], top ?: from[1], right ?: from[2], bottom ?: from[3])
        animate(duration, end) { f ->
            params.setMargins(
                step(from[0], to[0], f), step(from[1], to[1], f),
                step(from[2], to[2], f), step(from[3], to[3], f)
            )
            view.layoutParams = params
        }
    }

    /**
     * Sets the padding: [padding] for every side, then the sides given (null keeps a side),
     * animated over [duration] ms when it is above 0; [end] runs once it is set.
     */
    fun setPadding(
        view: View,
        padding: Int? = null,
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
        duration: Long = 0L,
        end: (() -> Unit)? = null
    ) {
        val from = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        val to = intArrayOf(
            left ?: padding ?: from[0], top ?: padding ?: from[1],
            right ?: padding ?: from[2], bottom ?: padding ?: from[3]
        )
        animate(duration, end) { f ->
            view.setPadding(step(from[0], to[0], f), step(from[1], to[1], f), step(from[2], to[2], f), step(from[3], to[3], f))
        }
    }

    private fun step(from: Int, to: Int, fraction: Float): Int = from + ((to - from) * fraction).toInt()

    private fun animate(duration: Long, end: (() -> Unit)?, apply: (Float) -> Unit) {
        if (duration <= 0) {
            apply(1f)
            end?.invoke()
            return
        }
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener { apply(it.animatedValue as Float) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    end?.invoke()
                }
            })
            start()
        }
    }
}

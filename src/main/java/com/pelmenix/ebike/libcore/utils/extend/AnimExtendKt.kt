/*
 * Two ViewPropertyAnimator extensions install a listener that hands the finished Animator to a
 * callback and return the animator for chaining. They differ only on cancellation:
 * setOnAnimationEnd's cancel override does not call onEnd, while setOnAnimationFinished calls it
 * from both overrides.
 */
package com.pelmenix.ebike.libcore.utils.extend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

/**
 * 扩展动画结束回调函数
 *  setOnAnimationEnd {
 *      it.startDelay = 100
 *      it.duration = 100
 *      it.start()
 *  }
 */
fun ViewPropertyAnimator.setOnAnimationEnd(onEnd: (Animator) -> Unit): ViewPropertyAnimator {
    // setListener replaces any listener set earlier on this animator, including one installed by
    // the sibling helper.
    return setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationEnd(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            onEnd(animation)
        }
    })
}

/**
 * 扩展动画结束回调函数
 *  setOnAnimationFinished {
 *      it.startDelay = 100
 *      it.duration = 100
 *      it.start()
 *  }
 */
fun ViewPropertyAnimator.setOnAnimationFinished(onEnd: (Animator) -> Unit): ViewPropertyAnimator {
    return setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationEnd(animation)
            onEnd(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            onEnd(animation)
        }
    })
}

/*
 * Shows the view for the whole length of an animation, then applies the requested final
 * visibility.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isVisible

class FindDealarsVisibilityAnimatorListener(private val view: View, private val visible: Boolean) : AnimatorListenerAdapter() {
    /**
     * A cancelled animation still ends in the requested state, so an interrupted hide does not
     * leave the view shown.
     */
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.isVisible = visible
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.isVisible = visible
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Makes the view visible while the animation runs, so a hide animation can be seen.
        view.isVisible = true
    }
}

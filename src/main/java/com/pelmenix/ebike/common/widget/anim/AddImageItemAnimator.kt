/*
 * Replaces only the add animation of DefaultItemAnimator. An added item starts at zero scale and
 * alpha and animates to full size over addDuration. dispatchAddStarting and dispatchAddFinished
 * bracket the animation so RecyclerView can track when it ends. Moves, removals and changes keep
 * the default behavior.
 */
package com.pelmenix.ebike.common.widget.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * 图片列表的添加动画：新加的图片从中心放大并淡入，其余动画同 DefaultItemAnimator
 */
class AddImageItemAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        // Stops any animation still running on a recycled view before its start state is set.
        view.animate().cancel()
        view.scaleX = 0f
        view.scaleY = 0f
        view.alpha = 0f
        dispatchAddStarting(holder)
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(addDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled add still leaves the item fully visible; onAnimationEnd runs
                    // after this and reports the add as finished.
                    view.scaleX = 1f
                    view.scaleY = 1f
                    view.alpha = 1f
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the listener stops it from firing again for later animations on the
                    // same view.
                    view.animate().setListener(null)
                    dispatchAddFinished(holder)
                }
            })
            .start()
        // Started at once, so nothing is left for runPendingAnimations.
        return false
    }
}

/*
 * Slides the camera image left out of view over 500 ms with deceleration, then hides it.
 */
package com.pelmenix.ebike.module.device.widget

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.pelmenix.ebike.libcore.utils.extend.setOnAnimationEnd
import com.pelmenix.ebike.module.device.databinding.DeviceViewLiveMdeiaplayContBinding

fun slideOutCameraImg(binding: DeviceViewLiveMdeiaplayContBinding) {
    binding.imageView.animate()
        .translationX(-binding.imageView.width.toFloat() - (binding.imageView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        .setDuration(500).setInterpolator(DecelerateInterpolator()).setOnAnimationEnd {
        if (View.GONE != binding.imageView.visibility) {
            binding.imageView.visibility = View.GONE
        }
    }.start()
}

/*
 * Shows short-lived centred overlays on a FrameLayout: a battery tip when the camera battery
 * switches to charging, and a pulsing bell for SOS. Each overlay is inflated lazily from the same
 * binding layout with a different image, sized from the parent width and added at the centre. The
 * battery tip is removed after 3000 ms. The SOS overlay is removed when its animator ends or is
 * cancelled. The shared animator field holds the running SOS animation, so a later showSos call,
 * or the callback set up in init, can cancel it.
 */
package com.pelmenix.ebike.module.device.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.welranor.utils.animator.AnimUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.b
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceViewLiveTipsBinding

class VkLiveShowTips(
    val parentView: FrameLayout
) {

    /**
     * Last reported status. It stays null until the first update, which only records a baseline
     * and shows nothing.
     */
    private var batteryState: BatteryStatus? = null
    /**
     * The running SOS animator, or null. Each showSos call cancels the previous one before
     * replacing it.
     */
    var animator: ObjectAnimator? = null

    val batteryBinding by lazy {
        DeviceViewLiveTipsBinding.inflate(LayoutInflater.from(parentView.context)).apply {
            imageView.setImageResource(R.drawable.device_ic_camera_battery_tips)
        }
    }
    val sosBinding by lazy {
        DeviceViewLiveTipsBinding.inflate(LayoutInflater.from(parentView.context)).apply {
            imageView.setImageResource(R.drawable.device_ic_camera_bell)
        }
    }


    /**
     * The callback passed to b cancels and clears any running SOS animator, which also removes the
     * bell through its cancel listener.
     */
    init {
        parentView.b(false) {
            animator?.cancel()
            animator = null
        }
    }

    /**
     * 更新电池状态 状态改变提示
     */
    fun updateBatteryState(state: BatteryStatus) {
        if (batteryState == null) {
            batteryState = state
            return
        }
        // The tip appears only on a change from another status into CHARGING. Repeated CHARGING
        // updates, or a change away from CHARGING, show nothing.
        if (batteryState != state && state == BatteryStatus.CHARGING) {
            // Detach the view from any earlier parent first, because Android's addView throws if
            // the child still has a parent.
            batteryBinding!!.root.parent?.let {
                (it as ViewGroup).removeView(batteryBinding!!.root)
            }
            with(UiUtils) {
                parentView?.k { w, _ ->
                    val size = (w * 0.4571f).toInt()
                    // The side length is 0.4571 of the width w, so w=700 gives 319.97, which
                    // truncates to a 319 px square.
                    parentView.addView(batteryBinding.root, FrameLayout.LayoutParams(size, size).apply {
                        gravity = Gravity.CENTER
                    })
                    parentView.postDelayed({ parentView.removeView(batteryBinding.root) }, 3000)
                }
            }
        }
        // Always store the new status so the next call compares against it.
        batteryState = state
    }

    /**
     * 显示SOS动画
     */
    fun showSos(isShow: Boolean, onSuccess: () -> Unit) {
        // Detaching first means repeated calls never add the bell twice. With isShow false, this
        // and the cancel below are all that happens, which hides the overlay.
        sosBinding.root.parent?.let {
            (it as ViewGroup).removeView(sosBinding.root)
        }
        with(UiUtils) {
            parentView?.k { w, _ ->
                val size = (w * 0.4571f).toInt()
                // Cancelling fires the old listener's onAnimationCancel, so the old run removes
                // its view and skips its onSuccess.
                animator?.cancel()
                animator = null
                if (isShow) {
                    parentView.addView(sosBinding.root, FrameLayout.LayoutParams(size, size).apply {
                        gravity = Gravity.CENTER
                    })
                    LogUtils.d("我开始执行SOS动画")
                    AnimUtils.d(sosBinding.imageView, 0.95f).apply {
                        repeatMode = ObjectAnimator.REVERSE
                        // With REVERSE and repeatCount 5 there are six passes, alternating forward
                        // and back, so the image ends at its starting scale.
                        repeatCount = 5
                        addListener(object : Animator.AnimatorListener {
                            private var cancelled = false
                            override fun onAnimationStart(animator: Animator) {}
                            override fun onAnimationEnd(animator: Animator) {
                                // Android calls onAnimationEnd after onAnimationCancel, so this
                                // flag keeps a cancelled run from invoking onSuccess.
                                if (cancelled) return
                                LogUtils.d("我结束执行SOS动画")
                                parentView.removeView(sosBinding.root)
                                onSuccess.invoke()
                            }

                            override fun onAnimationCancel(animator: Animator) {
                                cancelled = true
                                parentView.removeView(sosBinding.root)
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }
                        })
                        animator = this
                        start()
                    }
                }
            }
        }
    }
}

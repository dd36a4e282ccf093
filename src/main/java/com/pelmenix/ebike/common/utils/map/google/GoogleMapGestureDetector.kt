/*
 * Handles touch events by feeding each one first to a ScaleGestureDetector and then, when no scale
 * is running, to a GestureDetector. Pinch and quick-scale gestures become proportional zoom steps,
 * a double tap zooms in one level and a two-finger tap zooms out one level. The listener callbacks
 * share scaleEnded and touchCancelled with dispatchTouchEvent. After a scale ends, exactly one
 * event is rewritten to ACTION_CANCEL and passed on instead of being consumed. Both detectors are
 * created lazily on the first event handled while enabled is true.
 */
package com.pelmenix.ebike.common.utils.map.google

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import com.welranor.utils.other.ClassUtils
import com.google.android.gms.maps.CameraUpdateFactory

import kotlinx.coroutines.Job

/**
 * 地图中控手势，拖动智能缩放
 */
class GoogleMapGestureDetector(val map: BaseGoogleMapHelp) {
    //中断旧的缩放动画
    var zoomJob: Job? = null

    //是否启用
    var enabled = false

    //拖动缩放是否结束
    var scaleEnded = false

    //缩放结束后是否已发出取消事件
    var touchCancelled = false

    private val scaleDetector: ScaleGestureDetector by lazy {
        val ret = ScaleGestureDetector(
            map.view.context,
            object : ScaleGestureDetector.OnScaleGestureListener {
                private var anchoredScaleMode = false

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val scaleFactor = detector.scaleFactor
                    // Each step scales with the current zoom and with how far scaleFactor is from
                    // 1. At zoom 15 and factor 1.1 the step is 15 × 0.1 × 0.2 = 0.3, or 0.15 in
                    // anchored mode; factor 0.9 gives -0.3, and exactly 1 gives no move.
                    val incremental_scale_rate = if (anchoredScaleMode) {
                        0.1f
                    } else {
                        0.2f
                    }
                    if (scaleFactor > 1) {
                        map.moveCameraUpdate(
                            CameraUpdateFactory.zoomBy(
                                map.currentZoom *
                                        (scaleFactor - 1) *
                                        incremental_scale_rate
                            )
                        )
                    } else if (scaleFactor < 1) {
                        map.moveCameraUpdate(
                            CameraUpdateFactory.zoomBy(
                                -(
                                        map.currentZoom * (1 - scaleFactor) *
                                                incremental_scale_rate
                                        )
                            )
                        )
                    }
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    // A null or non-Boolean result counts as false. Resetting scaleEnded here
                    // keeps the end of an earlier gesture from cancelling events of this one.
                    anchoredScaleMode =
                        (ClassUtils.a(
                            detector,
                            "inAnchoredScaleMode",
                            null
                        ) as? Boolean) ?: false
                    scaleEnded = false
                    zoomJob?.cancel()
                    return true
                }

                // This runs inside the scaleDetector.onTouchEvent call in dispatchTouchEvent, so
                // the event that ended the scale already sees scaleEnded true and is the one
                // turned into a cancel.
                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    anchoredScaleMode = false
                    touchCancelled = false
                    scaleEnded = true
                }
            }
        )
        //地图专属
        val minSpan = 100
        // Passes the name mMinSpan and 100 to ClassUtils.setField, for this detector instance
        // only.
        ClassUtils.setField(ret, "mMinSpan", minSpan)
        ret.setQuickScaleEnabled(true)
        ret
    }

    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(
            map.view.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(ev: MotionEvent): Boolean {
                    return false
                }

                override fun onDoubleTapEvent(ev: MotionEvent): Boolean {
                    when (ev.action and MotionEvent.ACTION_MASK) {
                        // Zooms in only on the up event of the second tap; dispatchTouchEvent
                        // ignores the detector's return value.
                        MotionEvent.ACTION_UP -> map.animateCamera(
                            CameraUpdateFactory.zoomBy(1f)
                        )
                    }
                    return true
                }

                override fun onSingleTapUp(ev: MotionEvent): Boolean {
                    return false
                }

                override fun onDown(ev: MotionEvent): Boolean {
                    return false
                }
            })
    }

    fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (enabled) {
            val action = ev.action and MotionEvent.ACTION_MASK
            // The scale detector must see the event before the checks below, so that isInProgress
            // and scaleEnded reflect it.
            scaleDetector.onTouchEvent(ev)
            if (ev.pointerCount >= 2 || scaleDetector.isInProgress ||
                scaleEnded
            ) {
                // touchCancelled blocks a second rewrite until onScaleEnd clears it. The rewritten
                // event falls through to the end and the method returns false.
                if (scaleEnded && !touchCancelled) {
                    ev.action = MotionEvent.ACTION_CANCEL
                    touchCancelled = true
                    scaleEnded = false
                } else {
                    // Two pointers with one lifting and no scale started means the fingers tapped
                    // without pinching.
                    if (ev.pointerCount == 2 && action == MotionEvent.ACTION_POINTER_UP && !scaleDetector.isInProgress) {
                        // 点击缩小动作
                        map.animateCamera(CameraUpdateFactory.zoomBy(-1f))
                    }
                    // Multi-touch and mid-scale events are consumed here and never reach
                    // gestureDetector.
                    return true
                }
            }
            // Keeping gestureDetector out while a scale runs stops double-tap zoom from firing
            // mid-pinch.
            if (!scaleDetector.isInProgress) {
                gestureDetector.onTouchEvent(ev)
            }
        }
        return false
    }
}

/*
 * An overlay view that switches off the map's touch handling when a gesture starts on it and
 * switches it back on when the gesture ends or is cancelled.
 */
package com.pelmenix.ebike.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 按下时禁用地图触摸，抬起或取消时恢复
 */
class MapNoTouchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var mapView: XMapView? = null
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> mapView?.setTouchEnable(false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mapView?.setTouchEnable(true)
        }
        // Passes the event on without consuming it here.
        return super.dispatchTouchEvent(event)
    }
}

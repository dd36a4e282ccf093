package com.welranor.xviewpager.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 页面切换用的 ViewPager
 */
open class XViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {
    /**
     * Whether a swipe turns the page; false leaves page changes to the code (the home page locks it while no
     * ride is running).
     */
    var isCanSlide = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = isCanSlide && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = isCanSlide && super.onTouchEvent(ev)
}

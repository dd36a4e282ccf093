/*
 * Wraps a ViewPager2 that fills the frame, exposes its adapter and page controls, and adds timed
 * auto-turning. N() sets the interval but starts the turning runnable only while the view is
 * attached. onAttachedToWindow restarts turning and onDetachedFromWindow cancels it, so no turning
 * callback stays queued once the view leaves the window.
 */
package com.welranor.xviewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * 轮播图：里面是一个 [ViewPager2]，可以按间隔自动翻页（到最后一页后回到第一页）
 */
class ConvenientBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewPager = ViewPager2(context)

    /**
     * ViewPager2 里面放页面的 RecyclerView
     */
    val recyclerView: RecyclerView get() = viewPager.getChildAt(0) as RecyclerView

    /**
     * 自动翻页的间隔（毫秒），0 表示不自动翻页
     */
    private var turningInterval = 0L

    private val turning = object : Runnable {
        override fun run() {
            val count = itemCount
            // Stops without reposting when turning is off or there are fewer than two pages.
            // Adding pages later does not restart it until N() is called or the view is attached
            // again.
            if (turningInterval <= 0 || count <= 1) return
            // With 3 pages, page 2 wraps to (2 + 1) % 3 = 0.
            setCurrentItem((currentItem + 1) % count, true)
            postDelayed(this, turningInterval)
        }
    }

    init {
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager.adapter
        set(value) {
            viewPager.adapter = value
        }

    var currentItem: Int
        get() = viewPager.currentItem
        set(value) {
            viewPager.currentItem = value
        }

    val itemCount: Int get() = viewPager.adapter?.itemCount ?: 0

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(item, smoothScroll)
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    /**
     * 每隔 interval 毫秒自动翻到下一页
     */
    fun N(interval: Int) {
        // Cancelling first keeps at most one turning callback queued; an interval of 0 or less
        // stops turning.
        removeCallbacks(turning)
        turningInterval = interval.toLong()
        if (turningInterval > 0 && isAttachedToWindow) postDelayed(turning, turningInterval)
    }

    /**
     * 按当前内容重新量一次大小，量好布局后执行 block
     */
    fun resetSize(block: () -> Unit) {
        requestLayout()
        post(block)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (turningInterval > 0) {
            removeCallbacks(turning)
            postDelayed(turning, turningInterval)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turning)
        super.onDetachedFromWindow()
    }
}

/*
 * Builds a horizontal row of equal-width tabs, each a vertical icon-and-title view made by e.
 * selected holds the chosen index; refresh repaints every tab from it, colouring the chosen tab
 * with the accent colour and showing titles as titleState says. Taps and currentItem go through
 * select, which first asks the tab listener and then moves a linked ViewPager, while page swipes
 * update selected directly without asking the listener.
 */
package com.welranor.bottomnavigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * 底部导航栏：每一项是图标加标题，选中项用强调色；可以和 ViewPager 联动
 */
class AHBottomNavigation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class TitleState {
        /** 只有选中项显示标题 */
        SHOW_WHEN_ACTIVE,

        /** 都显示标题 */
        ALWAYS_SHOW,

        /** 都不显示标题 */
        ALWAYS_HIDE,
    }

    fun interface OnTabSelectedListener {
        /**
         * 点到第 position 项（wasSelected：本来就是选中项）；返回 false 时不切换
         */
        fun onTabSelected(position: Int, wasSelected: Boolean): Boolean
    }

    private val items = mutableListOf<AHBottomNavigationItem>()
    private var accentColor = Color.parseColor("#FF2196F3")
    private var inactiveColor = Color.GRAY
    private var listener: OnTabSelectedListener? = null
    private var viewPager: ViewPager? = null
    private var smoothScroll = false
    /**
     * -1 until e adds the first item.
     */
    private var selected = -1

    var titleState: TitleState = TitleState.SHOW_WHEN_ACTIVE
        set(value) {
            field = value
            refresh()
        }

    init {
        orientation = HORIZONTAL
    }

    fun setAccentColor(color: Int) {
        accentColor = color
        refresh()
    }

    fun setInactiveColor(color: Int) {
        inactiveColor = color
        refresh()
    }

    fun setDefaultBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }

    /**
     * 加一项；第一项加进来时就是选中项
     */
    fun e(item: AHBottomNavigationItem) {
        items.add(item)
        val index = items.size - 1
        val density = resources.displayMetrics.density
        val itemView = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            val padding = (6 * density).toInt()
            setPadding(0, padding, 0, padding)
            addView(ImageView(context).apply { setImageResource(item.drawableRes) }, LayoutParams((24 * density).toInt(), (24 * density).toInt()))
            addView(TextView(context).apply {
                setText(item.titleRes)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                gravity = Gravity.CENTER
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            // index is captured per tab, so each tab selects its own position; tabs are only ever
            // appended, so it stays right.
            setOnClickListener { select(index, true) }
        }
        // Width 0 with weight 1 shares the row evenly among tabs.
        addView(itemView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The first tab becomes selected without asking the listener.
        if (selected < 0) selected = 0
        refresh()
    }

    fun f(listener: OnTabSelectedListener?) {
        this.listener = listener
    }

    /**
     * 和 ViewPager 联动：选中项切换页面，翻页也切换选中项
     */
    fun n(viewPager: ViewPager, smoothScroll: Boolean) {
        this.viewPager = viewPager
        this.smoothScroll = smoothScroll
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Sets selected directly rather than through select, so a swipe neither asks the
                // tab listener nor calls setCurrentItem back on the pager.
                if (position != selected && position in items.indices) {
                    selected = position
                    refresh()
                }
            }
        })
        // Moves the pager to the current tab without animation, and only if the pager already has
        // that page.
        if (selected in 0 until (viewPager.adapter?.count ?: 0)) viewPager.setCurrentItem(selected, false)
    }

    /**
     * 选中项；设置时和点击一样先问监听
     */
    var currentItem: Int
        get() = selected
        set(value) = select(value, true)

    private fun select(index: Int, notify: Boolean) {
        if (index !in items.indices) return
        val wasSelected = index == selected
        // Only an explicit false cancels, and with no listener the tab is selected; tapping the
        // selected tab still asks, with wasSelected true.
        if (notify && listener?.onTabSelected(index, wasSelected) == false) return
        selected = index
        refresh()
        // Not called again when the pager already shows that page.
        viewPager?.let { if (it.currentItem != index) it.setCurrentItem(index, smoothScroll) }
    }

    private fun refresh() {
        for (index in 0 until childCount) {
            val itemView = getChildAt(index) as? LinearLayout ?: continue
            // Child 0 is the icon and child 1 the title, in the order e added them.
            val color = if (index == selected) accentColor else inactiveColor
            (itemView.getChildAt(0) as ImageView).setColorFilter(color)
            (itemView.getChildAt(1) as TextView).apply {
                setTextColor(color)
                visibility = when (titleState) {
                    TitleState.ALWAYS_SHOW -> View.VISIBLE
                    TitleState.ALWAYS_HIDE -> View.GONE
                    TitleState.SHOW_WHEN_ACTIVE -> if (index == selected) View.VISIBLE else View.GONE
                }
            }
        }
    }
}

/*
 * Collects tab-bar style settings through chained setters, each of which returns the same
 * instance, then writes them all onto a TabLayout in one applyTo call. Settings that are left
 * unset keep the tab bar's current value, except the tab mode and the full-width flag, which
 * applyTo always writes.
 */
package com.welranor.xtablayout2.tab.common.adapter

import android.graphics.drawable.GradientDrawable
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * 按 ViewPager 页面标题生成的文字标签的样式：文字颜色、指示器的颜色、宽度模式、圆角和高度
 */
class TabCommonViewPagerAdapter(val viewPager: ViewPager) {
    private var normalColor: Int? = null
    private var selectColor: Int? = null
    /**
     * Only i() changes this, and only to true; the default gives MODE_FIXED.
     */
    private var scrollable = false
    private var indicatorColor: Int? = null
    private var indicatorMode = INDICATOR_FULL_WIDTH
    private var indicatorRadius = 0
    private var indicatorHeight: Int? = null

    /**
     * 未选中的文字颜色
     */
    fun k(color: Int) = apply { normalColor = color }

    /**
     * 选中的文字颜色
     */
    fun l(color: Int) = apply { selectColor = color }

    /**
     * 标签按文字宽度排开，放不下时可以横向滚动
     */
    fun i() = apply { scrollable = true }

    /**
     * 指示器颜色
     */
    fun c(color: Int) = apply { indicatorColor = color }

    /**
     * 指示器宽度：[INDICATOR_FULL_WIDTH] 整个标签宽，[INDICATOR_TEXT_WIDTH] 文字宽
     */
    fun e(mode: Int) = apply { indicatorMode = mode }

    /**
     * 指示器圆角（px）
     */
    fun f(radius: Int) = apply { indicatorRadius = radius }

    /**
     * 指示器高度（px）
     */
    fun d(height: Int) = apply { indicatorHeight = height }

    /**
     * 把样式用到标签栏上
     */
    fun applyTo(tabLayout: TabLayout) {
        val normal = normalColor
        val select = selectColor
        // With only a normal color both states get it, so selection does not recolor the text.
        // With only a selected color, the tab bar's current default text color stays as the normal
        // one, or the selected color is used if there is none.
        if (normal != null && select != null) tabLayout.setTabTextColors(normal, select)
        else if (normal != null) tabLayout.setTabTextColors(normal, normal)
        else if (select != null) tabLayout.setTabTextColors(tabLayout.tabTextColors?.defaultColor ?: select, select)
        tabLayout.tabMode = if (scrollable) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        // Only INDICATOR_FULL_WIDTH gives a full-width indicator; any other mode value gives a
        // text-width one.
        tabLayout.isTabIndicatorFullWidth = indicatorMode == INDICATOR_FULL_WIDTH
        indicatorColor?.let { tabLayout.setSelectedTabIndicatorColor(it) }
        if (indicatorRadius > 0) {
            tabLayout.setSelectedTabIndicator(GradientDrawable().apply { cornerRadius = indicatorRadius.toFloat() })
            // Set again after the drawable is replaced, so the new rounded shape carries the color
            // too.
            indicatorColor?.let { tabLayout.setSelectedTabIndicatorColor(it) }
        }
        indicatorHeight?.let { tabLayout.setSelectedTabIndicatorHeight(it) }
    }

    companion object {
        const val INDICATOR_FULL_WIDTH = 0
        const val INDICATOR_TEXT_WIDTH = 1
    }
}

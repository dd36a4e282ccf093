/*
 * Links a TabLayout to a ViewPager: a() wraps the three objects, and m() styles the tab bar from
 * the TabCommonViewPagerAdapter settings before setupWithViewPager builds tabs from the pager's
 * page titles.
 */
package com.welranor.xtablayout2

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welranor.xtablayout2.tab.common.adapter.TabCommonViewPagerAdapter

/**
 * 把标签栏和 ViewPager 连起来，标签用 [TabCommonViewPagerAdapter] 的样式
 */
class XTabLayoutMediator private constructor(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager,
    private val adapter: TabCommonViewPagerAdapter,
) {
    /**
     * 连接；autoRefresh 为 true 时适配器的页面变化会重新生成标签
     */
    fun m(autoRefresh: Boolean): XTabLayoutMediator {
        adapter.applyTo(tabLayout)
        // With autoRefresh the tabs are rebuilt whenever the pager's adapter reports a change.
        tabLayout.setupWithViewPager(viewPager, autoRefresh)
        return this
    }

    companion object {
        @JvmStatic
        fun a(tabLayout: TabLayout, viewPager: ViewPager, adapter: TabCommonViewPagerAdapter): XTabLayoutMediator =
            XTabLayoutMediator(tabLayout, viewPager, adapter)
    }
}

/*
 * Serves ViewPager pages as fragments built from FragmentPagerItem routes. Each fragment is tagged
 * by container id and position so a later instantiateItem can find it again. Between startUpdate
 * and finishUpdate, instantiateItem, destroyItem and setPrimaryItem queue their work on one shared
 * transaction, and finishUpdate commits it at once. destroyItem detaches in cache mode, so the
 * instance and its tag survive; otherwise it removes the page, which is then created again.
 */
package com.welranor.xviewpager.fragment

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter

/**
 * 按 [FragmentPagerItem] 创建页面的 ViewPager 适配器，用 [Builder] 组装
 *
 * 只有当前页是 RESUMED；离开的页在缓存模式下 detach（保留实例），否则 remove
 */
class FragmentPagerAdapter private constructor(
    private val fragmentManager: FragmentManager,
    val items: List<FragmentPagerItem>,
    private val isCache: Boolean,
) : PagerAdapter() {

    /**
     * Opened by the first call that queues work in an update and cleared after the commit, so each
     * update commits at most once.
     */
    private var transaction: FragmentTransaction? = null
    /**
     * The page last made primary; null before the first setPrimaryItem and after that page is
     * destroyed.
     */
    private var current: Fragment? = null

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence? = items[position].pageTitle

    override fun startUpdate(container: ViewGroup) {
        // Tags and add() both use the container id, so a pager without one fails here with
        // IllegalStateException.
        check(container.id != View.NO_ID) { "ViewPager with adapter $this requires a view id" }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val transaction = transaction ?: fragmentManager.beginTransaction().also { transaction = it }
        val tag = tagOf(container.id, position)
        // A fragment found by its tag was either detached in cache mode or restored by the
        // FragmentManager; it is reattached instead of created anew.
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.attach(fragment)
        } else {
            fragment = items[position].create()
            transaction.add(container.id, fragment, tag)
        }
        // Every page but the current one is capped at STARTED with its menu hidden until
        // setPrimaryItem promotes it.
        if (fragment !== current) {
            fragment.setMenuVisibility(false)
            transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = `object` as Fragment
        val transaction = transaction ?: fragmentManager.beginTransaction().also { transaction = it }
        if (isCache) transaction.detach(fragment) else transaction.remove(fragment)
        if (fragment === current) current = null
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = `object` as Fragment
        if (fragment === current) return
        val transaction = transaction ?: fragmentManager.beginTransaction().also { transaction = it }
        // The previous page drops back to STARTED, so at most one page is RESUMED at a time.
        current?.let {
            it.setMenuVisibility(false)
            transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        fragment.setMenuVisibility(true)
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        current = fragment
    }

    override fun finishUpdate(container: ViewGroup) {
        transaction?.commitNowAllowingStateLoss()
        transaction = null
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = (`object` as Fragment).view === view

    /**
     * No state is saved; pages restored by the FragmentManager are found again through their tags.
     */
    override fun saveState(): Parcelable? = null

    class Builder private constructor(private val fragmentManager: FragmentManager) {
        private val items = mutableListOf<FragmentPagerItem>()
        private var isCache = false

        fun addItem(item: FragmentPagerItem): Builder {
            items.add(item)
            return this
        }

        /**
         * 按路径加一页，返回这一页（设置完用 [FragmentPagerItem.ok] 回到 Builder）
         */
        fun d(path: String): FragmentPagerItem = FragmentPagerItem(path, this).also { items.add(it) }

        /**
         * 离开的页是否保留实例
         */
        fun setCache(isCache: Boolean): Builder {
            this.isCache = isCache
            return this
        }

        /**
         * toList copies the items, so later Builder calls do not change an adapter that is already
         * built.
         */
        fun build(): FragmentPagerAdapter = FragmentPagerAdapter(fragmentManager, items.toList(), isCache)

        companion object {
            @JvmStatic
            fun create(fragmentManager: FragmentManager): Builder = Builder(fragmentManager)
        }
    }

    companion object {
        internal const val TAG_PREFIX = "xviewpager:"

        /**
         * For container id 100 and position 2 this gives xviewpager:100:2.
         */
        internal fun tagOf(containerId: Int, position: Int) = "$TAG_PREFIX$containerId:$position"
    }
}

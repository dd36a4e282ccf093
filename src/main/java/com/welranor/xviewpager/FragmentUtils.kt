/*
 * Removes restored pager pages, found by the adapter's tag prefix, in one immediate transaction.
 * Otherwise FragmentPagerAdapter.instantiateItem would find them by tag and attach them with their
 * old arguments.
 */
package com.welranor.xviewpager

import androidx.fragment.app.FragmentManager
import com.welranor.xviewpager.fragment.FragmentPagerAdapter

object FragmentUtils {
    /**
     * 去掉 FragmentManager 恢复出来的分页 Fragment，之后设置的适配器按当前的参数重新创建每一页
     */
    fun a(fragmentManager: FragmentManager) {
        val stale = fragmentManager.fragments.filter { it.tag?.startsWith(FragmentPagerAdapter.TAG_PREFIX) == true }
        if (stale.isEmpty()) return
        val transaction = fragmentManager.beginTransaction()
        stale.forEach { transaction.remove(it) }
        transaction.commitNowAllowingStateLoss()
    }
}

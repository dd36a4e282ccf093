/*
 * Makes a ViewPager2 show neighbouring pages by letting its page RecyclerView draw into its
 * padding and handing the new width and height to a PaddingUpdater whenever the pager's size
 * changes.
 */
package androidx.viewpager2.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 让 ViewPager2 的每页只占 [viewSmallPercentage] 的宽（或高），两边露出相邻的页：
 * 给页面的 RecyclerView 加上左右（上下）内边距，大小变化时由 [PaddingUpdater] 重算
 *
 * @param margin 页与页之间露出的间距（px）
 */
class WidePageLayoutManager(
    private val viewPager: ViewPager2,
    val viewSmallPercentage: Float,
    val margin: Int,
) {
    /**
     * ViewPager2 里放页面的 RecyclerView
     */
    val recyclerView: RecyclerView get() = viewPager.mRecyclerView

    private val updater = PaddingUpdater(viewPager, this)

    init {
        recyclerView.clipToPadding = false
        viewPager.addOnLayoutChangeListener { _: View, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                // A layout that only moves the pager, such as left going from 0 to 10 with the
                // width unchanged, does not reach the updater.
                updater(right - left, bottom - top)
            }
        }
    }
}

/*
 * Drives a SuperRecyclerView's refresh and load-more through a local answer function that serves
 * two pages of ten rows. Setting isRefreshing asks for page 1, and scrolling to the end asks for
 * page 2. Once pageHelp holds the last page, the list reports NO_MORE and shows the no-more
 * footer. Refreshing again returns to page 1 and to the MORE status.
 */
package com.welranor.xrecycleview

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.welranor.adapter.TextRowBinding
import com.welranor.adapter.recyclerview.common.CommonAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SuperRecyclerViewTest {
    @Test
    fun refreshLoadsFirstPageThenScrollingLoadsNextUntilNoMore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = SuperRecyclerView(activity)
        // The fixed 400 px height, against ten rows of 100 px each, is what lets scrollBy reach
        // the end of the list.
        activity.setContentView(FrameLayout(activity).apply { addView(list, ViewGroup.LayoutParams(-1, 400)) })
        val adapter = CommonAdapter<String>(activity, null, TextRowBinding::class.java) { item ->
            binding<TextRowBinding>().root.text = item
        }
        list.recyclerView.adapter = adapter
        val requested = mutableListOf<Int>()
        val pageHelp = list.pageHelpListener.pageHelp!!
        // Stands in for a list view model: each request answers with 10 rows of a 2-page result.
        fun answer(isStart: Boolean) {
            // Reads the page the list is asking for. As the requested list shows, this is 1 on a
            // refresh and 2 on the load after the first page.
            val page = pageHelp.currentPage
            requested += page
            val rows = (1..10).map { "p$page-$it" }
            if (isStart) adapter.setDatas(rows, true) else adapter.addDatas(rows)
            // Reporting 2 as the page count is what lets the list tell that page 2 is the last.
            pageHelp.setPageInfo(page, 2)
            list.isRefreshing = false
        }
        list.j { answer(true) }
        list.l { answer(false) }

        list.isRefreshing = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), requested)
        assertEquals(10, adapter.itemCount)

        // Ten rows of 100 px in a 400 px view, so a 2000 px scroll reaches the end and triggers
        // the second page.
        list.recyclerView.scrollBy(0, 2000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), requested)
        assertEquals(RecyclerViewAutoLoadding.Status.NO_MORE, list.recyclerView.status)

        // The last page is in: scrolling to the end again asks for nothing and shows the footer.
        list.recyclerView.scrollBy(0, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), requested)
        val footer = list.recyclerView.getChildAt(list.recyclerView.childCount - 1) as TextView
        assertEquals(activity.getString(R.string.xrecycleview_no_more), footer.text.toString())

        // Pulling to refresh starts over from the first page.
        list.isRefreshing = true
        // No idle is needed here, because the refresh request has already run by the time the
        // setter returns.
        assertEquals(listOf(1, 2, 1), requested)
        assertEquals(RecyclerViewAutoLoadding.Status.MORE, list.recyclerView.status)
    }
}

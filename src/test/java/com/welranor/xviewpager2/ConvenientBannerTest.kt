/*
 * Puts a 300 by 200 px ConvenientBanner in an activity with a three-page CommonAdapter. The shown
 * page is checked through the view holder at the current item. The test jumps to the last page,
 * calls N(1000), and advances the main looper clock by 1000 ms to see the current item wrap to 0.
 */
package com.welranor.xviewpager2

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.TextRowBinding
import com.welranor.adapter.recyclerview.common.CommonAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConvenientBannerTest {
    @Test
    fun showsItsPagesAndTurnsThemOnTheInterval() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = ConvenientBanner(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(banner, ViewGroup.LayoutParams(300, 200)) })
        banner.adapter = CommonAdapter<String>(activity, listOf("bike", "map", "camera"), TextRowBinding::class.java) { item ->
            binding<TextRowBinding>().root.apply {
                // Pages are set to fill the banner, replacing the fixed 100 px row height that
                // TextRowBinding gives.
                layoutParams = RecyclerView.LayoutParams(-1, -1)
                text = item
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertEquals(3, banner.itemCount)
        assertEquals("bike", shownPage(banner))

        banner.setCurrentItem(2, false)
        looper.idle()
        assertEquals("camera", shownPage(banner))

        // Auto-turning goes past the last page back to the first.
        banner.N(1000)
        // idleFor moves the paused looper clock forward 1000 ms, running anything posted with a
        // delay up to that.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(0, banner.currentItem)
    }

    private fun shownPage(banner: ConvenientBanner): String {
        // Reads the page through the view holder at the current position, since only a laid-out
        // page has a holder.
        val holder = banner.recyclerView.findViewHolderForAdapterPosition(banner.currentItem)!!
        return (holder.itemView as android.widget.TextView).text.toString()
    }
}

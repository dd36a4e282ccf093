/*
 * Builds a CommonAdapter over three strings inside a RecyclerView in a Robolectric activity and
 * runs the main looper so layout happens. It then reads each row's text to check that the bind
 * block saw the right item and position. A click on the second row must reach onItemClick with its
 * item. Removing the first item through dataHandle must rebind the remaining rows with shifted
 * positions. TextRowBinding supplies the row view through a static inflate, because the adapter is
 * handed only the binding class.
 */
package com.welranor.adapter

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welranor.adapter.recyclerview.common.CommonAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A one-TextView row, built the way CommonAdapter builds row bindings. */
class TextRowBinding(private val root: TextView) : ViewBinding {
    override fun getRoot(): TextView = root

    companion object {
        /**
         * JvmStatic puts inflate on the class itself, the shape a generated view binding has. The
         * fixed 100 px height gives each row a measurable size inside the list.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            TextRowBinding(TextView(inflater.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) })
    }
}

@RunWith(RobolectricTestRunner::class)
class CommonAdapterTest {
    @Test
    fun bindsRowsFromDataAndReportsClicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicked = mutableListOf<String>()
        val adapter = CommonAdapter<String>(activity, listOf("ebike", "route", "camera"), TextRowBinding::class.java,
            onItemClick = { clicked += it }) { item ->
            binding<TextRowBinding>().root.text = "$positionInside:$item"
        }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // Idling the main looper runs the pending layout pass. Before it, the RecyclerView has no
        // child rows to read.
        shadowOf(Looper.getMainLooper()).idle()

        // Each row shows "i:item", with i the adapter position at bind time; for example, the
        // second row reads "1:route".
        assertEquals(listOf("0:ebike", "1:route", "2:camera"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        list.getChildAt(1).performClick()
        assertEquals(listOf("route"), clicked)

        // Removing through the data handle drops the row and rebinds the ones after it.
        adapter.dataHandle.remove("ebike", true)
        // The removal shows up only after another looper pass. "route" moving from "1:" to "0:"
        // proves that the rows after the removed one were bound again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("0:route", "1:camera"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }
}

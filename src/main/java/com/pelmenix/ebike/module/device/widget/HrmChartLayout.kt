package com.pelmenix.ebike.module.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.welranor.utils.other.DimensUtils
import com.pelmenix.ebike.common.widget.chart.ChartLineTextureView

/**
 * The heart-rate page's chart block: the rate chart, and under it a row of values that the page sets by
 * index (1 the average, 2 the maximum), each shown in BPM.
 */
class HrmChartLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    val chartView = ChartLineTextureView(context)
    private val itemRow = LinearLayout(context)
    private val items = sortedMapOf<Int, TextView>()

    init {
        orientation = VERTICAL
        addView(chartView, LayoutParams(LayoutParams.MATCH_PARENT, DimensUtils.dp2px(200)))
        addView(itemRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows [value] in the item at [index]; the items stand in the row in index order.
     */
    fun setItemValue(index: Int, value: String) {
        val item = items.getOrPut(index) {
            TextView(context).apply { gravity = Gravity.CENTER }
        }
        if (item.parent == null) {
            itemRow.addView(item, items.headMap(index).size, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        item.text = "$value BPM"
    }
}

package com.pelmenix.ebike.common.utils.ui

import android.widget.TextView
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.R

/**
 * 给TextView底部设置一条线，默认与选中状态颜色不同
 */
fun applyLineBackground(textView: TextView) {
    val lineHeight = DimensUtils.dp2px(1)
    val lineWidth = DimensUtils.dp2px(1000)
    val drawable = DrawableUtils.selectedDrawable(
        DrawableUtils.createShapeDrawable(solidColor = R.color.edit_line_main),
        selected = DrawableUtils.createShapeDrawable(solidColor = R.color.colorPrimary)
    )
    // The line is 1 high and 1000 wide in DimensUtils.dp2px units; when selected, edit_line_main is
    // swapped for colorPrimary.
    DrawableUtils.setTextDrawable(textView, direction = 4, width = lineWidth, height = lineHeight, drawable = drawable)
}

/*
 * Builds the two default map marker bitmaps from drawables, each rendered at its own intrinsic
 * width and height. Because the object is itself a function, callers invoke it, and every call
 * builds a new array.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.graphics.Bitmap
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

/**
 * @description 默认的标注
 */
internal object DefaultMarkerBitmaps : () -> Array<Bitmap> {
    override fun invoke(): Array<Bitmap> {
        val iconRes = R.drawable.main_ic_find_dealars_map_marker_def
        val iconRes2 = R.drawable.main_ic_find_dealars_map_marker_def2
        // The order is fixed: the first drawable is at index 0 and the second at index 1, so any
        // index above 1 is out of range.
        return arrayOf(
            ResUtils.getDrawable(iconRes)
                .let {
                    BitmapUtil.drawableToBitmap(it, it.intrinsicWidth, it.intrinsicHeight)
                },
            ResUtils.getDrawable(iconRes2)
                .let {
                    BitmapUtil.drawableToBitmap(it, it.intrinsicWidth, it.intrinsicHeight)
                }
        )
    }

}

/*
 * Builds the two selected-state marker bitmaps at their drawables' intrinsic sizes. As a function
 * object, it returns a new array on every call.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.graphics.Bitmap
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

/**
 * @description 被选中的标注
 */
internal object SelectedMarkerBitmaps : () -> Array<Bitmap> {
    override fun invoke(): Array<Bitmap> {
        val iconRes = R.drawable.main_ic_find_dealars_map_marker_select
        val iconRes2 = R.drawable.main_ic_find_dealars_map_marker_select2
        // Index 0 holds the first drawable and index 1 the second, and a lookup that falls back to
        // element 0 needs that first entry.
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

package com.welranor.utils.other

import android.content.Context
import android.content.res.Resources

/**
 * dp and sp to pixels with the display's density.
 */
object DimensUtils {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /** [dp] in whole pixels, rounded; 70 dp gives 210 px at density 3. */
    fun dp2px(dp: Number): Int = (dp.toFloat() * density + 0.5f).toInt()

    /** [dp] in pixels, unrounded, for sizes kept as Float (text sizes, strokes, dash lengths). */
    fun dp2pxFloat(dp: Float): Float = dp * density

    /** [dp] in whole pixels with the density of [context]. */
    fun dip2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** [sp] in whole pixels with the font scale of [context]. */
    @Suppress("DEPRECATION")
    fun sp2px(context: Context, sp: Float): Int =
        (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}

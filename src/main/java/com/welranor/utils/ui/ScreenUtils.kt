package com.welranor.utils.ui

import com.welranor.utils.AppUtils

/**
 * Screen size in pixels.
 */
object ScreenUtils {
    fun screenHeight(): Int = AppUtils.defaultResources.displayMetrics.heightPixels

    /**
     * Screen width in pixels.
     */
    fun i(): Int = AppUtils.defaultResources.displayMetrics.widthPixels
}

/*
 * When invoked, this two-int callback draws the WebView's measured area into a new ARGB_8888
 * bitmap and resumes the coroutine with it. Calls after the continuation has completed return
 * without drawing.
 */
package com.pelmenix.ebike.common.utils.web

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.webkit.WebView
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CancellableContinuation

internal class SnapshotWholePageCallback(private val continuation: CancellableContinuation<Bitmap>,private val webView: WebView) :
    Function2<Int, Int, Unit> {

    override fun invoke(p1: Int, p2: Int) {
        if (continuation.isCompleted) {
            return
        }
        webView.isDrawingCacheEnabled = true
        webView.buildDrawingCache()

        // The size comes from the measured dimensions, so an unmeasured view with zero width or
        // height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            webView.measuredWidth,
            webView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val iHeight = webView.measuredHeight
        canvas.drawBitmap(bitmap, 0f, iHeight.toFloat(), paint)
        webView.draw(canvas)


        // This is checked again because cancellation can happen while drawing, and resuming an
        // already resumed continuation throws IllegalStateException.
        if (continuation.isCompleted) {
            return
        }
        continuation.resume(bitmap)
    }
}

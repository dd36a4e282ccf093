package com.welranor.okhttputils.http.convert

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.google.gson.Gson
import okhttp3.Response

/**
 * Decodes a reply body into a bitmap no larger than [maxWidth] x [maxHeight] (0 = no limit) as
 * [scaleType] would show it, sampled down while decoding.
 */
class BitmapConvert(
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val decodeConfig: Bitmap.Config,
    private val scaleType: ImageView.ScaleType
) {

    fun convertResponse(response: Response, gson: Gson): Bitmap? {
        val bytes = response.body?.bytes() ?: return null
        val options = BitmapFactory.Options().apply { inPreferredConfig = decodeConfig }
        if (maxWidth == 0 && maxHeight == 0) return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        val width = options.outWidth
        val height = options.outHeight
        if (width <= 0 || height <= 0) return null
        val targetW = targetSize(maxWidth, maxHeight, width, height).coerceAtLeast(1)
        val targetH = targetSize(maxHeight, maxWidth, height, width).coerceAtLeast(1)
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize(width, height, targetW, targetH)
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options) ?: return null
        if (decoded.width <= targetW && decoded.height <= targetH) return decoded
        return Bitmap.createScaledBitmap(decoded, targetW, targetH, true).also {
            if (it !== decoded) decoded.recycle()
        }
    }

    /** The size of the primary side, keeping the aspect ratio unless the scale type is FIT_XY. */
    private fun targetSize(maxPrimary: Int, maxSecondary: Int, actualPrimary: Int, actualSecondary: Int): Int {
        if (maxPrimary == 0 && maxSecondary == 0) return actualPrimary
        if (scaleType == ImageView.ScaleType.FIT_XY) return if (maxPrimary == 0) actualPrimary else maxPrimary
        val ratio = actualSecondary.toDouble() / actualPrimary
        if (maxPrimary == 0) return (maxSecondary / ratio).toInt()
        if (maxSecondary == 0) return maxPrimary
        var size = maxPrimary
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if (size * ratio < maxSecondary) size = (maxSecondary / ratio).toInt()
        } else if (size * ratio > maxSecondary) {
            size = (maxSecondary / ratio).toInt()
        }
        return size
    }

    /** The largest power of two that still keeps the decoded image at least the target size. */
    private fun sampleSize(width: Int, height: Int, targetW: Int, targetH: Int): Int {
        val ratio = minOf(width.toDouble() / targetW, height.toDouble() / targetH)
        var n = 1
        while (n * 2 <= ratio) n *= 2
        return n
    }
}

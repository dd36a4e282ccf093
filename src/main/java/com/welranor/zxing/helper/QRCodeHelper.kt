package com.welranor.zxing.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 功能介绍：二维码生成
 */
object QRCodeHelper {

    /**
     * Encodes [content] as a square QR code bitmap of [size] px: dark modules in [color], the rest in [bgColor].
     * A [logo] is drawn in the middle (a fifth of the side), with high error correction so the code still reads.
     * Returns null for empty content, a size below 1 or content that cannot be encoded. Slow: call it off the main
     * thread.
     */
    fun b(content: String?, size: Int, color: Int, bgColor: Int, logo: Bitmap?): Bitmap? {
        if (content.isNullOrEmpty() || size < 1) return null
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to if (logo != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M,
            EncodeHintType.MARGIN to 1
        )
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                pixels[y * size + x] = if (matrix[x, y]) color else bgColor
            }
        }
        // Mutable, so that the logo can be drawn on it.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        if (logo != null) {
            val logoSize = size / 5
            val left = (size - logoSize) / 2
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(logo, null, Rect(left, left, left + logoSize, left + logoSize), null)
        }
        return bitmap
    }
}

/*
 * Encodes text as a QR code with zxing, then copies the module matrix into an ARGB bitmap with one
 * pixel per matrix cell, black where a cell is set and white elsewhere.
 */
package com.dranerel.ridesafetysdk.data.sources.qr

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Size
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * zxing QR encoding into a black-on-white bitmap of the asked size.
 */
internal class RideSafetyQrCodeGenerator : QrCodeGenerator {

    override fun encode(content: String, size: Size): Bitmap {
        // UTF-8 lets non-ASCII text encode, and margin 1 keeps a one-module quiet zone. zxing
        // scales the code up to the asked width and height, but the matrix comes out larger when
        // the size is too small for the code.
        val matrix = QRCodeWriter().encode(
            content,
            BarcodeFormat.QR_CODE,
            size.width,
            size.height,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        )
        // The array is row-major (index y * width + x), which is the layout createBitmap reads
        // when the stride equals the width.
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}

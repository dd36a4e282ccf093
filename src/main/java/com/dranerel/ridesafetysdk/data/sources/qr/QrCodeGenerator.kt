/*
 * Turns text into a QR code bitmap of a given pixel size; encoding may throw zxing's
 * WriterException.
 */
package com.dranerel.ridesafetysdk.data.sources.qr

import android.graphics.Bitmap
import android.util.Size
import com.google.zxing.WriterException

interface QrCodeGenerator {
    @Throws(WriterException::class)
    fun encode(content: String, size: Size): Bitmap
}

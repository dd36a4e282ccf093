/*
 * Checks that the bitmap QRCodeHelper returns for a URL, 200 px, black on white with a red 40 px
 * logo, still decodes to the same text with ZXing's QRCodeReader. It also checks that the centre
 * pixel is the logo colour and that an empty text gives null. NATIVE graphics mode makes Bitmap
 * pixels real, so getPixel and getPixels return the drawn colours.
 */
package com.welranor.zxing.helper

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QRCodeHelperTest {
    @Test
    fun encodedBitmapDecodesBackEvenWithALogo() {
        val content = "https://example.com/route/share?id=42&name=Lake loop"
        val logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val bitmap = QRCodeHelper.b(content, 200, Color.BLACK, Color.WHITE, logo)!!
        assertEquals(Color.RED, bitmap.getPixel(100, 100))
        val pixels = IntArray(200 * 200)
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200)
        // RGBLuminanceSource takes the ARGB pixel array as it is, and HybridBinarizer turns it
        // into black and white for the reader.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(200, 200, pixels))))
        assertEquals(content, decoded.text)
        assertNull(QRCodeHelper.b("", 200, Color.BLACK, Color.WHITE, null))
    }
}

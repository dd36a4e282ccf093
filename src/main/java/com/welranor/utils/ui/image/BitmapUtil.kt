package com.welranor.utils.ui.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.view.View
import androidx.annotation.DrawableRes
import com.welranor.utils.AppUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap conversions and files.
 */
object BitmapUtil {

    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null &&
            drawable.bitmap.width == width && drawable.bitmap.height == height
        ) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val old = drawable.copyBounds()
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        drawable.bounds = old
        return bitmap
    }

    /**
     * Draws the view into a bitmap [scale] times its size; a view not laid out yet is measured
     * at its layout size first.
     */
    fun viewToBitmap(view: View, scale: Float): Bitmap {
        if (view.width <= 0 || view.height <= 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val width = (view.width * scale).toInt().coerceAtLeast(1)
        val height = (view.height * scale).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(scale, scale)
        view.draw(canvas)
        return bitmap
    }

    /**
     * The resource as a bitmap of [width] x [height] pixels.
     */
    fun decodeResource(@DrawableRes res: Int, width: Int, height: Int): Bitmap {
        val drawable = AppUtils.defaultResources.getDrawable(res, null)
        return drawableToBitmap(drawable, width, height)
    }

    /**
     * The format matching the file's extension: PNG for .png, WEBP for .webp, JPEG otherwise.
     */
    fun h(file: File): Bitmap.CompressFormat = when (file.extension.lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }

    /**
     * Writes the bitmap to [file] in [format]; false when there is nothing to write or it fails.
     */
    fun l(bitmap: Bitmap?, file: File, format: Bitmap.CompressFormat, quality: Int): Boolean {
        if (bitmap == null || bitmap.isRecycled) return false
        return runCatching {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(format, quality, it) }
        }.getOrDefault(false)
    }

    /**
     * Writes the bitmap to [file] in the format of its extension.
     */
    fun k(bitmap: Bitmap?, file: File, quality: Int): Boolean = l(bitmap, file, h(file), quality)

    /**
     * The bitmap scaled to [width] x [height]; null for an empty size.
     */
    fun n(bitmap: Bitmap, width: Int, height: Int): Bitmap? {
        if (width <= 0 || height <= 0) return null
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * Frees the bitmap's pixels.
     */
    fun j(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    /**
     * Turns a photo upright by its EXIF orientation and writes it back to the same file.
     */
    fun processImageFile(file: File): Boolean {
        val degrees = runCatching {
            when (ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }.getOrDefault(0)
        if (degrees == 0) return true
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return false
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
        val ok = k(rotated, file, 100)
        if (rotated !== bitmap) j(bitmap)
        return ok
    }
}

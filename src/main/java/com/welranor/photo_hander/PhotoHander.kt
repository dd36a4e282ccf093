package com.welranor.photo_hander

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import com.welranor.photo_hander.bean.MediaFile
import com.welranor.photo_hander.bean.MediaSelectData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * 功能介绍：选择图片（相册或拍照）。create() 之后链式设置，start() 打开选择器，选中的图片复制到应用缓存后回调
 */
class PhotoHander private constructor() {
    private var multiple = false
    private var maxCount = 1
    private var showCamera = false
    private var compress = false
    private var crop = false
    private var staticOnly = false
    private var localOnly = false
    private var selected: List<MediaSelectData> = emptyList()

    companion object {
        private const val MAX_SIDE = 1280
        private val keys = AtomicInteger()

        fun create() = PhotoHander()
    }

    /** One image only (the default). */
    fun single() = apply { multiple = false }

    /** Several images, up to [b]. */
    fun i() = apply { multiple = true }

    /** Still images only: no GIF. */
    fun h() = apply { staticOnly = true }

    /** Only images stored on the device, none that must be downloaded first. */
    fun k(localOnly: Boolean) = apply { this.localOnly = localOnly }

    /** Offers the camera next to the gallery. */
    fun showCamera(show: Boolean) = apply { showCamera = show }

    /** Makes a compressed copy of each image (longest side at most 1280 px, JPEG): [MediaSelectData.compressPath]. */
    fun compress(compress: Boolean) = apply { this.compress = compress }

    /** Crops each image to the centred square. */
    fun crop(crop: Boolean) = apply { this.crop = crop }

    /** The images chosen before: in several-images mode the result starts with them. */
    fun j(selected: ArrayList<MediaSelectData>?) = apply { this.selected = selected.orEmpty() }

    /** The most images the result may hold, the ones chosen before included. */
    fun b(max: Int) = apply { maxCount = max }

    /**
     * Opens the picker over [activity] (a ComponentActivity) and gives the chosen images to [callback] on the main
     * thread. Nothing is called back when the user cancels or nothing could be read.
     */
    fun start(activity: Activity?, callback: ActivityResultCallback<List<MediaSelectData>>) {
        val host = activity as? ComponentActivity ?: return
        val context = host.applicationContext
        val dir = File(context.cacheDir, "photo_hander").apply { mkdirs() }
        val cameraFile = if (showCamera) File(dir, "camera_${System.currentTimeMillis()}.jpg") else null
        val remaining = if (multiple) maxCount - selected.size else 1
        if (remaining < 1) return
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = host.activityResultRegistry.register(
            "photo_hander_${keys.incrementAndGet()}", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val uris = if (result.resultCode == Activity.RESULT_OK) pickedUris(result.data, cameraFile) else emptyList()
            if (uris.isEmpty()) {
                cameraFile?.delete()
                return@register
            }
            host.lifecycleScope.launch {
                val picked = withContext(Dispatchers.IO) {
                    uris.take(remaining).mapIndexedNotNull { index, uri -> runCatching { read(context, dir, uri, index) }.getOrNull() }
                }
                if (picked.isNotEmpty()) {
                    callback.onActivityResult(if (multiple) (selected + picked).take(maxCount) else picked.take(1))
                }
            }
        }
        launcher.launch(pickerIntent(context, cameraFile, remaining))
    }

    private fun pickerIntent(context: Context, cameraFile: File?, remaining: Int): Intent {
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        if (remaining > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        if (staticOnly) pick.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "image/webp"))
        if (localOnly) pick.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        if (cameraFile == null) return pick
        // The camera writes into the app cache through the "<package>.Provider" FileProvider.
        val output = FileProvider.getUriForFile(context, "${context.packageName}.Provider", cameraFile)
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, output)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        camera.clipData = ClipData.newRawUri("", output)
        return Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
    }

    private fun pickedUris(data: Intent?, cameraFile: File?): List<Uri> {
        val clip = data?.clipData
        if (clip != null && clip.itemCount > 0) return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
        data?.data?.let { return listOf(it) }
        // A photo taken with the camera comes back with no uri: it is in the output file.
        return if (cameraFile != null && cameraFile.length() > 0) listOf(Uri.fromFile(cameraFile)) else emptyList()
    }

    /** Copies the image at [uri] into [dir], then crops and compresses it as set. */
    private fun read(context: Context, dir: File, uri: Uri, index: Int): MediaSelectData? {
        val original = if (uri.scheme == "file") File(uri.path!!) else {
            val copy = File(dir, "IMG_${System.currentTimeMillis()}_$index.jpg")
            context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
                ?: return null
            copy
        }
        var path = original.absolutePath
        var compressPath = ""
        if (crop || compress) {
            // The processed copy goes into [dir]: a picked file:// image is never written over.
            val bitmap = decode(original) ?: return null
            val target = File(dir, original.nameWithoutExtension + if (compress) "_compress.jpg" else "_crop.jpg")
            target.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, if (compress) 80 else 100, it) }
            bitmap.recycle()
            if (compress) compressPath = target.absolutePath else path = target.absolutePath
        }
        if (crop && compress) {
            // The main image is cropped too, at full size and quality.
            val cropped = decode(original, compress = false) ?: return null
            val cropTarget = File(dir, original.nameWithoutExtension + "_crop.jpg")
            cropTarget.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            cropped.recycle()
            path = cropTarget.absolutePath
        }
        return MediaSelectData(MediaFile(path, uri.lastPathSegment?.toLongOrNull() ?: -1)).also {
            it.compressPath = compressPath
        }
    }

    /** Decodes [file] upright (EXIF orientation applied), cropped and scaled down as set. */
    private fun decode(file: File, compress: Boolean = this.compress): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        file.inputStream().buffered().use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        if (compress) {
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        var bitmap = file.inputStream().buffered().use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        val matrix = Matrix()
        val exif = file.inputStream().buffered().use { ExifInterface(it) }
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        var x = 0
        var y = 0
        var width = bitmap.width
        var height = bitmap.height
        if (crop) {
            val side = minOf(width, height)
            x = (width - side) / 2
            y = (height - side) / 2
            width = side
            height = side
        }
        val longest = maxOf(width, height)
        if (compress && longest > MAX_SIDE) matrix.postScale(MAX_SIDE.toFloat() / longest, MAX_SIDE.toFloat() / longest)
        if (!matrix.isIdentity || crop) {
            val result = Bitmap.createBitmap(bitmap, x, y, width, height, matrix, true)
            if (result != bitmap) bitmap.recycle()
            bitmap = result
        }
        return bitmap
    }
}

/*
 * Displays a list of pictures in a ViewPager, one full page each, with a position counter and an
 * optional save button. parseIntent reads the list, the start index and the save flag. initView
 * wires the pager adapter and page listener, clamps the start index and shows its counter.
 * ImageAdapter builds each page and loads its picture, while save downloads the current picture
 * and copies it into MediaStore.
 */
package com.pelmenix.ebike.module.other.view

import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welranor.core.activity.BaseActivity
import com.welranor.glideutils.GlideLoad
import com.welranor.glideutils.GlideUtils
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.common.mode.javabean.ImageData
import com.pelmenix.ebike.module.other.databinding.OtherActivityImageLockBinding
import com.pelmenix.ebike.module.other.databinding.OtherItemImageLockBinding

/**
 * Full-screen pictures (FLAG_DATA) to swipe through from FLAG_POSITION, with the page count; with
 * FLAG_SHOW_DOWNLOAD a button saves the current picture to the gallery. Dragging a picture down closes it.
 */
@Route(path = "/other/activity/image_lock")
class ImageLockActivity : BaseActivity() {
    override val binding by lazy { OtherActivityImageLockBinding.inflate(layoutInflater) }

    private var images: List<ImageData> = emptyList()
    private var position = 0
    private var showDownload = false

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        @Suppress("DEPRECATION")
        images = intent.getParcelableArrayListExtra<ImageData>("FLAG_DATA") ?: emptyList()
        position = intent.getIntExtra("FLAG_POSITION", 0)
        showDownload = intent.getBooleanExtra("FLAG_SHOW_DOWNLOAD", false)
    }

    override fun initView() {
        binding.actionDownload.visibility = if (showDownload) View.VISIBLE else View.GONE
        binding.viewPager.adapter = ImageAdapter()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        // Clamps the start index into the list: with 3 pictures, 5 becomes 2 and -1 becomes 0, and
        // an empty list gives 0.
        val start = position.coerceIn(0, maxOf(0, images.size - 1))
        binding.viewPager.currentItem = start
        // Shows the counter for the starting page, for example "1/3" for index 0 of three
        // pictures.
        showPage(start)
        binding.actionDownload.setOnClickListener {
            // Saves whatever page is showing at the moment of the tap; an out-of-range index does
            // nothing.
            images.getOrNull(binding.viewPager.currentItem)?.let { save(it.imageUrl) }
        }
    }

    private fun showPage(index: Int) {
        binding.textView.text = "${index + 1}/${images.size}"
    }

    /**
     * Puts the picture into the gallery (Pictures).
     */
    private fun save(url: String) {
        // The MediaStore work happens inside the callback given to GlideUtils.download, using the
        // downloaded file.
        GlideUtils.download(this, url) { file ->
            val values = ContentValues().apply {
                // The millisecond timestamp keeps repeated saves from sharing a name.
                put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH exists only from Android 10 on; on older versions no folder is set
                // here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            // A null insert or stream, or any copy error, is caught here and reported with a
            // failure toast instead of crashing.
            val saved = runCatching {
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                contentResolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            }.isSuccess
            if (saved) SuperToast.show("已保存到相册") else SuperToast.showError("保存失败")
        }
    }

    private inner class ImageAdapter : PagerAdapter() {
        override fun getCount(): Int = images.size

        /**
         * instantiateItem returns the page's root view itself, so identity is enough to match a
         * page to its key.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = OtherItemImageLockBinding.inflate(layoutInflater, container, false)
            // The spinner shows while loading, and both listener callbacks hide it. Returning
            // false lets Glide still put the image or the error on the view.
            item.progress.root.visibility = View.VISIBLE
            GlideLoad.l(item.photoView).g(images[position].imageUrl).f(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean {
                    item.progress.root.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    item.progress.root.visibility = View.GONE
                    return false
                }
            }).j(item.photoView)
            container.addView(item.root)
            return item.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // The key is the root view, so it can be removed directly.
            container.removeView(item as View)
        }
    }
}

/*
 * Receives the file Glide downloaded for the live cover, copies it into the image cache, processes
 * it and shows it on the player. If the copy fails it shows a failure toast instead.
 */
package com.pelmenix.ebike.module.device.widget

import com.welranor.glideutils.OnDownloadCallback
import com.welranor.utils.other.file.FileIOUtils
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.other.CacheUtils
import com.pelmenix.ebike.module.device.R
import java.io.File

internal class LiveCoverDownloadCallback(
    private val play: VkLiveMediaPlay,
    private val handle: HttpUiHandle
) : OnDownloadCallback {
    override fun onDownload(file: File) {
        val target = CacheUtils.getImageCacheFile()
        if (FileIOUtils.copyFile(file, target, false)) {
            BitmapUtil.processImageFile(target)
            play.showCameraImageFor(target)
        } else {
            SuperToast.show(ResUtils.getString(R.string.ui_page_tips_failed))
        }
        // Runs after both branches, so the loader that CoverLoadAction showed is always dismissed.
        handle.hideLoading()
    }
}

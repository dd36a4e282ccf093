/*
 * Shows a bitmap preview in a bottom sheet and lets the user share or save it. After storage
 * permissions are requested, ShareDialog offers targets, and the chosen item decides the path. The
 * bitmap is written to a new cache file off the calling context, and that file is then passed to
 * ShareManage or kept as the saved copy. A non-cancelable loading handle covers the write.
 * previewBitmap and initView both push the image into the lazily inflated binding, so it can be
 * assigned before or after the view is set up.
 */
package com.pelmenix.ebike.module.main.dialog

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import com.welranor.customdialog.BaseSheetDialog
import com.welranor.utils.other.coroutines.f
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.ToastUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.dialog.ShareDialog
import com.pelmenix.ebike.common.utils.sdk.share.PlatformlType
import com.pelmenix.ebike.common.utils.sdk.share.ShareContentType
import com.pelmenix.ebike.common.utils.sdk.share.ShareManage
import com.pelmenix.ebike.libcore.utils.extend.requestPermissionsFromContext
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.other.CacheUtils
import com.pelmenix.ebike.module.main.databinding.MainDialogSharePreviewBinding
import kotlinx.coroutines.withContext

/**
 * Height is 90% of screen height; a 2000 px screen gives a 1800 px sheet. Only the first two radii
 * entries are 20, the last two are 0.
 */
class SharePreviewDialog(
    context: Context,
) : BaseSheetDialog(
    context,
    R.style.Dialog_BottonFormTop,
    -1,
    (ScreenUtils.screenHeight() * 0.9).toInt(),
    backgroundDrawable = DrawableUtils.createShapeDrawable(
        solidColor = R.color.white,
        radii = floatArrayOf(20f, 20f, 0f, 0f)
    ),
    dimAmount = 0.1f
) {
    /**
     * Reading binding here forces the lazy inflation, so assigning before initView still works;
     * assigning null clears the image.
     */
    var previewBitmap: Bitmap? = null
        set(value) {
            field = value
            binding.imageView.setImageBitmap(value)
        }

    /**
     * Inflated once, on first access from either initView or the previewBitmap setter.
     */
    override val binding by lazy {
        MainDialogSharePreviewBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        super.initView()
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // nextText is nullable, so the share flow is wired only when the layout provides that
        // view.
        binding.nextText?.let { nextView ->
            nextView.setOnClickListener {
                // Ignore further clicks for 500 ms
                nextView.isClickable = false
                context.requestPermissionsFromContext(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE),
                    message = ResUtils.getString(com.pelmenix.ebike.common.R.string.permission_share_file)
                ) {
                    ShareDialog.show(ownerContext()) { item ->
                        val handle = HttpUiHandle.create(context)
                        // Non-cancelable so the user cannot back out while the file is being
                        // written.
                        handle.setCancelable(false)
                        handle.showLoading()
                        // A new cache file per selected item, used as the share payload or the
                        // saved copy.
                        val bitmapFile = CacheUtils.createImageFile()
                        if (item.platform != PlatformlType.Save) {
                            // The result of the write is not checked; the apply block shares
                            // bitmapFile once the write returns.
                            withContext(f()) {
                                BitmapUtil.k(previewBitmap, bitmapFile, 100)
                            }.apply {
                                ShareManage.share(
                                    item.platform,
                                    ShareContentType.IMAGE,
                                    bitmapFile
                                )
                                handle.hideLoading()
                                dismiss()
                            }
                        } else {
                            // saved is null when previewBitmap is null, so only an explicit true
                            // shows the toast and closes the sheet.
                            val saved = withContext(f()) {
                                previewBitmap?.let {
                                    BitmapUtil.l(
                                        it,
                                        bitmapFile,
                                        BitmapUtil.h(bitmapFile),
                                        100
                                    )
                                }
                            }
                            handle.hideLoading()
                            if (saved == true) {
                                ToastUtils.show(ResUtils.getString(R.string.ui_showmessage_share_save_success))
                                handle.hideLoading()
                                dismiss()
                            }
                        }
                        true
                    }
                }
                // Scheduled right after the request starts, so clicks resume after 500 ms even if
                // the flow is still open.
                nextView.postDelayed({ nextView.isClickable = true }, 500L)
            }
        }
        // Applies a bitmap that was assigned before the view was initialised.
        previewBitmap?.let {
            binding.imageView.setImageBitmap(it)
        }
    }
}

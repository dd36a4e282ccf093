/*
 * Shows a share picker as a bottom sheet that lists share targets in a three-column grid. The
 * companion show() builds the dialog, stores the caller's suspend callback and displays it.
 * initView then sets up the sheet behavior, the close button, the rounded background and the
 * adapter. Tapping an item runs the callback in a lifecycleScope, and the dialog is dismissed only
 * when the callback returns true. Dragging the sheet into the hidden state also dismisses it.
 */
package com.pelmenix.ebike.common.dialog

import com.welranor.core.BaseUtils
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.extend.g
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.XBottomSheetBehavior
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.CommonDialogShareBinding
import com.pelmenix.ebike.common.databinding.CommonDialogShareItemBinding
import com.pelmenix.ebike.common.utils.sdk.share.PlatformlType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The height is 40% of the screen height, truncated to Int; for example, a 2000 px screen gives an
 * 800 px dialog.
 */
class ShareDialog(context: Context, val item: List<Item>) : BaseDialog(
    context,
    R.style.Dialog_BottonFormTop,
    -1,
    (ScreenUtils.screenHeight() * 0.4f).toInt(),
    Gravity.BOTTOM
) {
    companion object {
        fun show(
            context: Context,
            item: List<Item> = defaultItems,
            onSelectChang: suspend (Item) -> Boolean
        ): ShareDialog {
            val contains = ShareDialog(context, item)
            // The callback is read at tap time, so it only has to be assigned before the user taps
            // an item.
            contains.onSelectChange = onSelectChang
            contains.show()
            return contains
        }

        /**
         * Item order sets the grid order: Facebook, Twitter and Instagram fill the first row, and
         * Wechat and Save fill the second.
         */
        val defaultItems: List<Item> = mutableListOf(
            Item(PlatformlType.Facebook, "Facebook", R.mipmap.ic_share_facebook),
            Item(PlatformlType.Twitter, "Twitter", R.mipmap.ic_share_twitter),
            Item(PlatformlType.Instagram, "Instagram", R.mipmap.ic_share_instagram),
            Item(PlatformlType.WechatMoments, "Wechat", R.mipmap.ic_share_wx),
            Item(PlatformlType.Save, "Save", R.drawable.ic_save),
        )

    }

    override fun initView() {
        bottomSheetBehavior.setHideThreshold(0.4f)
        // The peek height falls back to 0 when getHeight() returns null.
        bottomSheetBehavior.setPeekHeight(getHeight() ?: 0)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            // Dismissing on STATE_HIDDEN keeps the dialog window from staying open after the sheet
            // has been dragged away.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        })
        binding.actionClose?.setOnSingleClickListener(500) {
            dismiss()
        }
        binding.constraintLayout.background = DrawableUtils.createShapeDrawable(
            solidColor = R.color.white, radii =
                floatArrayOf(10f, 10f, 0f, 0f)
        )
        binding.recycleView.layoutManager = GridLayoutManager(context, 3)
        binding.recycleView.adapter = adapter
    }

    override val binding: CommonDialogShareBinding by lazy { CommonDialogShareBinding.inflate(layoutInflater) }

    /**
     * Being lazy, the adapter is first built when initView assigns it, and by then the item list
     * has been set.
     */
    val adapter: CommonAdapter<Item> by lazy {
        CommonAdapter<Item>(
            context, item, CommonDialogShareItemBinding::class.java,
            onItemClick = {
                val owner = ownerContext().g()
                var launchContext: CoroutineContext = EmptyCoroutineContext
                val scope = owner.lifecycleScope
                // Fall back to the app-wide exception handler when none is set
                if (launchContext[CoroutineExceptionHandler] == null) {
                    // The app-wide handler is added to the launch context only when one is set;
                    // otherwise the coroutine launches with an empty context.
                    if (BaseUtils.exceptionHandler != null) {
                        launchContext = launchContext + BaseUtils.exceptionHandler!!
                    }
                }
                scope.launch(launchContext) {
                    delay(0L)
                    // A null callback ends the coroutine without dismissing. A callback that
                    // returns false leaves the dialog open so the user can pick again.
                    if (onSelectChange?.invoke(it) ?: return@launch) {
                        dismiss()
                    }
                }
            },
        ) {
            // Each cell shows the item's title and its icon resource.
            binding<CommonDialogShareItemBinding>().run {
                titleTv.setText(it.title)
                imageView.setImageResource(it.icon)
            }
        }
    }
    /**
     * This stays null unless show() or the caller assigns it, and while it is null, taps do
     * nothing.
     */
    var onSelectChange: (suspend (Item) -> Boolean)? = null
    /**
     * The cast only succeeds if the layout declares XBottomSheetBehavior on the constraint layout;
     * otherwise the first access in initView throws a ClassCastException.
     */
    val bottomSheetBehavior: XBottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(binding.constraintLayout) as XBottomSheetBehavior<ConstraintLayout>
    }
    data class Item(val platform: PlatformlType, val title: String, val icon: Int)
}

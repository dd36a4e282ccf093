/*
 * Shows a bottom sheet that lists items of any type, highlights the one equal to the current
 * selection, and reports a tapped item through a callback before closing. The sheet's size, hide
 * threshold, peek height and background come from constructor arguments, which the overridden
 * getters hand back to the base sheet. The item adapter is built lazily from the data list.
 * initView attaches it and then scrolls to the selected item.
 */
package com.pelmenix.ebike.common.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.customdialog.BaseSheetDialog
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.ble.IBleSelectShowText
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.CommonDialogItemSelectListBinding
import com.pelmenix.ebike.common.databinding.CommonDialogSelectListBinding

/**
 * 通用列表对话框
 */
class CommonSelectListDialog<T>(
    context: Context,
    private var showTitle: CharSequence,
    var select: T? = null,
    var datas: List<T>? = null,
    private var height: Int = (ScreenUtils.screenHeight() * 0.4).toInt(),
    private var hideThreshold: Float = 0.2f,
    private val peekHeight: Int = minOf(height, (ScreenUtils.screenHeight() * 0.4).toInt()),
    private val width: Int? = ViewGroup.LayoutParams.MATCH_PARENT,
    private val backgroundDrawable: Drawable? = DrawableUtils.createShapeDrawable(
        null, null, R.color.white, null, 0, 0f, 0f, 0, floatArrayOf(20f, 20f, 0f, 0f), null
    ),

    onSelectChang: ((item: T) -> Unit)? = null,
) : BaseSheetDialog(context, style = R.style.Dialog_BottonFormTop, width = width) {
    /**
     * With default arguments, the height is 40% of the screen height and the peek height is the
     * smaller of that and the height. On a 2000-pixel screen both come to 800.
     */
    override fun getHideThreshold() = hideThreshold
    override fun getPeekHeight() = peekHeight
    override fun getHeight() = height
    override fun getWidth(): Int? = width
    override fun getBackgroundDrawable(): Drawable? {
        return backgroundDrawable
    }

    override val binding by lazy {
        CommonDialogSelectListBinding.inflate(layoutInflater)
    }
    /**
     * datas is read once, when the adapter is first used. select is read each time a row binds, so
     * changing it and refreshing the adapter moves the highlight.
     */
    val adapter by lazy {
        // A row is coloured primary when it equals select and dark grey otherwise. Numbers and
        // char sequences show their own text, and items implementing either text interface supply
        // it through showText().
        CommonAdapter(
            context,
            datas,
            CommonDialogItemSelectListBinding::class.java,
            convert = { data ->
                val binding = binding<CommonDialogItemSelectListBinding>()
                val color = if (data == select) R.color.colorPrimary else R.color.black_33
                binding.titleTv.setTextColor(ResUtils.getColor(color))
                when (data) {
                    is Number -> binding.titleTv.text = data.toString()
                    is CharSequence -> binding.titleTv.text = data as CharSequence
                    is IBaseSelectList -> (data as IBaseSelectList).apply {
                        binding.titleTv.text = showText()
                    }

                    is IBleSelectShowText -> (data as IBleSelectShowText).apply {
                        binding.titleTv.text = showText()
                    }
                }
            },
            onItemClick = {
                onSelectChang?.invoke(it)
                dismiss()
            }
        )
    }

    override fun initView() {
        // The binding exposes this view as nullable, so the close handler is set only when the
        // layout contains it.
        binding.actionClose?.setOnSingleClickListener {
            dismiss()
        }
        binding.titleTv.text = showTitle
        // The inner content gets top corner radii of 4, smaller than the sheet's 20.
        binding.contentLayout.background = DrawableUtils.createShapeDrawable(
            null, null, R.color.white, null, 0, 0f, 0f, 0, floatArrayOf(4f, 4f, 0f, 0f), null
        )


        binding.recycleView.layoutManager = LinearLayoutManager(context)
        binding.recycleView.addItemDecoration(
            HorizontalDivider(ownerContext(), 1, ResUtils.getColor(R.color.gray_ee))
        )
        binding.recycleView.adapter = adapter
        // The search uses equals. When nothing matches, for example when select is null and no
        // item is null, indexOfFirst returns -1 and the list starts at the top.
        var index = adapter.datas
            .indexOfFirst { it == select }
        if (index >= 0) {
            binding.recycleView.scrollToPosition(index)
        } else {
            binding.recycleView.scrollToPosition(0)
        }
    }
}

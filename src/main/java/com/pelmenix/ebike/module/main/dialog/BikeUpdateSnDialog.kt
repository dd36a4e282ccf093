/*
 * Shows a single update prompt for the bike's serial number, opened only through the companion's
 * showIfNeeded. The flag showing is set before show() and cleared in dismiss(), so calls made
 * while the prompt is open do nothing. The close button stores the selected bike's bikeId in
 * serialNumber, which suppresses the prompt while that bike stays selected. The update button runs
 * onOk and dismisses without storing anything.
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainDialogBikeUpdateSnBinding
import com.pelmenix.ebike.module.main.utils.EBikeManage

class BikeUpdateSnDialog(context: Context, val onOk: () -> Unit) :
    BaseDialog(
        context,
        R.style.Dialog,
        (ScreenUtils.i() * 0.8).toInt()
    ) {

    override fun dismiss() {
        super.dismiss()
        showing = false
    }

    override fun initView() {
        binding.closeButton?.click {
            // Remember the current bike so the dialog is not shown again for it
            serialNumber = EBikeManage.instance.getSelectedBike()?.bikeId
            dismiss()
        }
        binding.updateButton?.click {
            onOk.invoke()
            dismiss()
        }
    }


    override val binding by lazy { MainDialogBikeUpdateSnBinding.inflate(layoutInflater) }
    private val dialogBackground: GradientDrawable by lazy {
        DrawableUtils.createShapeDrawable(solidColor = R.color.white, radius = 15f)
    }

    override fun getBackgroundDrawable() = dialogBackground

    companion object {

        fun showIfNeeded(context: Context, onOk: () -> Unit) {
            if (showing) {
                return
            }
            // Example: after closing for bike "A", calls return here while "A" stays selected.
            // Selecting "B", or having no bike selected, makes the comparison fail, so the prompt
            // shows again.
            if (serialNumber != null && EBikeManage.instance.getSelectedBike()?.bikeId == serialNumber) {
                return
            }
            showing = true
            BikeUpdateSnDialog(context, onOk).show()
        }

        var showing = false
        var serialNumber: String? = null
    }
}

/**
 * Click listener that disables the view for [time] milliseconds after each click.
 */
private inline fun View.click(time: Long = 500, crossinline onClick: () -> Unit) {
    // With time 0, clickability is never switched off, so rapid taps each run onClick.
    setOnClickListener {
        if (time > 0) {
            isClickable = false
        }
        onClick()
        if (time > 0) {
            postDelayed({ isClickable = true }, time)
        }
    }
}

/*
 * Turns a BaseDialog into a bottom sheet. onCreate lets BaseDialog set up the window, then moves
 * the binding's root into a FrameLayout that a BottomSheetBehavior drives inside a
 * CoordinatorLayout filling the window, and makes that layout the content. setupWindow stretches
 * the window to full height and keeps it transparent, so the coordinator covers the screen and
 * taps outside the sheet can cancel. The behaviour's callback records the latest slide offset,
 * forces the hidden state once a released drag is past the threshold, and dismisses when the sheet
 * is hidden.
 */
package com.welranor.customdialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A [BaseDialog] whose content is a bottom sheet: it can be dragged down and is dismissed once
 * dragged past [getHideThreshold] of its height or hidden.
 */
abstract class BaseSheetDialog(
    context: Context,
    style: Int = R.style.Dialog_BottonFormTop,
    width: Int? = ViewGroup.LayoutParams.MATCH_PARENT,
    height: Int? = null,
    backgroundDrawable: Drawable? = null,
    dimAmount: Float = 0.5f
) : BaseDialog(context, style, width, height, Gravity.BOTTOM, backgroundDrawable, dimAmount) {

    /**
     * Built here rather than taken from a layout, and attached to the sheet through its
     * CoordinatorLayout params.
     */
    val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior()
    private val sheet: FrameLayout by lazy { FrameLayout(context) }
    /**
     * The last offset onSlide reported; it runs from 0 toward -1 as the sheet is dragged from its
     * peek height toward hidden.
     */
    private var lastOffset = 0f
    /**
     * Starts true, as a Dialog does, and is kept in step by setCancelable for the outside-tap
     * listener.
     */
    private var cancelableFlag = true

    /**
     * Share of the sheet height it must be dragged down to close.
     */
    open fun getHideThreshold(): Float = 0.3f

    /**
     * Height shown when the sheet opens collapsed; the full height by default.
     */
    open fun getPeekHeight(): Int = getHeight() ?: BottomSheetBehavior.PEEK_HEIGHT_AUTO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = CoordinatorLayout(context)
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        sheet.addView(binding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getHeight() ?: FrameLayout.LayoutParams.WRAP_CONTENT))
        // The background moves from the window to the sheet, because setupWindow makes the window
        // transparent.
        sheet.background = getBackgroundDrawable()
        root.addView(sheet, CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, getHeight() ?: CoordinatorLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
            behavior = bottomSheetBehavior
        })
        // The coordinator fills the window, so a click reaching it landed outside the sheet.
        root.setOnClickListener { if (cancelableFlag) cancel() }
        // A clickable sheet consumes taps on itself, so they never reach the cancel listener
        // behind it.
        sheet.isClickable = true
        // Without hideable, the behaviour could never reach STATE_HIDDEN, so dragging down would
        // never close the dialog.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.peekHeight = getPeekHeight()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                    // With threshold 0.3, releasing at offset -0.4 gives 0.4 >= 0.3, so the sheet
                    // is hidden. At -0.2 it settles back as the behaviour chooses.
                    BottomSheetBehavior.STATE_SETTLING -> if (-lastOffset >= getHideThreshold()) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                lastOffset = slideOffset
            }
        })
        setContentView(root)
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        // Dialog exposes no getter for this flag, so it is stored here for the outside-tap
        // listener.
        cancelableFlag = flag
    }

    /**
     * The sheet draws its own background; the window stays transparent and full height.
     */
    override fun setupWindow(params: WindowManager.LayoutParams) {
        super.setupWindow(params)
        // Replaces the height super set from getHeight, which the sheet's own layout params
        // already carry.
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        // Replaces whatever background super set, so only the sheet draws one.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

/*
 * Bottom sheet for choosing between km and miles, shown as two check boxes grouped by
 * AnimCheckSingleHelp. The OK button hands the choice to UnitTypeDialogClickListener. onInput
 * receives the unit only later, from UnitTypeDialogResponseHandler, after the bike replies. Close,
 * cancel and a back-press cancel all call onCancel.
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.welranor.animcheckbox.AnimCheckSingleHelp
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.module.main.databinding.MainDialogUnitTypeBinding

/**
 * 里程单位选择
 * @constructor
 */
class UnitTypeDialog(
    context: Context,
    private val defaultValue: BikeUnitType? = null,
    private val onCancel: (() -> Unit)? = null,
    val onInput: (unitType: BikeUnitType) -> Unit
) :
    BaseDialog(
        context,
        style = R.style.Dialog_BottonFormTop,
        width = ViewGroup.LayoutParams.MATCH_PARENT,
        height = ViewGroup.LayoutParams.WRAP_CONTENT,
        gravity = Gravity.BOTTOM,
        backgroundDrawable = DrawableUtils.createShapeDrawable(
            solidColor = R.color.white,
            radii = floatArrayOf(20f, 20f, 0f, 0f)
        )
    ) {
    /**
     * UnitTypeDialogClickListener reads kmCheckBox from this binding to decide which unit to send.
     */
    override val binding by lazy { MainDialogUnitTypeBinding.inflate(layoutInflater) }
    val singHelp by lazy {
        AnimCheckSingleHelp().apply {
            add(
                binding.kmCheckBox, binding.milesCheckBox
            )
        }
    }

    override fun initView() {
        // This covers back-press and outside-touch cancels; the buttons below call dismiss(),
        // which does not fire this listener, so onCancel runs once per path.
        this.setOnCancelListener {
            onCancel?.invoke()
        }
        // Reading the lazy property builds the helper now, so both boxes are registered before the
        // initial choice is set below.
        singHelp
        binding.apply {
            kmCheckBox.text = BikeUnitType.KM.typeName
            milesCheckBox.text = BikeUnitType.MILES.typeName

            closeButton.setOnClickListener {
                onCancel?.invoke()
                this@UnitTypeDialog.dismiss()
            }
            cancelButton.setOnClickListener {
                onCancel?.invoke()
                this@UnitTypeDialog.dismiss()
            }
            // km is the initial choice when defaultValue is null or KM. A MILES default passes
            // false here.
            kmCheckBox.y(
                defaultValue == null || defaultValue == BikeUnitType.KM, true, false
            )
            okButton?.let {
                // With a 500 ms delay, OK stays unclickable for half a second after each tap.
                it.setOnClickListener(UnitTypeDialogClickListener(it, 500L, this@UnitTypeDialog))
            }

        }

    }
}

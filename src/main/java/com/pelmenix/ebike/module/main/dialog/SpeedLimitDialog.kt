/*
 * Shows a bottom-anchored dialog whose seek bar picks a whole-number speed limit between min and
 * max. The value lives in speedLimit, seeded from currentLimit (or max when that is null) and
 * rewritten on every progress change. Each new value is shown in the labels through speedText. The
 * ok button is handed to SpeedLimitDialogClickListener together with the dialog itself.
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.SeekBar
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.other.formatDecimal
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.ble.utils.extend.getUnitH2
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.module.main.databinding.MainDialogSpeedLimitBinding

/**
 * 车辆限速选择：seek bar from min to max km/h, starting at the bike's current limit
 * @constructor
 */
class SpeedLimitDialog(
    context: Context,
    currentLimit: Float?,
    private val min: Int,
    private val max: Int,
    val onInput: (speedLimit: Float) -> Unit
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
     * lazy, so the layout is inflated when binding is first read.
     */
    override val binding by lazy { MainDialogSpeedLimitBinding.inflate(layoutInflater) }

    /**
     * The limit chosen on the seek bar, in km/h; a current limit outside min..max starts at the
     * nearest end.
     */
    var speedLimit: Float = (currentLimit ?: max.toFloat()).coerceIn(min.toFloat(), max.toFloat())

    /**
     * Labels pass the km/h value through toUnitValue and formatDecimal and append getUnitH2's
     * unit, while speedLimit itself stays unconverted.
     */
    private fun speedText(speed: Number) = "${speed.toUnitValue().formatDecimal()} ${getUnitH2()}"

    override fun initView() {
        binding.apply {
            minText.text = speedText(min)
            maxText.text = speedText(max)
            currentText.text = speedText(speedLimit)
            // Progress 0..max-min maps onto min..max; for example, min 10 and max 25 give a
            // 15-step bar.
            seekBar.max = max - min
            // A fractional limit is truncated for the thumb, so 18.7 gives progress 8. Progress is
            // set before the listener exists, so speedLimit keeps 18.7 until the bar moves.
            seekBar.progress = speedLimit.toInt() - min
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Runs for programmatic as well as user changes, since fromUser is ignored;
                    // progress 8 gives 18.0.
                    speedLimit = (min + progress).toFloat()
                    currentText.text = speedText(speedLimit)
                }

                override fun onStartTrackingTouch(bar: SeekBar?) {}

                override fun onStopTrackingTouch(bar: SeekBar?) {}
            })
            // Close and cancel only dismiss; neither calls onInput.
            closeButton.setOnClickListener { dismiss() }
            cancelButton.setOnClickListener { dismiss() }
            // After each press, further taps are blocked for 500 ms.
            okButton.setOnClickListener(SpeedLimitDialogClickListener(okButton, 500L, this@SpeedLimitDialog))
        }
    }
}

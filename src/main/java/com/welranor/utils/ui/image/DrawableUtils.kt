package com.welranor.utils.ui.image

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.resources.ResUtils

/**
 * Builds shape drawables, state lists and compound drawables. Colours are colour resources,
 * sizes are in dp unless said otherwise.
 */
object DrawableUtils {

    private fun dp(value: Float): Float = value * AppUtils.defaultResources.displayMetrics.density

    /**
     * A shape filled with [solidColor] (or a gradient from [startColor] to [endColor] at
     * [gradientAngle] degrees, a multiple of 45), outlined with [strokeColor] [strokeWidth] wide
     * (dashed when [dashWidth] is given), with corner [radius] or the four corner radii [radii]
     * (top-left, top-right, bottom-right, bottom-left).
     */
    fun createShapeDrawable(
        @ColorRes startColor: Int? = null,
        @ColorRes endColor: Int? = null,
        @ColorRes solidColor: Int? = null,
        @ColorRes strokeColor: Int? = null,
        shape: Int = GradientDrawable.RECTANGLE,
        strokeWidth: Float = 0f,
        radius: Float = 0f,
        gradientAngle: Int = 0,
        radii: FloatArray? = null,
        dashWidth: Float? = null
    ): GradientDrawable = GradientDrawable().apply {
        this.shape = shape
        if (startColor != null && endColor != null) {
            colors = intArrayOf(ResUtils.getColor(startColor), ResUtils.getColor(endColor))
            orientation = orientationOf(gradientAngle)
        } else if (solidColor != null) {
            setColor(ResUtils.getColor(solidColor))
        }
        if (strokeColor != null && strokeWidth > 0) {
            val width = dp(strokeWidth).toInt().coerceAtLeast(1)
            if (dashWidth != null) {
                setStroke(width, ResUtils.getColor(strokeColor), dp(dashWidth), dp(dashWidth))
            } else {
                setStroke(width, ResUtils.getColor(strokeColor))
            }
        }
        if (radii != null && radii.size >= 4) {
            cornerRadii = floatArrayOf(
                dp(radii[0]), dp(radii[0]), dp(radii[1]), dp(radii[1]),
                dp(radii[2]), dp(radii[2]), dp(radii[3]), dp(radii[3])
            )
        } else if (radius > 0) {
            cornerRadius = dp(radius)
        }
    }

    private fun orientationOf(angle: Int): GradientDrawable.Orientation = when (((angle % 360) + 360) % 360) {
        45 -> GradientDrawable.Orientation.BL_TR
        90 -> GradientDrawable.Orientation.BOTTOM_TOP
        135 -> GradientDrawable.Orientation.BR_TL
        180 -> GradientDrawable.Orientation.RIGHT_LEFT
        225 -> GradientDrawable.Orientation.TR_BL
        270 -> GradientDrawable.Orientation.TOP_BOTTOM
        315 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }

    /**
     * Colours for [normal], and for [pressed] while pressed or selected.
     */
    fun pressedColors(@ColorRes normal: Int, @ColorRes pressed: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(ResUtils.getColor(pressed), ResUtils.getColor(pressed), ResUtils.getColor(normal))
    )

    /**
     * [normal], or [selected] while the view is selected.
     */
    fun selectedDrawable(normal: Drawable, selected: Drawable): Drawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_selected), selected)
        addState(intArrayOf(), normal)
    }

    /**
     * [selectedDrawable] from drawable resources.
     */
    fun selectedDrawable(@DrawableRes normal: Int, @DrawableRes selected: Int): Drawable =
        selectedDrawable(ResUtils.getDrawable(normal), ResUtils.getDrawable(selected))

    /**
     * Puts a drawable beside the text: [direction] 1 left, 2 top, 3 right, 4 bottom. [size] sets
     * both sides in pixels, [width] and [height] one each; without them the drawable keeps its own
     * size. [solidColor] tints it.
     */
    fun setTextDrawable(
        textView: TextView,
        @DrawableRes res: Int = 0,
        direction: Int = 3,
        size: Int? = null,
        width: Int? = size,
        height: Int? = size,
        drawable: Drawable? = null,
        @ColorInt solidColor: Int? = null
    ) {
        val d = (drawable ?: if (res != 0) ResUtils.getDrawable(textView.context, res) else null)?.mutate()
        if (d != null) {
            d.setBounds(0, 0, width ?: d.intrinsicWidth, height ?: d.intrinsicHeight)
            solidColor?.let { d.setTint(it) }
        }
        textView.setCompoundDrawablesRelative(
            if (direction == 1) d else null,
            if (direction == 2) d else null,
            if (direction == 3) d else null,
            if (direction == 4) d else null
        )
    }
}

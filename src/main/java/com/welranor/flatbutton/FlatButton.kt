/*
 * Draws a TextView as a flat button whose background is built in code. init reads the radius,
 * fill, optional pressed colour and stroke from XML, then updateBackground makes a state list of
 * two shapes. setStrokeColor rebuilds that background, while disabling only fades the whole view.
 */
package com.welranor.flatbutton

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * 扁平按钮：圆角背景（填充色、描边），按下时换成按下色，不可用时半透明
 *
 * 布局属性：fb_radius 圆角，fb_solidColor 填充色，fb_pressedColor 按下色，fb_strokeColor 描边色，fb_strokeWidth 描边宽
 */
class FlatButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private var radius = 0f
    private var solidColor = Color.TRANSPARENT
    /**
     * Null means XML gave no pressed colour, so updateBackground derives one from the fill.
     */
    private var pressedColor: Int? = null
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FlatButton, defStyleAttr, 0)
        radius = array.getDimension(R.styleable.FlatButton_fb_radius, 0f)
        solidColor = array.getColor(R.styleable.FlatButton_fb_solidColor, Color.TRANSPARENT)
        if (array.hasValue(R.styleable.FlatButton_fb_pressedColor)) {
            pressedColor = array.getColor(R.styleable.FlatButton_fb_pressedColor, solidColor)
        }
        strokeColor = array.getColor(R.styleable.FlatButton_fb_strokeColor, Color.TRANSPARENT)
        strokeWidth = array.getDimensionPixelSize(R.styleable.FlatButton_fb_strokeWidth, 0)
        array.recycle()
        // Centres the text only when the layout sets no android:gravity, so an explicit gravity
        // wins.
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            gravity = Gravity.CENTER
        }
        isClickable = true
        updateBackground()
    }

    /**
     * 描边颜色（颜色资源 id）；没有描边宽度时用 1dp
     */
    fun setStrokeColor(colorRes: Int) {
        strokeColor = ContextCompat.getColor(context, colorRes)
        // A stroke colour with no width would not show, so the width becomes at least 1px. For
        // example, density 2.75 gives 2px.
        if (strokeWidth <= 0) strokeWidth = maxOf(1, density.toInt())
        updateBackground()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }

    private fun shape(color: Int) = GradientDrawable().apply {
        cornerRadius = radius
        setColor(color)
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }

    private fun updateBackground() {
        // Without a pressed colour, pressing darkens the fill by a translucent black layer.
        val pressed = pressedColor ?: blendDark(solidColor)
        background = StateListDrawable().apply {
            // The pressed state must come before the empty state set, because the empty set
            // matches every state and would otherwise always win.
            addState(intArrayOf(android.R.attr.state_pressed), shape(pressed))
            addState(intArrayOf(), shape(solidColor))
        }
    }

    private fun blendDark(color: Int): Int {
        // A transparent fill cannot be darkened by scaling its channels, so pressing shows a faint
        // black layer instead. Otherwise each RGB channel is scaled to 7/8, so red 200 becomes
        // 175.
        if (Color.alpha(color) == 0) return Color.argb(0x20, 0, 0, 0)
        return Color.argb(Color.alpha(color), Color.red(color) * 7 / 8, Color.green(color) * 7 / 8, Color.blue(color) * 7 / 8)
    }
}

package com.welranor.utils.ui.resources

import android.graphics.Color

import androidx.annotation.FloatRange

/**
 * 功能介绍：颜色工具
 */

object ColorUtils {
    /**
     * 把带透明度的前景色叠加到背景色上，返回不透明的颜色
     */
    fun blend(fg: Int, bg: Int): Int {
        val a = Color.alpha(fg)
        val r = Color.red(fg)
        val g = Color.green(fg)
        val b = Color.blue(fg)
        val a2 = Color.alpha(bg)
        val r2 = Color.red(bg)
        val g2 = Color.green(bg)
        val b2 = Color.blue(bg)
        val resultAlpha = 255
        // Background alpha is ignored and division truncates. Example: 0x80FF0000 over white gives
        // red 128+127=255, green 0+127=127, so 0xFFFF7F7F.
        val resultRed = r * a / 255 + r2 * (255 - a) / 255
        val resultGreen = g * a / 255 + g2 * (255 - a) / 255
        val resultBlue = b * a / 255 + b2 * (255 - a) / 255
        return resultAlpha shl 24 or (resultRed shl 16) or (resultGreen shl 8) or resultBlue
    }

    /**
     * 按比例（0到1）在两个颜色之间插值
     */
    fun interpolateColor(fromColor: Int, toColor: Int, fraction: Float): Int {
        var color = fromColor
        var fraction = fraction
        // Clamps fraction to 0..1 so channels never leave 0..255.
        if (fraction > 1) fraction = 1f
        if (fraction < 0) fraction = 0f
        val alpha1 = Color.alpha(color)
        val alpha2 = Color.alpha(toColor)
        // toInt truncates; from 0 to 255 at 0.5 gives 127.
        val a = alpha1 + ((alpha2 - alpha1) * fraction).toInt()
        val red1 = Color.red(color)
        val red2 = Color.red(toColor)
        val r = red1 + ((red2 - red1) * fraction).toInt()
        val green1 = Color.green(color)
        val green2 = Color.green(toColor)
        val g = green1 + ((green2 - green1) * fraction).toInt()
        val blue1 = Color.blue(color)
        val blue2 = Color.blue(toColor)
        val b = blue1 + ((blue2 - blue1) * fraction).toInt()
        color = Color.argb(a, r, g, b)
        return color
    }

    /**
     * 是否是黑暗色
     *
     * @param color Int
     * @return Boolean
     */
    fun isDark(color: Int): Boolean {
        // Luma-weighted brightness on a 0..255 scale; anything up to 192 counts as dark, so
        // mid-grey is dark and white (255) is not. Alpha is ignored.
        return Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114 <= 192
    }

    /**
     * Return the color with specified alpha value.
     *
     * @param color    The color.
     * @param alpha    The alpha, in range 0 to 1.
     * @param override True to reset alpha, false to depend on the color's alpha and alphaValue.
     * @return the color with specified alpha value
     */
    fun withAlpha(color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float, override: Boolean = true): Int {
        // With override=false the new alpha scales the existing one: alpha 0x80 with 0.5 gives 64.
        // With override=true, 0.5 gives 127, e.g. 0xFF00FF00 becomes 0x7F00FF00.
        val base = if (!override) color shr 24 and 0xff else 255
        return color and 0x00ffffff or ((alpha * base).toInt() shl 24)
    }

}

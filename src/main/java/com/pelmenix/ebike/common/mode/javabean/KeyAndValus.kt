/*
 * Pairs an Int key with its label; showText gives the label a selection list displays.
 */
package com.pelmenix.ebike.common.mode.javabean

import com.pelmenix.ebike.common.dialog.IBaseSelectList

/**
 * 选择列表的一项：[key] 是值，[value] 是显示的文字
 */
data class KeyAndValus(val key: Int, val value: String) : IBaseSelectList {
    override fun showText(): CharSequence = value
}

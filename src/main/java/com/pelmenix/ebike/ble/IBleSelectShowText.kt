/*
 * Supplies the text a value shows in a selectable list.
 */
package com.pelmenix.ebike.ble

/**
 * 可选择列表中显示的文本
 */
interface IBleSelectShowText {
    fun showText(): String
}

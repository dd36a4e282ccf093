/*
 * Lets list items supply the text a selection dialog shows for them.
 */
package com.pelmenix.ebike.common.dialog

interface IBaseSelectList {
    /**
     * 显示的文字
     */
    fun showText(): CharSequence
}

/*
 * Declares MaterialDialog helpers for the negative and positive buttons, with the shared cancel
 * and OK strings as their default labels, plus a shortcut that adds only the cancel button and one
 * that tints all action buttons with the theme's primary color. Each helper returns the same
 * dialog, so the calls can be chained.
 */
package com.pelmenix.ebike.common.utils.extend

import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R

/**
 * 负面按钮
 */
fun MaterialDialog.negativeButton(@StringRes res: Int? = R.string.ui_page_tips_cancel, text: CharSequence? = null,
                                  click: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
    // The text and click arguments pass through unchanged, so text given here is handled by
    // MaterialDialog's own button code, not by this wrapper.
    return negativeButton(res, text, click)
}

/**
 * 正面按钮
 */
fun MaterialDialog.positiveButton(@StringRes res: Int? = R.string.ui_page_tips_ok, text: CharSequence? = null,
                                  click: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
    return positiveButton(res, text, click)
}

/**
 * The dialog's default buttons: the shared cancel button, which only closes it.
 */
fun MaterialDialog.setDefaults(): MaterialDialog = negativeButton(R.string.ui_page_tips_cancel)

/**
 * 所有按钮统一使用主题色
 */
fun MaterialDialog.btnAllColor(): MaterialDialog {
    // Loops over every WhichButton value, so buttons that were never set are recolored too, and
    // the color is read from resources for each one.
    WhichButton.values().forEach { getActionButton(it).updateTextColor(ResUtils.getColor(R.color.colorPrimary)) }
    return this
}

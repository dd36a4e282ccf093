/*
 * Describes a toast's view and placement; ToastUtils reads every property here on each show, and
 * the defaults centre the toast with no offset or margin.
 */
package com.welranor.utils.ui.modal.toast.config

import android.content.Context
import android.view.Gravity
import android.view.View

/**
 * How a toast looks and where it sits.
 */
interface IToastStyle<V : View> {
    fun createView(context: Context): V

    val gravity: Int
        get() = Gravity.CENTER

    val xOffset: Int
        get() = 0

    val yOffset: Int
        get() = 0

    val horizontalMargin: Int
        get() = 0

    val verticalMargin: Int
        get() = 0
}

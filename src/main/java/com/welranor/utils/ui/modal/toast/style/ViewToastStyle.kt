/*
 * Shows a caller-supplied view as a toast. createView returns that same view instance on every
 * call. Offset, gravity and margin values are copied from an optional fallback style. With no
 * fallback, each offset and margin is 0 and gravity is centered.
 */
package com.welranor.utils.ui.modal.toast.style

import android.content.Context
import android.view.Gravity
import android.view.View

import com.welranor.utils.ui.modal.toast.config.IToastStyle

/**
 * Toast 自定义样式
 */
open class ViewToastStyle(private val view: View, mStyle: IToastStyle<*>?) : IToastStyle<View> {

    /**
     * 备用样式，在View本身没有的情况下调用（没改Toast原先的样式）
     */
    private val fallbackStyle: IToastStyle<*>?

    init {
        this.fallbackStyle = mStyle
    }

    override val xOffset: Int
        get() = if (fallbackStyle == null) 0 else fallbackStyle.xOffset

    override fun createView(context: Context): View {
        return view
    }

    override val yOffset: Int
        get() = if (fallbackStyle == null) 0 else fallbackStyle.yOffset

    override val gravity: Int
        get() = if (fallbackStyle == null) Gravity.CENTER else fallbackStyle.gravity

    override val horizontalMargin: Int
        get() = if (fallbackStyle == null) 0 else fallbackStyle.horizontalMargin

    override val verticalMargin: Int
        get() = if (fallbackStyle == null) 0 else fallbackStyle.verticalMargin
}

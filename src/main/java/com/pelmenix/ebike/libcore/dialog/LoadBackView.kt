/*
 * Loading view that gives its base class a rounded, solid-filled GradientDrawable, built once per
 * view on first request.
 */
package com.pelmenix.ebike.libcore.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.welranor.customdialog.LoadView
import com.welranor.utils.other.DimensUtils

class LoadBackView(context: Context) : LoadView(context) {
    /**
     * JvmName renames this property's getter so it does not clash on the JVM with the
     * getBackgroundDrawable() override below.
     */
    @get:JvmName("backgroundShape")
    private val backgroundDrawable by lazy {
        GradientDrawable().apply {
            setColor(-0x67000000) //背景颜色
            cornerRadius = DimensUtils.dp2px(10).toFloat() //拐角弧度
        }
    }

    override fun getBackgroundDrawable(): GradientDrawable {
        return backgroundDrawable
    }
}

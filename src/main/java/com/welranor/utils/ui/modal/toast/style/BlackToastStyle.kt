/*
 * Builds the dark toast's message view entirely in code. createView creates a TextView, reads each
 * visual setting from a small protected hook, and then installs the rounded background from
 * createBackground. Only textColor and createBackground are open, so a subclass can change the
 * text color and the background, while gravity, size, padding, elevation and line limit stay
 * fixed. Colors come from ResUtils, so they follow the resources of the context that is passed in.
 */
package com.welranor.utils.ui.modal.toast.style

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.welranor.utils.R
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.modal.toast.config.IToastStyle
import com.welranor.utils.ui.resources.ResUtils

/**
 * Toast 黑色样式
 */
open class BlackToastStyle : IToastStyle<TextView> {

    /**
     * This is the one open text hook. The other protected hooks are final in Kotlin, so subclasses
     * cannot override them.
     */
    protected open fun textColor(context: Context): Int =
        ResUtils.getColor(context, R.color.toast_black_text_color)

    protected fun textGravity(context: Context): Int = Gravity.CENTER

    protected fun textSize(context: Context): Int = DimensUtils.sp2px(context, 14f)

    /**
     * Always returns 5, whatever the context, including null.
     */
    protected fun maxLines(context: Context?): Int = 5

    protected fun horizontalPadding(context: Context): Int = DimensUtils.dip2px(context, 24f)

    protected fun verticalPadding(context: Context): Int = DimensUtils.dip2px(context, 10f)


    /**
     * 设置 Z 轴阴影
     */
    protected fun elevation(context: Context): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        3f,
        context.resources.displayMetrics
    )


    override fun createView(context: Context): TextView {
        // 通过代码动态创建一个 TextView
        val textView = TextView(context)
        // Gives the view the platform's standard message id, so findViewById(android.R.id.message)
        // on it or a parent can reach it.
        textView.id = android.R.id.message
        // 设置文本居中
        textView.gravity = textGravity(context)
        textView.setTextColor(textColor(context))
        // The hook's result is applied as raw pixels, so textSize must already return pixels and
        // not an sp number.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize(context).toFloat())
        // 设置内间距
        val paddingHorizontal = horizontalPadding(context)
        val paddingVertical = verticalPadding(context)
        // Relative padding uses start and end, so the horizontal inset mirrors correctly in
        // right-to-left layouts.
        textView.setPaddingRelative(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )
        // Wrapping in both directions sizes the toast to the text plus padding, up to the 5-line
        // limit.
        textView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置背景
        textView.background = createBackground(context)
        // 设置 Z 轴阴影
        textView.z = elevation(context)
        // 设置最大行数
        textView.maxLines = maxLines(context)
        return textView
    }

    /**
     * 创建背景
     */
    protected open fun createBackground(context: Context): Drawable {
        // A filled rectangle in the background color resource, with 10 dp corners.
        val drawable = GradientDrawable()
        drawable.setColor(ResUtils.getColor(context, R.color.toast_black_bg_color))
        drawable.cornerRadius = DimensUtils.dip2px(context, 10f).toFloat()
        return drawable
    }
}

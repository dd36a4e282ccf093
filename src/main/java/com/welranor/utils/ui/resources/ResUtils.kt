/*
 * Looks up colors, dimensions, drawables and strings, from an explicit context or from the default
 * context and resources in AppUtils. Only string lookups pass through an optional global
 * interceptor that can replace the text for a given resource id.
 */
package com.welranor.utils.ui.resources

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.welranor.utils.AppUtils

/**
 * 功能介绍：获取资源的工具类
 */
object ResUtils {

    /**
     * Receives the resource id and the original text. If it returns null, the original text is
     * kept.
     */
    private var stringInterceptor: ((Int, CharSequence?) -> CharSequence?)? = null

    fun getColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(AppUtils.defaultContext, color)
    }

    fun getColor(context: Context, @ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }


    /**
     * 获取尺寸
     */
    fun getDimensionPixelSize(@DimenRes resId: Int): Int {
        // The dimension is taken from the default resources as a whole pixel size.
        return AppUtils.defaultResources.getDimensionPixelSize(resId)
    }


    /**
     * 得到一个图片
     */
    fun getDrawable(@DrawableRes drawable: Int): Drawable {
        return getDrawable(AppUtils.defaultContext, drawable)
    }

    /**
     * 得到一个图片
     */
    fun getDrawable(context: Context, @DrawableRes drawable: Int): Drawable {
        // The !! throws NullPointerException if no drawable comes back, rather than handing null
        // to the caller.
        return ContextCompat.getDrawable(context, drawable)!!
    }

    /**
     * 获取一个String的值
     *
     * @param id id
     * @return 字符串
     */
    fun getString(@StringRes id: Int): String {
        val def = AppUtils.defaultResources.getString(id)
        // Example: for an interceptor returning null, def comes back unchanged. A styled
        // CharSequence loses its spans through toString.
        return stringInterceptor?.invoke(id, def)?.toString() ?: def
    }

    /**
     * 获取一个String的值
     *
     * @param id id
     * @return 字符串
     */
    fun getString(context: Context, @StringRes id: Int): String {
        // Reads from the given context's resources, so that context's configuration applies.
        // Interception works as in the overload above.
        val def = context.resources.getString(id)
        return stringInterceptor?.invoke(id, def)?.toString() ?: def
    }

    /**
     * 设置字符串拦截器，可替换 getString 返回的文本
     */
    fun setStringInterceptor(stringInterceptor: ((Int, CharSequence?) -> CharSequence?)?) {
        // Passing null removes the interceptor.
        ResUtils.stringInterceptor = stringInterceptor
    }
}

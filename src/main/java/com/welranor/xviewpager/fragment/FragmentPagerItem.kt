/*
 * Describes one pager page: a route path, an arguments Bundle and a title, filled through chained
 * calls. create() resolves the path through ARouter into a new Fragment each time and hands it the
 * arguments. Items made by the Builder's d() keep a link back to it so ok() can continue the
 * chain; items from get() have none, and ok() throws for them.
 */
package com.welranor.xviewpager.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * ViewPager 的一页：按 ARouter 路径创建 Fragment，带上参数和标题
 */
class FragmentPagerItem internal constructor(
    val path: String,
    private val builder: FragmentPagerAdapter.Builder?,
) {
    /**
     * 传给 Fragment 的参数
     */
    val params = Bundle()

    /**
     * 页面标题
     */
    var pageTitle: CharSequence? = null
        private set

    /**
     * 加一个参数，支持基本类型、字符串、Serializable、Parcelable 和 Bundle
     */
    fun addParam(key: String, value: Any?): FragmentPagerItem {
        // Branch order matters. A String takes putString before the CharSequence branch, and a
        // Bundle takes putBundle before the Parcelable branch. An object that is both Parcelable
        // and Serializable is stored as Parcelable. A null value removes the key.
        when (value) {
            null -> params.remove(key)
            is Int -> params.putInt(key, value)
            is Long -> params.putLong(key, value)
            is Boolean -> params.putBoolean(key, value)
            is Float -> params.putFloat(key, value)
            is Double -> params.putDouble(key, value)
            is String -> params.putString(key, value)
            is CharSequence -> params.putCharSequence(key, value)
            is Bundle -> params.putBundle(key, value)
            is Parcelable -> params.putParcelable(key, value)
            is Serializable -> params.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported param type for $key: ${value.javaClass.name}")
        }
        return this
    }

    fun setTitle(title: CharSequence?): FragmentPagerItem {
        pageTitle = title
        return this
    }

    /**
     * 回到创建这一页的 Builder（由 [FragmentPagerAdapter.Builder.d] 创建的页）
     */
    fun ok(): FragmentPagerAdapter.Builder =
        builder ?: throw IllegalStateException("This item was not created by a Builder")

    /**
     * 按路径创建 Fragment，参数放进 arguments
     */
    fun create(): Fragment {
        // A missing route and a route that is not a Fragment both end in IllegalStateException.
        val fragment = ARouter.getInstance().build(path).with(params).navigation() as? Fragment
            ?: throw IllegalStateException("No fragment is registered for $path")
        // ARouter 1.5.2 hands the extras on only to platform and support-library fragments, not to androidx ones.
        fragment.arguments = params
        return fragment
    }

    companion object {
        @JvmStatic
        fun get(path: String): FragmentPagerItem = FragmentPagerItem(path, null)
    }
}

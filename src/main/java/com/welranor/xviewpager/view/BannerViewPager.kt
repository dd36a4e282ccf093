package com.welranor.xviewpager.view

import android.content.Context
import android.util.AttributeSet

/**
 * 图片浏览用的 ViewPager
 */
open class BannerViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : XViewPager(context, attrs)

package com.pelmenix.ebike.common.widget.other

import android.content.Context
import android.util.AttributeSet
import com.welranor.xrecycleview.RefreshLayout

/**
 * 应用页面使用的下拉刷新布局
 */
class AppRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RefreshLayout(context, attrs)

/*
 * Base for page-dot indicators laid out centered in a LinearLayout. Subclasses build one ImageView
 * per page in setupItems, from itemCount and the two drawables. They follow the pager through the
 * abstract scroll and selection callbacks.
 */
package com.welranor.xviewpager2.indicator

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * 轮播图的指示器：每页一个点，选中页用 [selectDraw]，其余用 [noSelectDraw]
 */
abstract class IBannerIndicator(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 每页的点
     */
    val indicatorViews: MutableList<ImageView> = mutableListOf()

    var selectDraw: Drawable? = null
    var noSelectDraw: Drawable? = null

    /**
     * 页数
     */
    var itemCount = 0

    /**
     * 点左右两边的间距（px）
     */
    var itemMargin = (3 * resources.displayMetrics.density).toInt()

    init {
        gravity = android.view.Gravity.CENTER
        // Runs inside this base constructor, before a subclass's own property initializers, so an
        // override must not rely on those properties.
        init(context, attrs)
    }

    /**
     * 构造时调用，子类在这里读属性、准备画笔
     */
    abstract fun init(context: Context?, attrs: AttributeSet?)

    abstract fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    abstract fun onPageSelected(selectIndex: Int)

    /**
     * 按 [itemCount] 重新生成点，selectIndex 为选中页
     */
    abstract fun setupItems(selectIndex: Int): IBannerIndicator?

    /**
     * 设置选中页的图，并重新生成点
     */
    open fun setSelectDraw(selectDraw: Drawable?, selectIndex: Int): IBannerIndicator? {
        this.selectDraw = selectDraw
        // The new drawable reaches the dots only through the subclass's setupItems rebuild.
        return setupItems(selectIndex)
    }
}

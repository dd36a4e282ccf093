/*
 * Shows one ImageView per item in this container and marks the current page by switching each
 * view's background between the selected and unselected drawables. setupItems rebuilds the
 * children and the indicatorViews list from itemCount and the starting index. onPageSelected then
 * repaints the backgrounds on each page change, while scroll offsets are ignored. onMeasure keeps
 * the offered width and makes the height tall enough for the drawables.
 */
package com.welranor.xviewpager2.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads

/**
 * 默认的指示器，多个View直接排列
 */
class DefaultIndicator @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IBannerIndicator(context!!, attrs, defStyleAttr) {

    override fun init(context: Context?, attrs: AttributeSet?) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }


    override fun onPageSelected(selectIndex: Int) {
        // If the index is at or past the list size, no view is marked and the loop gives every
        // view the unselected drawable.
        if (selectIndex < indicatorViews.size) indicatorViews[selectIndex].background = selectDraw
        for (index in indicatorViews.indices) {
            if (selectIndex != index) {
                indicatorViews[index].background = noSelectDraw
            }
        }
    }



    val itemViews: MutableMap<Int, View> = mutableMapOf()

    override fun setupItems(selectIndex: Int): DefaultIndicator {
        // Clearing the children and indicatorViews together keeps them in step, so entry i in the
        // list is child i.
        removeAllViews()
        indicatorViews.clear()
        if (itemCount == 0) return this
        // One LayoutParams object is shared by every item, so adjacent items end up 2 × itemMargin
        // apart.
        val margin = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        margin.setMargins(itemMargin, 0, itemMargin, 0)
        for (index in 0 until itemCount) {
            val item = ImageView(getContext())
            if (selectIndex == index) {
                item.background = selectDraw
            } else {
                item.background = noSelectDraw
            }

            indicatorViews.add(item)
            addView(item, margin)
        }
        return this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Calling super first makes getMeasuredHeight reflect the children. When noSelectDraw is
        // set, heights 8 and 12 with a measured height of 10 give 12; when it is null, only the
        // measured height counts.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 自己测量宽度
        val specSizeW = MeasureSpec.getSize(widthMeasureSpec)
        // 测量高度
        val specSizeH = (noSelectDraw?.intrinsicHeight?.coerceAtLeast(selectDraw?.intrinsicHeight ?: 0)
            ?: 0).coerceAtLeast(getMeasuredHeight())
        setMeasuredDimension(specSizeW, specSizeH)
    }
}

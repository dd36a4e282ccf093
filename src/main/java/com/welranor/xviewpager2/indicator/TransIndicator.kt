/*
 * Gives every item the unselected drawable as its background and paints the selected drawable once
 * on top, at a horizontal position indicatorX, so that it slides between items as the pager
 * scrolls. onLayout reads the first child's position and the gap to the second child to get
 * firstItemX, firstItemY and itemSpacing. onPageScrolled and onPageSelected update indicatorX or
 * selectedIndex and then invalidate, and dispatchDraw paints the overlay at indicatorX. Both
 * drawables must be set before measure, layout, scroll or draw, because those steps dereference
 * them with !!.
 */
package com.welranor.xviewpager2.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max

/**
 * 切换过渡效果的指示器
 */
class TransIndicator @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IBannerIndicator(context!!, attrs, defStyleAttr) {

    /**
     * 第一个Item的X坐标
     */
    private var firstItemX = 0

    /**
     * 第一个Item的Y坐标
     */
    private var firstItemY = 0

    /**
     * item之间的间距
     */
    private var itemSpacing = 0f

    /**
     * 选中指示器绘制的X坐标
     */
    private var indicatorX = 0f
    override fun init(context: Context?, attrs: AttributeSet?) {
        // Turning off clipping lets the overlay, which can be larger than an item, draw past the
        // children and the padding.
        clipChildren = false
        clipToPadding = false
        mPaint = Paint()
        mPaint!!.isAntiAlias = true
        mPaint!!.color = Color.RED
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Both branches shift left by half the width difference so that the selected drawable
        // lines up over an item. Scrolling forward from the last item sends the overlay back to
        // the first slot instead of moving it beyond the end.
        indicatorX = if (position == indicatorViews.size - 1 && positionOffset > 0) {
            // 最后一个并且手指按下滑动时
            firstItemX - abs(
                selectDraw!!.intrinsicWidth - noSelectDraw!!.intrinsicWidth
            ) / 2f
        } else {
            // With firstItemX 10, width difference 4, spacing 20, position 1 and offset 0.5: 10 −
            // 2 + 20 + 10 = 38.
            firstItemX - abs(
                selectDraw!!.intrinsicWidth - noSelectDraw!!.intrinsicWidth
            ) / 2f + (positionOffset * itemSpacing + position * itemSpacing)
        }
        invalidate()
    }

    override fun onPageSelected(selectIndex: Int) {
        // Only the value is stored here, and onLayout reads it. The on-screen position comes from
        // onPageScrolled.
        selectedIndex = selectIndex
        invalidate()
    }

    var mPaint: Paint? = null


    /**
     * 当前选中的item下标
     */
    private var selectedIndex = 0

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing the children first places the selected drawable above them.
        super.dispatchDraw(canvas)
        if (childCount > 0) {
            canvas.save()
            // The translation moves the drawable's origin to the slot. For example, firstItemY 4
            // with heights 12 and 8 gives y = 4 − 2 = 2. save and restore keep the translation
            // from carrying over to later drawing.
            canvas.translate(
                indicatorX, firstItemY - abs(
                    selectDraw!!.intrinsicHeight - noSelectDraw!!.intrinsicHeight
                ) / 2f
            )
            selectDraw!!.draw(canvas)
            canvas.restore()
        }
    }

    val itemViews: MutableMap<Int, View> = mutableMapOf()

    override fun setSelectDraw(selectDraw: Drawable?, selectIndex: Int): IBannerIndicator? {
        // Drawable.draw paints into the drawable's bounds, so without this setBounds call the
        // overlay in dispatchDraw would have an empty area.
        selectDraw!!.setBounds(0, 0, selectDraw.intrinsicWidth, selectDraw.intrinsicHeight)
        super.setSelectDraw(selectDraw, selectIndex)
        return this
    }

    override fun setupItems(selectIndex: Int): TransIndicator? {
        removeAllViews()
        indicatorViews.clear()
        if (itemCount == 0) return this
        selectedIndex = selectIndex
        val margin = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        margin.setMargins(itemMargin, 0, itemMargin, 0)
        for (index in 0 until itemCount) {
            val item = ImageView(getContext())
            // Every item gets the unselected background, and selection is shown only by the
            // overlay.
            item.background = noSelectDraw
            indicatorViews.add(item)
            addView(item, margin)
        }
        return this
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // After super has placed the children, their x values are final. For example, a first item
        // at x 10 and a second at x 30 give a spacing of 20.
        if (indicatorViews.size < 1) return
        val first = indicatorViews[0]
        // item相对父布局的坐标
        firstItemX = first.x.toInt()
        firstItemY = first.y.toInt()
        if (indicatorViews.size == 1) {
            itemSpacing = 0f
        } else {
            val second = indicatorViews[1]
            itemSpacing = second.x - firstItemX
        }
        // With firstItemX 10, widths 12 and 8, selectedIndex 2 and spacing 20, this gives 10 − 2 +
        // 40 = 48.
        indicatorX =
            firstItemX - abs(
                selectDraw!!.intrinsicWidth - noSelectDraw!!.intrinsicWidth
            ) / 2f + selectedIndex * itemSpacing
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 自己测量宽度
        val specSizeW = MeasureSpec.getSize(widthMeasureSpec)
        // 测量高度
        val specSizeH = max(noSelectDraw!!.intrinsicHeight, selectDraw!!.intrinsicHeight)
        setMeasuredDimension(
            specSizeW, max(measuredHeight, specSizeH)
        )
    }
}

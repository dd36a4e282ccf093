/*
 * Draws a line chart of riding-mode entries on fixed grid scales and lets the user tap or drag
 * their labels. Each onDraw pass first works out the origin, the margins and the pixels per unit
 * from yLevel, xLevel and the view size. It then draws the axes and one polyline per entry, and
 * records each label's bounds in touchRects. The gesture listener hit-tests those recorded bounds,
 * so taps and drags act on labels from the latest draw. Setting showData clears the bounds and
 * requests a redraw, which fills them again; a top-level extension maps assist levels to circled
 * digits.
 */
package com.pelmenix.ebike.common.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.ui.gesture.CustomGestureDetector
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors, so the view can be
 * created from code or inflated from XML.
 */
class RidingModeChartLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    /**
     * Appended to the label of any entry flagged isCurrent; it is lazy, so the string resource is
     * first read during drawing rather than at construction.
     */
    private val CURRENT_TEXT: String by lazy {
        ResUtils.getString(R.string.main_bike_setting_crm_chart_current)
    }
    /**
     * Both hold the span of the matching level list (max minus min) and are recomputed on every
     * onDraw; with the default lists maxY is 80 and maxX is 100.
     */
    var maxY = 0
    var maxX = 0
    /**
     * 原点X
     */
    var startX: Float = 0f

    /**
     * 顶部预留
     */
    var startY: Float = 0f
    /**
     * 底部Y
     */
    var bottomY: Float = 0f

    /**
     * 单个Y值占像素多少
     */
    var heightSpec: Float = 0f

    /**
     * 单个X值占像素多少
     */
    var widthSpec: Float = 0f


    /**
     * 单个Y值间隔 高度多少像素
     */
    var heightSpecSize: Float = 0f

    /**
     * 单个X值间隔 宽度多少像素
     */
    var widthSpecSize: Float = 0f


    // 屏幕中显示的 Y指示值
    var yLevel = (0..80).filter { it % 10 == 0 }

    // 屏幕中显示的 X指示值
    var xLevel = (0..100).filter { it % 20 == 0 }

    // 点击回调
    var onItemClick: ((Int, RmChartLineData) -> Unit)? = null

    //  点击移动回调
    var onItemMove: ((index: Int, data: RmChartLineData, dx: Float, dy: Float) -> Unit)? = null
    /**
     * Replacing the list drops the old label bounds, so a tap before the next draw finds nothing;
     * the redraw then rebuilds them.
     */
    var showData: List<RmChartLineData> = ArrayList()
        set(value) {
            field = value
            touchRects = LinkedHashMap()
            refreshView()
        }
    /**
     * Filled by drawLines with one rectangle per entry, keyed by the entry object; the gesture
     * handlers only read it.
     */
    var touchRects: MutableMap<RmChartLineData, RectF> = LinkedHashMap()
    val borderPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(R.color.gray_92)
            strokeWidth = 3f
            style = Paint.Style.STROKE
        }
    }

    /**
     * 虚线
     */
    val borderSmallPaint by lazy {
        Paint().apply {
            color = ResUtils.getColor(R.color.gray_99)
            isAntiAlias = true
            strokeWidth = 2f
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(DimensUtils.dp2pxFloat(3f), DimensUtils.dp2pxFloat(3f)), 0f)
        }
    }

    /**
     * 虚线
     */
    val xuxianEffects by lazy {
        DashPathEffect(floatArrayOf(DimensUtils.dp2pxFloat(4f), DimensUtils.dp2pxFloat(4f)), 0f)
    }

    // 指示值画笔
    val textLevelPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(R.color.gray_92)
            textSize = DimensUtils.dp2pxFloat(7f)
        }
    }
    // 线条画笔
    val lineMainPaint by lazy {
        Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = DimensUtils.dp2pxFloat(2f)
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
        }
    }
    // 文本画笔
    val textMainPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
            textSize = DimensUtils.dp2pxFloat(12f)
        }
    }
    // 路径
    val path by lazy {
        Path()
    }


    init {
        with(AppUtils) { initAppEditMode() }
        if (!isInEditMode) {
            isNestedScrollingEnabled = true
        }
    }


    /**
     * 画背景
     */
    private fun drawAxis(canvas: Canvas, width: Int, height: Int) {
        // yLevel 需要的最大宽度
        val yLevelWidth = measureText(yLevel.max().toString()).width()
        // 绘画 Y 轴文字和横坐标线
        yLevel.forEachIndexed { index, y ->
            // 起始点不用画
            if (index != 0) {
                // Each grid step is heightSpecSize above the last: if bottomY minus startY is
                // 400px and there are nine levels, each step is 50px, so the line for 10 sits 50px
                // above the X axis.
                var dy = bottomY - heightSpecSize * (index)
                // 画单独坐标线
                canvas.drawLine(startX, dy, width.toFloat(), dy, borderSmallPaint)
                // 计算文本宽度
                val rect = measureText(y.toString())
                // 绘制Y轴刻度  起始点X 要预留给当前yLevel最大文本的宽度
                canvas.drawText(
                    y.toString(), yLevelWidth - rect.width() + DimensUtils.dp2pxFloat(1f),
                    bottomY - heightSpecSize * index + rect.height() / 2f, textLevelPaint
                )
            }
        }
        // 绘制Y轴
        canvas.drawLine(startX, 0f, startX, bottomY, borderPaint)
        // 绘制x轴
        canvas.drawLine(startX, bottomY, width.toFloat(), bottomY, borderPaint)
        // 绘制 X 轴文字和竖坐标线
        xLevel.forEachIndexed { index, x ->
            val xS = x.toString()
            //对应间隔的X轴 坐标
            val dx = startX + (widthSpecSize * index)
            //X轴下方的刻度线
            canvas.drawLine(dx, bottomY, dx, bottomY + DimensUtils.dp2pxFloat(5f), borderPaint)

            // 计算文本宽度
            val rect = measureText(xS)
            //dx居中处理
            canvas.drawText(xS, dx - rect.width() / 2, height - rect.height() + DimensUtils.dp2pxFloat(1f), textLevelPaint)
        }
    }

    /**
     * 绘画折线图路径和文本
     */
    private fun drawLines(canvas: Canvas, width: Int, height: Int) {
        if (showData.isEmpty()) return
        var dy = 0f
        var dx = 0f
        // Lines and labels are bounded by the full view width, not the plot area, whose right
        // margin is also startX.
        val yAnd2 = width.toFloat()
        var b: String
        showData.forEachIndexed { index, rmChartLineData ->
            dx = startX + widthSpec * rmChartLineData.x
            dy = bottomY - heightSpec * (rmChartLineData.y)
            // lineMainPaint is shared by all entries, so its colour and dash effect are set on
            // every pass; without the null branch a dash set for a current entry would carry over
            // to the entries drawn after it.
            lineMainPaint.color = rmChartLineData.color
            b = rmChartLineData.label
            if (rmChartLineData.isCurrent) {
                b += CURRENT_TEXT
                lineMainPaint.pathEffect = xuxianEffects
            } else {
                lineMainPaint.pathEffect = null
            }
            // 绘制曲线路径
            path.reset()
            // 底部线条
            path.moveTo(startX, bottomY)
            // dx处的线条
            path.lineTo(dx, dy)
            // x轴最右边的线条
            path.lineTo(yAnd2, dy)
            // 绘制曲线
            canvas.drawPath(path, lineMainPaint)
            // 绘制文本
            textMainPaint.color = rmChartLineData.color
            // 先测量文本
            val rect = Rect()
            // Measured with the bold main paint, so the stored hit area matches the drawn label,
            // suffix included.
            textMainPaint.getTextBounds(b, 0, b.length, rect)
            // 偏移
            val yOffset = dy - DimensUtils.dp2pxFloat(4f)
            // 水平文字不超出屏幕
            val xOffset = if (dx + rect.width() >= yAnd2) {
                // A label that would pass the right edge is right-aligned 1dp inside the view
                // instead of starting at the point.
                width - rect.width() - DimensUtils.dp2pxFloat(1f)
            } else {
                dx
            }

            // 超出指定x值 以线条为基准
            val targetY = if (rmChartLineData.x >= maxX) {
                // At or past the end of the X scale, the label moves to where the segment from the
                // origin crosses x = maxX, by similar triangles: x 120, y 60 and maxX 100 give 50
                // units above the axis, then it is lifted by the text height.
                bottomY - heightSpec * (maxX * rmChartLineData.y * 1F / rmChartLineData.x) - rect.height()
            } else {
                yOffset
            }
            // 记录文字区域
            val touchRect = RectF()
            touchRect.left = xOffset
            touchRect.top = targetY - rect.height()
            touchRect.right = xOffset + rect.width()
            touchRect.bottom = targetY + DimensUtils.dp2pxFloat(4f)
            // The rectangle spans from the text top to 4dp below the baseline, and is what onDown
            // and taps test against.
            touchRects.put(rmChartLineData, touchRect)
            // 绘制文字
            canvas.drawText(b, xOffset, targetY, textMainPaint)
        }

    }

    /**
     * Uses the small level paint, so it fits the axis labels only, not the entry labels.
     */
    private fun measureText(str: String): Rect {
        return Rect().apply {
            textLevelPaint.getTextBounds(str, 0, str.length, this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The elvis fallbacks only apply to empty level lists.
        maxY = (yLevel.maxOrNull() ?: 1) - (yLevel.minOrNull() ?: 0)
        maxX = (xLevel.maxOrNull() ?: 1) - (xLevel.minOrNull() ?: 0)
        // 原点
        startX = measureText(yLevel.max().toString()).width().toFloat() + DimensUtils.dp2pxFloat(10f)
        // 原点上方留点空间
        startY = DimensUtils.dp2pxFloat(20f)
        // 底部预留
        bottomY = height - (measureText(xLevel.max().toString()).height() + DimensUtils.dp2pxFloat(15f))
        //高度间隔
        heightSpec = (bottomY - startY) / (maxY * 1f)
        //宽度间隔
        widthSpec = (width - startX * 2f) / (maxX * 1f)
        // Spacing per level step, as opposed to heightSpec per value unit: with nine Y levels this
        // is one eighth of the plot height, while heightSpec is one eightieth.
        heightSpecSize = (bottomY - startY) / (yLevel.size - 1)
        // The X plot width leaves startX free on both sides, so the last X tick sits startX from
        // the right edge.
        widthSpecSize = (width - startX * 2f) / (xLevel.size - 1)
        // 绘画边界还有X Y轴
        drawAxis(canvas, width, height)
        if (showData.isEmpty()) return
        // 绘制正常的线条
        drawLines(canvas, width, height)
    }

    /**
     * Holds the entry grabbed in onDown and its index, which later scroll events in the same
     * gesture reuse.
     */
    private val myOnGestureListener = object : CustomGestureDetector.AdapterOnGestureListener() {
        // 当前选中事件
        private var selected: RmChartLineData? = null
        // 当前选中的数据位置
        private var selectedIndex = 0

        // Returning true, together with stopping the parent from intercepting, keeps the rest of
        // this gesture's events in this view.
        override fun onDown(e: MotionEvent): Boolean {
            // 交给当前控件自己处理
            parent.requestDisallowInterceptTouchEvent(true)
            // Reversed so the entry drawn last, which is on top, wins when labels overlap; only
            // current entries can be grabbed for dragging.
            selected = showData.asReversed().firstOrNull {
                val rect = touchRects[it]
                rect != null && rect.contains(e.x, e.y) && it.isCurrent
            }
            selected?.apply {
                // Stored once here so onScroll2 can report the index without searching the list
                // again.
                selectedIndex = showData.indexOf(selected)
            }
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onLongPress(motionEvent: MotionEvent) {

        }

        override fun onScroll2(distanceX: Float, distanceY: Float, isFling: Boolean): Boolean {
            LogUtils.d("aaaaaaaaa ${selected == null}  dx = ${distanceX}," + "   dy = ${distanceY}")

            if (selected != null && onItemMove != null) {
                // Pixel distances become chart units by dividing by the per-unit sizes from the
                // last draw: with widthSpec 3px, a 30px distance becomes 10 X units; the X
                // distance is negated and the Y distance is not.
                onItemMove?.invoke(selectedIndex, selected!!, -distanceX / widthSpec, distanceY / heightSpec)
                return true
            }
            // Returning false when nothing is grabbed or no callback is set leaves the scroll
            // unconsumed.
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return false
        }

        override fun onSingleTapConfirmed2(e: MotionEvent) {
            // Non-current entries are preferred, so a tap where a label overlaps the current one
            // selects the other entry; the current entry is accepted only when no other label is
            // hit.
            var temp = showData.asReversed().firstOrNull {
                val rect = touchRects[it]
                rect != null && rect.contains(e.x, e.y) && !it.isCurrent
            }
            if (temp == null) {
                // 没有命中非当前项时，再查找所有项
                temp = showData.asReversed().firstOrNull {
                    val rect = touchRects[it]
                    rect != null && rect.contains(e.x, e.y)
                }
            }
            temp?.apply {
                onItemClick?.invoke(showData.indexOf(this), this)
            }
        }

    }
    /**
     * Created on first use, after the listener above is initialised.
     */
    private val gestureDetector by lazy {
        CustomGestureDetector(this, 0, false, myOnGestureListener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Every new touch starts a horizontal nested scroll before the event is dispatched
                // to the gesture handling.
                startNestedScroll(View.SCROLL_AXIS_HORIZONTAL)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // All touch handling is delegated, so the return value comes from the detector.
        return gestureDetector.handleTouchEvent(ev)
    }

    /**
     * Works from any thread: on the main thread it invalidates directly, otherwise it posts the
     * invalidate.
     */
    fun refreshView() {
        if (MainHandle.isMainThread()) {
            invalidate()
        } else {
            postInvalidate()
        }
    }
}

/**
 * Gives circled digits one to five for the five listed levels, and an empty string for any other
 * level.
 */
fun AssisLevel.numberText() = when (this) {
    AssisLevel.ECO -> "①"
    AssisLevel.ECO_PLUS -> "②"
    AssisLevel.TOUR -> "③"
    AssisLevel.TOUR_PLUS -> "④"
    AssisLevel.BOOST -> "⑤"
    else -> ""
}

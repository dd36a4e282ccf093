/*
 * Draws a horizontally scrolling time chart of one or two float series on a texture surface, with
 * a Y grid, Y labels and moving time labels along the X axis. setData stores the series, widens
 * the Y scale when values exceed it, and requests a redraw. drawFrame then keeps the newest
 * samples in view unless the user is scrolling, draws the axes, and draws the series clipped to
 * the plot area. The axes, the series and the scroll limits all use the same geometry: xStart,
 * yStart, yBottom and minWidthGap, which is one sample's width in pixels. The gesture listener
 * changes scrollOffset and decides whether the parent view may take over the touch, but touches
 * are only handled once there are at least maxListNum samples.
 */
package com.pelmenix.ebike.common.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.extend.e
import com.welranor.utils.ui.gesture.CustomGestureDetector
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.widget.BaseTextureView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ChartLineTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseTextureView(context, attrs, defStyleAttr) {

    /**
     * Pixels scrolled from the first sample, kept between 0 and maxScrollX by onScroll2.
     */
    private var scrollOffset = 0f // 水平滚动偏移量
    private var userScrolling = false
    private val myOnGestureListener = object : CustomGestureDetector.AdapterOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            // Marks the chart as scrolled by the user so drawFrame stops moving it to the newest
            // end, and keeps the parent from taking the gesture until onScroll2 decides.
            userScrolling = true
            parent.requestDisallowInterceptTouchEvent(true)
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onLongPress(motionEvent: MotionEvent) {

        }

        override fun onSingleTapConfirmed2(e: MotionEvent) {
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll2(distanceX: Float, distanceY: Float, isFling: Boolean): Boolean {
            var toEdge = false // 是否消费本次滑动
            // Total pixel width of the data minus the visible plot width. For example, 600 samples
            // at 2.13 px minus (1080 - 60) gives about 258 px of scroll range; a negative value
            // means everything fits and nothing scrolls.
            val maxScrollX = (data.size * minWidthGap) - (width - xStart)
            if (maxScrollX >= 0) {
                // Past either end, the offset is clamped and the parent may intercept again, so a
                // drag at the edge passes to the enclosing scroller; inside the range the chart
                // consumes the scroll.
                scrollOffset = if (scrollOffset + distanceX > maxScrollX) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    maxScrollX
                } else if (scrollOffset + distanceX < 0) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    0f
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                    toEdge = true
                    scrollOffset + distanceX
                }
                // userScrolling drops back to false once the right end is reached, so drawFrame() keeps
                // pinning later data to the newest samples.
                userScrolling = scrollOffset != maxScrollX
                this@ChartLineTextureView.redraw()
            } else {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            return toEdge
        }
    }


    var maxY = 0
    var minY = 0

    // region 滚动操作
    private val gestureDetector by lazy {
        // Created lazily on first touch, after the view is constructed.
        CustomGestureDetector(this, 1, listener = myOnGestureListener)
    }

    private val contentPath by lazy { Path() }
    private val linePath by lazy { Path() }

    /** 边框画笔 */
    val borderPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    }
    val borderSmallPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    }
    val textLevelPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    val mainPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    }
    val lineMainPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    }
    val lineMainPaint2: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    }
    /**
     * One colour feeds both the line paint and the fill paint, so mode 1 fills in the line colour;
     * mode 3 replaces the fill with a gradient shader when mainFillColors has at least two
     * colours.
     */
    var mainColor: Int = 0
        set(value) {
            field = value
            lineMainPaint.color = value
            mainPaint.color = value
        }
    var mainFillColors: IntArray = intArrayOf()
    var mainStrokeWidth = 0f
        set(value) {
            field = value
            lineMainPaint.strokeWidth = value
        }

    var mainColor2: Int = 0
        set(value) {
            field = value
            lineMainPaint2.color = value
        }
    var mainStrokeWidth2 = 0f
        set(value) {
            field = value
            lineMainPaint2.strokeWidth = value
        }

    var xFormat: (Long) -> String = { it.toString() }
    var xGapTime: Int = 2 //时间间隔多少s

    // 绘制方式
    // 1=阶梯填充
    // 2=阶梯线
    // 3=渐变填充
    var model = 1

    // Y轴刻度
    var yLevel: List<Int> = emptyList()
        set(value) {
            // Keeps maxY and minY in step with the scale; an empty list gives 1 and 0.
            field = value
            maxY = yLevel.maxOrNull() ?: 1
            minY = yLevel.minOrNull() ?: 0
        }
    // X轴分割线
    var xLevelSize = 3
    // X轴总时间 秒
    var xTimeAll = 900

    // Y数据
    private var data = mutableListOf<Float>()
    /**
     * The optional second series is drawn with the same indices and scale as data, up to its own
     * length.
     */
    private var data2 = mutableListOf<Float>()
    /**
     * Number of samples that fill one screen, for example 900 / 2 = 450; touches are ignored until
     * data reaches this count.
     */
    private val maxListNum: Int get() = xTimeAll / xGapTime


    // Y轴左边起始坐标
    val xStart: Int
        get() = measureText(
            yLevel.getOrNull(0)?.toString() ?: ""
        ).width() + DimensUtils.dp2px(15)

    // X轴顶部起始坐标
    val yStart: Int
        get() = DimensUtils.dp2px(10)

    // X轴底部起始坐标
    val yBottom: Int
        get() = measureText(xFormat(0)).height() + DimensUtils.dp2px(20)

    // 单个间隙说最小宽度
    val minWidthGap: Float
        get() = (width - xStart * 2f) / (xTimeAll / (xGapTime * 1f))

    init {
        // Builds 0, 20, 40, 60, 80, 100 and reverses it, so the list runs from top to bottom and
        // the setter sets maxY = 100 and minY = 0.
        yLevel = listOf<Int>().run {
            val list = mutableListOf<Int>()
            for (i in 0..100) {
                if (i % 20 == 0) {
                    list.add(i)
                }
            }
            list
        }.reversed()
        with(AppUtils) { initAppEditMode() }
        mainColor = ResUtils.getColor(R.color.colorPrimary)
        mainColor2 = ResUtils.getColor(R.color.colorPrimary)
        mainStrokeWidth = DimensUtils.dp2pxFloat(1f)
        mainStrokeWidth2 = DimensUtils.dp2pxFloat(1f)
        // Only enables nested scrolling; dispatchTouchEvent starts it on each down event.
        isNestedScrollingEnabled = true

        // region 生命周期监听
        e {
            it.lifecycle.addObserver(ChartLineTextureViewObserver(this@ChartLineTextureView))
        }
        // endregion

        if (isInEditMode) {
            // Sample data 0..50 so the layout preview shows a curve.
            data = mutableListOf<Float>().apply {
                for (i in 0..50) {
                    add(i.toFloat())
                }
            }
        }
    }

    /**
     * 绘制坐标轴
     */
    private fun Canvas.drawAxes(measuredWidth: Int, measuredHeight: Int) {
        val xSpac = xStart
        val ySpac = yStart
        val n = measuredHeight - yBottom
        // Pixel spacing between Y labels; yLevel.size - 1 gaps span from yStart to the X axis line
        // at n.
        val level = ((n - yStart) / (yLevel.size - 1))
        val xWidth = (measuredWidth - (xSpac * 2)) / xLevelSize

        val newlist = yLevel.toList()
        for (index in newlist.indices) {
            // Y轴横线
            if (index < newlist.size - 1 && newlist.getOrNull(index) != null) {
                val y = index * level + ySpac
                drawLine(xSpac.toFloat(), y.toFloat(), measuredWidth.toFloat(), y.toFloat(), borderSmallPaint)
            }

            // Y轴Size
            val textRect = measureText(newlist[index].toString())
            drawText(
                newlist[index].toString(),
                (xSpac - textRect.width() - xSpac * 0.2f),
                (index * level + ySpac + textRect.height() / 2f),
                textLevelPaint
            )
        }
        drawLine(xSpac.toFloat(), n.toFloat(), measuredWidth.toFloat(), n.toFloat(), borderPaint)
        save()
        // The clip starts 15dp left of xStart so the first time label, centred on xStart, is not
        // cut off.
        clipRect(Rect(xStart - DimensUtils.dp2px(15), measuredHeight - yBottom, measuredWidth, measuredHeight))
        // X轴
        val gapTime = xTimeAll / xLevelSize
        // 滚动偏移量 → 对应时间轴偏移
        val offset = scrollOffset
        val textDuration = xTimeAll / xLevelSize // 每段时间（秒）
        // Breaks the scroll into whole label segments and a remainder. With xWidth 320 and offset
        // 700, the ticks shift left by 60 px and counting starts at 2 segments, which is 2 * 300 =
        // 600s.
        val xOffset = -(offset.toInt() % xWidth)
        val baseTime = ((offset.toInt() / xWidth).toInt()) * gapTime

        // 绘制刻度文字（向左/右滑动时刻度也会移动）
        for (a in 0..xLevelSize + 1) {
            val time = baseTime + a * textDuration
            val label = xFormat(time.toLong())
            val x = xSpac + xOffset + a * xWidth
            // Ticks left of the plot are skipped, but their labels are still drawn inside the
            // clip.
            if (x >= xSpac) { // 只绘制在 xStart 右侧的刻度
                drawLine(x.toFloat(), n.toFloat(), x.toFloat(), (n + DimensUtils.dp2px(5)).toFloat(), borderPaint)
            }
            // X轴Size
            val textRect = measureText(label)
            drawText(
                label, (x - textRect.width() / 2).toFloat(),
                (textRect.height() + n + DimensUtils.dp2px(10)).toFloat(), textLevelPaint
            )
        }
        restore()
    }

    private fun Canvas.drawLines(measuredWidth: Int, measuredHeight: Int) {
        if (data.isEmpty()) {
            return
        }
        val minWidthGap = minWidthGap
        val xStart = xStart
        val xEnd = xStart
        val yStart = yStart
        val yBottom = measuredHeight - yBottom
        val yRange = yBottom - yStart
        val yDataMax = (maxY - minY) * 1f
        // Pixels per data unit; values are measured from minY.
        val yScaleSpac = yRange / yDataMax
        val maxVisibleItems = ((measuredWidth - xEnd) / (minWidthGap * 1f)).toInt()
        // First sample in view; xOffset puts it at xStart minus the part that has scrolled past.
        val startIndex = (scrollOffset.toInt() / minWidthGap).toInt()
        val endIndex = startIndex + maxVisibleItems
        val xOffset = xStart - (scrollOffset.toInt() % minWidthGap)

        drawSeries(
            startIndex, endIndex, yBottom, xStart, this, yScaleSpac, xOffset.toFloat(),
            minWidthGap.toFloat(), data, lineMainPaint
        )
        if (data2.isNotEmpty()) {
            drawSeries(
                startIndex, endIndex, yBottom, xStart, this, yScaleSpac, xOffset.toFloat(),
                minWidthGap.toFloat(), data2, lineMainPaint2
            )
        }
    }


    /**
     * 绘制曲线图
     */
    private fun Canvas.drawContent(measuredWidth: Int, measuredHeight: Int) {
        save()
        // Clips to the plot area so scrolled samples and fills do not spill onto the Y labels or
        // the X label row.
        clipRect(Rect(xStart, 0, measuredWidth, measuredHeight - yBottom))
        drawLines(measuredWidth, measuredHeight)
        restore()
    }

    private fun drawSeries(
        startIndex: Int,
        endIndex: Int,
        yBottom: Int,
        xStart: Int,
        canvas: Canvas,
        yScaleSpac: Float,
        xOffset: Float,
        minWidthGap: Float,
        data: MutableList<Float>,
        paint: Paint,
    ) {
        contentPath.reset()
        linePath.reset()
        var lastX = 0f
        var lastY = 0f
        val yBottomF = yBottom.toFloat()
        var maxya = 0f
        (startIndex..(min(endIndex, data.size - 1))).forEachIndexed { i, dataIndex ->
            val ya = data[dataIndex]
            // Values below minY are drawn on the baseline; maxya is the highest visible value,
            // used later for the gradient.
            val ya2 = max(0f, ya - minY)
            maxya = max(maxya, ya2)
            val y = yBottomF - (ya2 * yScaleSpac)
            val x = xOffset + i * minWidthGap
            when (model) {
                // 阶梯线
                2 -> {
                    if (i == 0) {
                        contentPath.moveTo(x, y)
                    } else {
                        // The step modes draw a horizontal run at the previous height before the
                        // vertical jump, so each value holds until the next sample.
                        contentPath.lineTo(x, lastY)
                    }
                    contentPath.lineTo(x, y)
                }

                // 渐变填充
                3 -> {
                    if (i == 0) {
                        contentPath.moveTo(x, y)
                    } else {
                        contentPath.lineTo(x, y)
                    }
                }

                // 阶梯填充
                1 -> {
                    if (i == 0) {
                        // The fill mode starts at the bottom left, so the first segment is a rise
                        // from the baseline.
                        contentPath.moveTo(xOffset, yBottomF)
                    } else {
                        contentPath.lineTo(x, lastY)
                    }
                    contentPath.lineTo(x, y)
                }
            }
            lastX = x
            lastY = y
        }
        when (model) {
            2 -> {
                canvas.drawPath(contentPath, paint)
            }

            3 -> {
                // The open curve is copied before the path is closed, so the stroked line never
                // includes the baseline or the closing edges.
                linePath.addPath(contentPath)
                contentPath.lineTo(lastX, yBottomF)
                contentPath.lineTo(xStart.toFloat(), yBottomF)
                contentPath.close()

                //渐变填充
                if (mainFillColors.size >= 2) {
                    // The gradient runs vertically from the highest visible point down to the
                    // baseline; with fewer than two colours, the paint's current shader and colour
                    // are used.
                    mainPaint.shader = LinearGradient(
                        0f,
                        yBottomF - (yScaleSpac * maxya),
                        0f,
                        yBottomF,
                        mainFillColors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
                canvas.drawPath(contentPath, mainPaint)
                canvas.drawPath(linePath, paint)
            }

            1 -> {
                //第一个点从表格底部开始
                linePath.addPath(contentPath)
                contentPath.lineTo(lastX, yBottomF)
                contentPath.lineTo(xStart.toFloat(), yBottomF)
                contentPath.close()
                canvas.drawPath(contentPath, mainPaint)
                canvas.drawPath(linePath, paint)
            }
        }
    }

    /**
     * 测量文字宽高
     */
    private fun measureText(str: String) = Rect().apply {
        // Fills the new Rect with the text bounds under textLevelPaint, so label sizes change with
        // that paint's text size.
        textLevelPaint.getTextBounds(str, 0, str.length, this)
    }


    /**
     * 传入数据，更新视图
     */
    fun setData(data: List<Float>, data2: List<Float>? = null) {
        this.data = data.toMutableList()
        if (!data2.isNullOrEmpty()) {
            // A size mismatch is only logged; each series is still drawn up to its own length.
            if (data.size != data2.size) {
                LogUtils.d("表格两个数据不一致 data.size = ${data.size} , data2.size = ${data2.size} ")
            }
            this.data2 = data2.toMutableList()
        } else {
            this.data2.clear()
        }
        // Only the first series can widen the Y scale.
        updateYLevels(this.data)
        LogUtils.d("setData $data")
        if (!data2.isNullOrEmpty()) {
            LogUtils.d("setData $data2")
        }
        redraw()
    }

    fun setMainColorAndFills(mainLineColor: Int, fillColors: IntArray) {
        this.mainColor = mainLineColor
        this.mainFillColors = fillColors
    }

    fun updateYLevels(data: List<Float>) {
        if (data.isEmpty()) {
            return
        }
        // 更新y坐标
        val dataMax = data.maxOrNull() ?: 0f

        // 比较当前项最新的yLevel
        var levelMaxData = yLevel.first()
        for (y in yLevel) {
            if (levelMaxData < y) {
                levelMaxData = y
            }
        }
        // The scale only grows, and only while its top is at most 1000.
        if (levelMaxData < dataMax && levelMaxData <= 1000) {
            var minLevel = yLevel.first()
            for (y in yLevel) {
                if (minLevel > y) {
                    minLevel = y
                }
            }
            // Raises the top by a tenth of the current span, at least 1, until it covers dataMax
            // or reaches 1000. For example, with span 0..100 and dataMax 130: 110, 120, 130.
            while (levelMaxData < dataMax) {
                levelMaxData =
                    levelMaxData + max(1, (levelMaxData - minLevel) / 10)
                if (levelMaxData >= 1000) {
                    break
                }
            }
            setYLevel(minLevel..levelMaxData)
        }
    }


    private fun setYLevel(intRange: IntProgression) {
        val s =
            ((intRange.last - intRange.first) / (yLevel.size - 1f) + 1).roundToInt()
        val mYLevel = mutableListOf<Int>()
        for (i in yLevel.indices) {
            mYLevel.add(intRange.first + s * i)
        }
        mYLevel.reverse()
        yLevel = mYLevel
    }

    override fun drawFrame(canvas: Canvas) {
        // data的最大scroll
        val maxScrollX = (data.size * minWidthGap) - (width - xStart)
        // 回到尽头
        if (!userScrolling && maxScrollX >= 0f) {
            // Unless the user has scrolled away, each frame pins the view to the newest samples,
            // so new data appears at the right.
            scrollOffset = maxScrollX
        }
        canvas.drawAxes(width, height)
        // The axes are drawn even with no data, so an empty chart still shows its grid.
        if (data.size == 0) {
            return
        }
        canvas.drawContent(width, height)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            startNestedScroll(View.SCROLL_AXIS_HORIZONTAL)
        }
        // 数据过短，不处理
        if (data.size < maxListNum) {
            return false
        }
        // The view's own dispatch is tried first; the gesture detector sees the event only when
        // the superclass returned false.
        return super.dispatchTouchEvent(ev) || gestureDetector.handleTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 数据过短，不处理
        if (data.size < maxListNum) {
            return false
        }
        return gestureDetector.handleTouchEvent(event)
    }
}

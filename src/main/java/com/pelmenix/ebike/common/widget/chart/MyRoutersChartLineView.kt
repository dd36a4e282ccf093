/*
 * Draws a line chart of a list of values. The y axis uses a fixed number of evenly spaced labelled
 * grid levels, and the x axis has a fixed count of time ticks spread over xTimeAll seconds.
 * Assigning showData first rescales yLevel through updateYRange and setYLevel. The yLevel setter
 * then refreshes maxY and minY, and a redraw is posted. Each onDraw works out the content-area
 * edges and the pixel-per-unit factors from the current size and levels. drawAxes and drawDataLine
 * read those shared fields, so they are only valid once onDraw has set them.
 */
package com.pelmenix.ebike.common.widget.chart

import com.welranor.utils.other.dateFormatSeconds
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class MyRoutersChartLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * 内容区左上角的点
     */
    var startX = 0f
    var startY = 0f
    /**
     * Pixel y of the x axis, set in onDraw so the x labels fit below it; data value minY lands
     * here.
     */
    var bottomY = 0f

    /**
     * 设置高度 和 宽度的级别
     */
    var heightSpec = 0f
    /**
     * heightSpec is pixels per data unit on y, and widthSpec is pixels between consecutive data
     * points; both are recomputed on every onDraw.
     */
    var widthSpec = 0f

    /**
     * 设置高度 和 宽度的级别尺寸
     */
    var heightSpecSize = 0f
    /**
     * heightSpecSize is pixels between y grid levels, and widthSpecSize is pixels between x ticks.
     */
    var widthSpecSize = 0f
    private val path: Path by lazy { Path() }
    private val linePath: Path by lazy { Path() }

    /**
     * 边框画笔，X轴Y轴
     */
    val borderPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(R.color.gray_92)
            strokeWidth = 3f
            style = Paint.Style.STROKE
        }
    }

    /**
     * 边框画笔，x轴平行线
     */
    val borderSmallPaint by lazy {
        Paint().apply {
            color = ResUtils.getColor(R.color.gray_aa)
            isAntiAlias = true
        }
    }

    /**
     * 折线边框画笔
     */
    val lineMainPaint by lazy {
        Paint().apply {
            color = Color.RED
            style = Paint.Style.STROKE
            strokeWidth = DimensUtils.dp2pxFloat(1f)
            // 框连接处更圆滑
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
        }
    }

    /**
     * Y轴，X轴文字画笔
     */
    val textLevelPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(R.color.gray_92)
            textSize = DimensUtils.dp2pxFloat(7f)
        }
    }

    /**
     * 数据笔，就是填充折线以下的区域
     */
    val mainPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = DimensUtils.dp2pxFloat(2f)
            isAntiAlias = true
        }
    }

    /**
     * 填充色
     */
    var mainFillColors: IntArray = intArrayOf()


    /**
     * y轴
     */
    var yLevel: List<Int> = listOf()
        set(value) {
            field = value
            // An empty level list falls back to a 0..1 range, so maxY - minY is not zero in that
            // case.
            maxY = value.maxOrNull() ?: 1
            minY = value.minOrNull() ?: 0
        }

    /**
     * x轴分几个级别
     */
    var xLevelSize: Int = 6

    /**
     * X轴总时长
     */
    var xTimeAll = 900


    /**
     * x轴格式化
     * 参数是时间
     */
    var xFormat: (yTime: Long) -> String = {
        it.toInt().dateFormatSeconds()
    }

    /**
     * 要展示的数据
     */
    var showData: List<Float> = listOf()
        set(value) {
            field = value
            // The levels are rescaled before the redraw is posted, so the next onDraw already sees
            // the new maxY.
            updateYRange(value)
            postInvalidate()
        }
    /**
     * The highest and lowest y levels; the data is plotted relative to minY, with maxY at startY.
     */
    var maxY = 0
    var minY = 0
    private var backgroundDrawable: Drawable? = null

    init {
        with(AppUtils) { initAppEditMode() }
        // Default levels are 0, 10, …, 80, which is nine entries; later rescaling keeps this
        // count.
        val dataY = mutableListOf<Int>().apply {
            for (i in 0..80) {
                if (i % 10 == 0) {
                    add(i)
                }
            }
        }
        yLevel = dataY
        if (!isInEditMode) {
            //我要处理滚动
            isNestedScrollingEnabled = true
        } else {
            // Sample colours and data only for the layout preview.
            setLineColors(
                ResUtils.getColor(R.color.color_FFB93941),
                intArrayOf(
                    ResUtils.getColor(R.color.color_AAB93941),
                    ResUtils.getColor(R.color.color_AAD19A09)
                )
            )
            showData = (0..50).map {
                it.toFloat()
            }.toMutableList()
        }
    }

    /**
     * 画坐标系
     */
    private fun drawAxes(canvas: Canvas, width: Int, height: Int) {
        // The widest level is used to right-align every y label against the same edge.
        val maxYWidth = getTextBounds(yLevel.max().toString()).width()
        // 画Y轴刻度
        yLevel.forEachIndexed { index, y ->
            val y1 = bottomY - heightSpecSize * index
            // Level i sits i steps of heightSpecSize above the axis, so the last level reaches
            // startY.
            canvas.drawLine(
                startX,
                y1,
                width.toFloat(),
                y1,
                borderSmallPaint
            )
            val bounds = getTextBounds(y.toString())
            // The label is right-aligned to maxYWidth plus 1dp and shifted down by half its height
            // to centre it on the grid line.
            canvas.drawText(
                y.toString(),
                maxYWidth - bounds.width().toFloat() + DimensUtils.dp2px(1),
                bottomY - index * heightSpecSize + bounds.height() / 2f,
                textLevelPaint
            )
        }
        //画X轴
        canvas.drawLine(
            startX,
            bottomY,
            width.toFloat(),
            bottomY,
            borderPaint
        )

        //画X轴刻度
        val maxX = width.toFloat() - borderPaint.strokeWidth
        repeat(xLevelSize) {
            // Seconds per tick. With the defaults this is 900 / 5 = 180, giving labels for 0, 180,
            // …, 900.
            val yTimePer = xTimeAll / (xLevelSize - 1).toFloat()
            val yTimeStr = xFormat((yTimePer * it).toLong())
            val x1 = startX + it * widthSpecSize
            // The last tick falls at the full width, so it is pulled back by the stroke width to
            // stay visible.
            val xx = min(maxX, x1)
            canvas.drawLine(
                xx,
                bottomY,
                xx,
                bottomY + DimensUtils.dp2px(5),
                borderPaint
            )
            //画刻度数值
            val bounds = getTextBounds(yTimeStr)
            // A label whose right half would pass maxX is shifted left so its right edge stops at
            // maxX; the others stay centred on the tick.
            val xxx = if (bounds.width() / 2 + x1 > maxX)
                (maxX - bounds.width() / 2)
            else x1
            canvas.drawText(
                yTimeStr,
                xxx - bounds.width() / 2,
                height.toFloat() - bounds.height() + DimensUtils.dp2px(1),
                textLevelPaint
            )
        }
    }

    /**
     * 绘制数据线
     */
    private fun drawDataLine(canvas: Canvas, width: Int, height: Int) {
        // onDraw already returns early on empty data; this guard keeps the method safe on its own.
        if (showData.isEmpty()) return
        path.reset()
        linePath.reset()
        var maxY = 0f
        showData.forEachIndexed { it, y ->
            val yrate = max(0f, (y - minY))
            maxY = max(maxY, yrate)
            val x = startX + widthSpec * it
            val y2 = bottomY - heightSpec * yrate
            if (it == 0) {
                path.moveTo(x, y2)
                linePath.moveTo(x, y2)
            } else {
                path.lineTo(x, y2)
                linePath.lineTo(x, y2)
            }
            // Only the fill path is closed down to the axis and back to startX. linePath stays
            // open, so the stroke does not trace the bottom edge.
            if (it == showData.size - 1) {
                path.lineTo(x, bottomY)
                path.lineTo(startX, bottomY)
                path.close()
            }
        }
        //设置渐变色
        if (mainFillColors.size >= 2) {
            // The gradient spans from the tallest point down to the axis. LinearGradient with a
            // colour array needs at least two colours.
            mainPaint.shader = LinearGradient(
                0f,
                bottomY - heightSpec * (maxY),
                0f,
                bottomY,
                mainFillColors, null,
                Shader.TileMode.CLAMP
            )
        }
        // The fill is drawn first so the line stroke stays on top of it.
        canvas.drawPath(path, mainPaint)
        canvas.drawPath(linePath, lineMainPaint)
    }

    private fun getTextBounds(text: String): Rect {
        val rect = Rect()
        textLevelPaint.getTextBounds(text, 0, text.length, rect)
        return rect
    }

    /**
     * 动态的更新y轴
     */
    fun updateYRange(events: List<Float>) {
        if (events.isEmpty()) {
            return
        }
        val eventMax = events.maxOrNull() ?: 0f
        if (eventMax > 0) {
            // The smallest current level stays as the lower bound, so rescaling only moves the
            // top.
            var yLevelMin = yLevel.first()
            yLevel.forEach {
                if (yLevelMin > it) {
                    yLevelMin = it
                }
            }
            // Headroom of 10% over the data maximum, and at least 10 units. For a data maximum of
            // 50 this gives max(0 + 10, 55) = 55.
            val yLevelMax = max(yLevelMin + 10, (eventMax * 1.1f).toInt())
            setYLevel(yLevelMin..yLevelMax)
        }
    }

    /**
     * 设置yLevel范围
     */
    private fun setYLevel(yLevel: IntProgression) {
        // The range is split over the existing level count. For 0..55 with nine levels this is 55
        // / 8 = 6.875.
        val offer = (yLevel.last - yLevel.first) / (this.yLevel.size - 1f)
        // Adding 1 before rounding gives a step of at least offer + 0.5, so the top level never
        // falls below the requested last value. 6.875 gives 8, so the levels become 0, 8, …, 64.
        var offerInt = (offer + 1).roundToInt()
        // Assigning through the setter also refreshes maxY and minY from the new levels.
        this.yLevel = this.yLevel.mapIndexed { index, _ ->
            yLevel.first + index * offerInt
        }
    }

    /**
     * 设置线的颜色
     */
    fun setLineColors(mainLineColor: Int, fillColors: IntArray) {
        lineMainPaint.color = mainLineColor
        mainFillColors = fillColors
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        LogUtils.d("表格开始绘制 ${hashCode()}")
        //X轴起点,留出 y轴文字的距离
        startX = getTextBounds(yLevel.max().toString()).width().toFloat() + DimensUtils.dp2px(10)
        //y轴起点位置
        startY = DimensUtils.dp2pxFloat(20f)
        //Y轴底部,留出 x轴文字的距离
        bottomY =
            (height - (getTextBounds(xFormat(0)).height() + DimensUtils.dp2px(15))).toFloat()
        // A data value equal to maxY maps to startY, because the top grid level equals maxY.
        heightSpec = (bottomY - startY) / ((maxY - minY) * 1f)
        // With a single point the divisor is held at 1, and that point is drawn at startX.
        widthSpec = (width - startX) / (max(1, (showData.size - 1)) * 1f)
        // Grid levels are spaced evenly over the same height, so they line up with heightSpec only
        // when the levels are evenly spaced.
        heightSpecSize = (bottomY - startY) / (yLevel.size - 1)
        widthSpecSize = (width - startX) / (xLevelSize - 1).toFloat()
        //画坐标系
        drawAxes(canvas, width, height)
        // The axes are always drawn; the data line is skipped when there is nothing to plot.
        if (showData.isEmpty()) {
            return
        }
        drawDataLine(canvas, width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The kept background is resized to the whole view whenever the view size changes.
        backgroundDrawable?.setBounds(0, 0, width, height)
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        this.backgroundDrawable = background
        // Before the first layout the size is zero, so the bounds are left for onSizeChanged to
        // set.
        if (width > 0 || height > 0) {
            backgroundDrawable?.setBounds(0, 0, width, height)
        }
    }
}

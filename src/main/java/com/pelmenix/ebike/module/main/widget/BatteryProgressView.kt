/*
 * Draws a battery-shaped progress bar: a rounded body with a terminal cap, a fill whose width is
 * the progress percentage of the view width, and centred text that shows either the formatted
 * percentage or a non-numeric status string. The progress string is the shared state. Its setter
 * caps numbers at 100 and redraws, and the derived flags isNonNumeric and isLowBattery pick the
 * colours during onDraw. Drawing uses two offscreen layers with an SRC_IN transfer mode, so the
 * fill is clipped to the battery outline and the part of the text under the fill turns white.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

/**
 * **描述:** 电量进度条
 */
class BatteryProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    /**
     * 正极高度，为0时在绘制时取高度的一半
     */
    var zhengHeight : Float = 0f

    /**
     * 正极宽度，为0时在绘制时取宽度的3%
     */
    var zhengWidth : Float = 0f

    val textPaint : Paint by lazy {
        val textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.color = ResUtils.getColor(R.color.black_33)
        textPaint.textSize = DimensUtils.dp2px(14).toFloat()
        textPaint.style = Paint.Style.FILL
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.strokeWidth = 10f
        textPaint
    }
    val progressPaint : Paint by lazy {
        val progressPaint = Paint()
        progressPaint.isAntiAlias = true
        progressPaint.color = 0xffff9500.toInt()
        progressPaint.style = Paint.Style.FILL
        progressPaint
    }

    /**
     * Non-numeric progress, such as a status string, reads as 0 here.
     */
    val progressInt : Int
        /**
         * 获取进度的Int值
         */
        get() = progress.toIntOrNull() ?: 0
    /**
     * 获取充电的图片
     */
    val leidianDrawable: Drawable by lazy {
        val drawable = ResUtils.getDrawable(R.drawable.main_ic_leidian)
        // These bounds fix the drawn size at 8 by 15 dp, while onDraw positions the icon by its
        // intrinsic size.
        drawable.setBounds(0, 0, DimensUtils.dp2px(8), DimensUtils.dp2px(15))
        drawable
    }

    var xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    /**
     * 格式字符
     */
    private var numberFormat = "%s%%"
    /**
     * 是否充电
     */
    private var charging : Boolean = false
    /**
     * 进度字符串 可以是百分比数 也可以是非数字的状态字符串
     */
    var progress : String = ""
        set(value) {
            // Integer input is capped only from above, so "150" becomes "100". Values such as "-5"
            // and "007" are rewritten through toString as "-5" and "7", and any other string is
            // kept as given.
            val newValue = if (value.toIntOrNull() != null) {
                Math.min(100, value.toIntOrNull() ?: 0).toString()
            } else {
                value
            }
            // A redraw is requested only when the stored string actually changes.
            if (newValue != field) {
                field = newValue
                invalidate()
            }
        }

    /**
     * 是不是低电量
     */
    private val isLowBattery : Boolean get() = !isNonNumeric  && progressInt <= 20

    /**
     * 是不是非数字的字符串
     * ，用于 离线，无效，等
     */
    val isNonNumeric : Boolean get() = progress.toIntOrNull() == null


    init {
        with(AppUtils) { initAppEditMode() }
        if (!isInEditMode) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.BatteryProgressView)

        // A zero width here is replaced by 3% of the view width on the first draw.
        zhengWidth = array.getDimensionPixelSize(R.styleable.BatteryProgressView_bp_zhengjiWidth, 0).toFloat()
        textPaint.textSize = array.getDimensionPixelSize(R.styleable.BatteryProgressView_bp_textSize, DimensUtils.dp2px(14)).toFloat()
        numberFormat = array.getString(R.styleable.BatteryProgressView_bp_number_format) ?: numberFormat
        charging = array.getBoolean(R.styleable.BatteryProgressView_bp_isCharging, charging)
        // Progress is set only when the attribute is present, and it goes through the setter, so
        // XML values are capped at 100 too.
        if (array.hasValue(R.styleable.BatteryProgressView_bp_progress)) {
            setProgressInt(array.getInt(R.styleable.BatteryProgressView_bp_progress, 0))
        }
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val openRadius = height * 0.2083f
        // Zero sizes are computed from the current size and written back, so later draws reuse
        // them. For example, a 200 by 48 px view gets a terminal 6 px wide and 24 px tall.
        if (zhengWidth == 0f) {
            zhengWidth = width * 0.03f
        }
        if (zhengHeight == 0f) {
            zhengHeight = height * 0.5f
        }
        val zhengRadius = zhengWidth * 0.6666f
        var progressInt = progress.toIntOrNull() ?: 0
        // This is the fill edge in pixels: a width of 200 with progress "45" gives x = 90. Status
        // strings count as 0 and draw no fill.
        val x = width * progressInt / 100.0f
        val text = when {
            isNonNumeric ->progress
            progress.isEmpty() -> ""
            else -> {
                String.format(numberFormat, progress)
            }
        }
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        // Offsetting by the bounds' centre centres the glyphs themselves. centerY is negative for
        // text above the baseline, so textY puts the baseline below the middle by half the glyph
        // height.
        val textWidth = rect.centerX()
        val textHeight = rect.centerY()
        val textx = width / 2 - textWidth
        val textY = height / 2 - textHeight;
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), progressPaint)
        progressPaint.color = ResUtils.getColor(if (isNonNumeric) R.color.battery_progress_offline else R.color.battery_progress_def);
        progressPaint.xfermode = null
        var top = (height - zhengHeight) / 2
        // The terminal cap spans the right 2 × zhengWidth and is overlapped by the body, which
        // stops zhengWidth short of the right edge.
        canvas.drawRoundRect(RectF(width - zhengWidth * 2, top, width.toFloat(), top + zhengHeight), zhengRadius, zhengRadius, progressPaint)
        canvas.drawRoundRect(RectF(0f, 0f, width - zhengWidth, height.toFloat()), openRadius, openRadius, progressPaint)
        progressPaint.color = ResUtils.getColor(if (isLowBattery) R.color.color_DD2526 else R.color.color_4CD964);
        // SRC_IN keeps the fill only where the outline already has pixels, so the plain rectangle
        // takes the rounded battery shape.
        progressPaint.xfermode = xfermode
        canvas.drawRect(Rect(0, 0, x.toInt(), height), progressPaint)
        //重置
        progressPaint.xfermode = null
        canvas.restoreToCount(saveCount)
        var saveCount2 = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), progressPaint)
        // Status strings are white, values of 20 or less are red, and all other values are dark
        // text.
        textPaint.color =
                ResUtils.getColor(when {
                    isNonNumeric -> R.color.white
                    isLowBattery -> R.color.color_DD2526
                    else -> R.color.black_33
                })
        canvas.drawText(text, textx.toFloat(), textY.toFloat(), textPaint)
        //充电
        if (charging) {
            canvas.save()
            // The bolt sits 3 dp to the left of where the text starts and is centred vertically by
            // its intrinsic height.
            canvas.translate((textx - leidianDrawable.intrinsicWidth - DimensUtils.dp2px(3)).toFloat(), (height / 2 - leidianDrawable.intrinsicHeight / 2).toFloat())
            leidianDrawable.draw(canvas)
            canvas.restore()
        }
        //画完字后在画一次进度地，用这个进度和字画出交集
        progressPaint.color = ResUtils.getColor(R.color.white)
        // This second SRC_IN pass repaints only the text and bolt pixels inside the fill, turning
        // them white, while pixels outside the fill keep the colour chosen above.
        progressPaint.xfermode = xfermode
        canvas.drawRect(Rect(0, 0, x.toInt(), height), progressPaint)
        //重置
        progressPaint.xfermode = null
        canvas.restoreToCount(saveCount2)
    }

    /**
     * 设置是否充电
     */
    fun setCharging(charging : Boolean) {
        // Unlike the progress setter, this redraws even when the value is unchanged.
        this.charging = charging
        invalidate()
    }

    /**
     * 设置进度状态 (0~100)
     */
    fun setProgressInt(progressInt : Int) {
        // The value goes through the progress setter, so values above 100 are capped and an
        // unchanged value skips the redraw.
        progress = progressInt.toString()
    }

}

/*
 * Draws a round check box with an optional text label to its right and animates a tick in and out.
 * progress, from 0 to 1, drives the drawing: any value above 0 colours the outline, fades in the
 * fill and draws that fraction of the tick's length. y is the one place that changes the checked
 * state; clicks, isChecked and x all go through it, choosing whether to animate and whether to
 * notify the listener.
 */
package com.welranor.animcheckbox

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import kotlin.math.max

/**
 * 带动画的圆形勾选框，右边可以有文字；点击切换选中
 *
 * 布局属性：ab_text 文字，ab_checked 是否选中，ab_color 选中色，ab_textColor、ab_textSize
 */
class AnimCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Diameter of the circle in px, fixed at 20dp; the label starts gap px after it.
     */
    private val boxSize = 20 * density
    private val gap = 8 * density
    private var checkColor = Color.parseColor("#FF2196F3")
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 1.5f * density }
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.WHITE
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tickPath = Path()
    private val tickSegment = Path()
    private var checked = false

    /**
     * 勾画出来的比例，0 到 1
     */
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private var listener: ((AnimCheckBox, Boolean) -> Unit)? = null

    /**
     * 点击已选中的框能否取消选中（单选组里不能）
     */
    internal var uncheckOnClick = true

    var text: CharSequence? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AnimCheckBox, defStyleAttr, 0)
        text = array.getText(R.styleable.AnimCheckBox_ab_text)
        checkColor = array.getColor(R.styleable.AnimCheckBox_ab_color, checkColor)
        textPaint.color = array.getColor(R.styleable.AnimCheckBox_ab_textColor, Color.DKGRAY)
        textPaint.textSize = array.getDimension(R.styleable.AnimCheckBox_ab_textSize, 14 * resources.displayMetrics.scaledDensity)
        checked = array.getBoolean(R.styleable.AnimCheckBox_ab_checked, false)
        array.recycle()
        // A box checked in the layout starts fully drawn instead of animating in.
        progress = if (checked) 1f else 0f
        isClickable = true
        setOnClickListener {
            // With uncheckOnClick false, clicking a checked box does nothing.
            if (!checked || uncheckOnClick) y(!checked, true, true)
        }
    }

    /**
     * 是否选中；设置时没有动画，会通知监听
     */
    var isChecked: Boolean
        get() = checked
        set(value) = y(value, false, true)

    /**
     * 设置选中并通知监听
     * @param anim 是否播放勾的动画
     */
    fun x(checked: Boolean, anim: Boolean) = y(checked, anim, true)

    /**
     * 设置选中
     * @param anim 是否播放勾的动画
     * @param notify 是否通知监听（状态没变时不通知）
     */
    fun y(checked: Boolean, anim: Boolean, notify: Boolean) {
        val changed = this.checked != checked
        this.checked = checked
        // Cancelling leaves progress where the running animation stopped, so a new animation
        // starts from there and a quick second click reverses smoothly.
        animator?.cancel()
        val target = if (checked) 1f else 0f
        // Setting the same state again, or passing anim false, jumps straight to the end value.
        if (anim && changed) {
            animator = ValueAnimator.ofFloat(progress, target).apply {
                duration = 200
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            progress = target
            invalidate()
        }
        // The listener only hears real changes, after checked already holds the new value.
        if (changed && notify) listener?.invoke(this, checked)
    }

    fun setOnCheckedChangeListener(listener: ((AnimCheckBox, Boolean) -> Unit)?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = text
        // The gap is counted only when there is text to separate from the circle.
        val textWidth = if (text.isNullOrEmpty()) 0f else gap + textPaint.measureText(text, 0, text.length)
        val fm = textPaint.fontMetrics
        val width = paddingLeft + paddingRight + boxSize + textWidth
        val height = paddingTop + paddingBottom + max(boxSize, fm.descent - fm.ascent)
        // The +1 makes up for toInt dropping the fraction, so the content is not cut short by a
        // pixel.
        setMeasuredDimension(resolveSize(width.toInt() + 1, widthMeasureSpec), resolveSize(height.toInt() + 1, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentHeight = height - paddingTop - paddingBottom
        val cx = paddingLeft + boxSize / 2
        val cy = paddingTop + contentHeight / 2f
        // Taking the stroke width off the radius keeps the outline inside the box.
        val radius = boxSize / 2 - boxPaint.strokeWidth
        // The outline fades into a filled circle as the tick is drawn.
        boxPaint.style = Paint.Style.STROKE
        boxPaint.color = if (progress > 0) checkColor else Color.GRAY
        canvas.drawCircle(cx, cy, radius, boxPaint)
        if (progress > 0) {
            boxPaint.style = Paint.Style.FILL
            boxPaint.alpha = (progress * 255).toInt()
            canvas.drawCircle(cx, cy, radius, boxPaint)
            boxPaint.alpha = 255
            tickPath.reset()
            // The tick's three points are fractions of the radius, so the tick scales with the
            // box.
            tickPath.moveTo(cx - radius * 0.5f, cy)
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.4f)
            tickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.35f)
            val measure = PathMeasure(tickPath, false)
            tickSegment.reset()
            // Only the first progress share of the path length is copied and drawn; at 0.5, half
            // of the tick appears, starting from its left end.
            measure.getSegment(0f, measure.length * progress, tickSegment, true)
            canvas.drawPath(tickSegment, tickPaint)
        }
        val text = text
        if (!text.isNullOrEmpty()) {
            val fm = textPaint.fontMetrics
            // Moving the baseline by half of ascent + descent puts the text's visual middle on cy.
            val baseline = cy - (fm.ascent + fm.descent) / 2
            canvas.drawText(text, 0, text.length, paddingLeft + boxSize + gap, baseline, textPaint)
        }
    }
}

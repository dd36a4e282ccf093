/*
 * Draws one side of the dashboard's arc gauge: a background drawable, then a wedge that grows with
 * progress and is masked by a progress image. Each change to progress invalidates the view.
 * onLayout sizes the background, and onDraw mirrors the canvas for the right side before drawing.
 * The wedge is filled into an offscreen bitmap, and the image is drawn over it with DST_ATOP. This
 * keeps the image's shape, coloured with the wedge colour wherever the wedge covers it, and the
 * result is copied to the view canvas.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import kotlin.math.min

/**
 * 仪表一侧的圆弧进度条
 */
class DashBordProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var progress = 0
        set(value) {
            // Only the upper bound is clamped, e.g. 130 is stored as 100.
            if (min(value, 100) != field) {
                field = min(value, 100)
                invalidate()
            }
        }
    /**
     * Read from dash_isLeft; false mirrors the drawing and uses RIGHT_COLOR.
     */
    var isLeft = true
    val bgDrawable: Drawable by lazy { ResUtils.getDrawable(R.mipmap.main_bg_dashbord_default) }
    /**
     * Built lazily on first use from the view's width and height at that moment, so a later size
     * change does not rebuild it.
     */
    val progressBitmap: Bitmap by lazy {
        BitmapUtil.n(ResUtils.getDrawable(R.mipmap.main_bg_dashbord_progress).toBitmap(), getWidth(), getHeight())!!
    }
    var bitmapPaint: Paint
    var aaPaint: Paint
    val progressPath = Path()

    init {
        bitmapPaint = Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        }
        aaPaint = Paint().apply {
            isAntiAlias = true;//抗锯齿
            color = LEFT_COLOR;
            style = Paint.Style.FILL//填充
            strokeWidth = 10f//画笔宽度
        }

        with(AppUtils) { initAppEditMode() }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashBordProgressView)
        isLeft = typedArray.getBoolean(R.styleable.DashBordProgressView_dash_isLeft, isLeft)
        typedArray.recycle()
    }

    private fun drawProgress(canvas: Canvas) {
        // A new bitmap is allocated on every draw, sized to the view.
        val bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888)
        bitmap.density = progressBitmap.density
        val bitmapCanvas = Canvas(bitmap)
        // For a height of 100, r = 71.34, and the oval spans x 0 to 142.68 and y -21.34 to 121.34.
        // That is a circle centred at (71.34, 50), vertically centred on the view.
        val r = getHeight() * 1.4268f / 2//构造圆形的半径
        //绘制形状
        progressPath.reset()
        // Starting at the circle centre makes arcTo draw a line out to the arc, so filling the
        // path gives a pie wedge.
        progressPath.moveTo(r, getHeight() / 2f);
        val ovalRectF = RectF(0f, -(r - getHeight() / 2), 2 * r, getHeight() + (2 * r - getHeight()) / 2)
        //圆弧的角度，相应的百分比转角度
        val angle = 90f * (progress / 100f)
        // The arc starts at 135 degrees (lower left, since y points down) and sweeps clockwise;
        // progress 50 gives a 45-degree sweep, and 100 reaches 225 degrees (upper left).
        progressPath.arcTo(ovalRectF, 135f, angle)
        aaPaint.color = if (isLeft) LEFT_COLOR else RIGHT_COLOR
        bitmapCanvas.drawPath(progressPath, aaPaint)
        //绘制图片
        bitmapCanvas.drawBitmap(progressBitmap, 0f, 0f, bitmapPaint)

        canvas.drawBitmap(bitmap, 0f, 0f, null)
        BitmapUtil.j(bitmap)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Mirroring around the centre lets the right gauge reuse the left geometry and images.
        if (!isLeft) {
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        bgDrawable.draw(canvas)
        drawProgress(canvas)
        canvas.restore()

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The background bounds are reset to the full view on every layout pass, since the
        // drawable is drawn using these bounds.
        bgDrawable.setBounds(0, 0, getWidth(), getHeight())
    }

    companion object {
        private const val LEFT_COLOR = 0xFFFF9500.toInt()
        private const val RIGHT_COLOR = 0xFF4CD964.toInt()
    }
}

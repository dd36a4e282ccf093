/*
 * Draws a round hold-to-confirm button and runs its timer. The drawable sets itself as the host
 * view's touch listener, so a press starts a coroutine that raises the shared progress field and
 * redraws, and a release resets that field. If the loop finishes before release, call is invoked.
 * A release at progress 40 or less shows a toast instead.
 */
package com.pelmenix.ebike.module.main.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.welranor.core.BaseUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class StopDrawable(
    private var view: View,
    val normalId: Int,
    val gradientColorId: Int,
    private val radius: Float,
    val call: () -> Unit
) : GradientDrawable(), View.OnTouchListener {
    /**
     * Hold progress, 0..100
     */
    var progress = 0

    /**
     * Loop started by the latest press; cancelled on release so call never fires for a short hold.
     */
    private var job: Job? = null

    companion object {
        /**
         * Split into a 20 ms step in start: 2000 / 100.
         */
        val duration = 2000
    }

    /**
     * Used twice per frame: recoloured to black_4b for the track ring, then back to white for the
     * progress arc.
     */
    val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            setColor(ResUtils.getColor(R.color.white))
            strokeWidth = DimensUtils.dp2px(3).toFloat()
            style = Paint.Style.STROKE
        }

    }
    val bgPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(normalId)
            style = Paint.Style.FILL
        }
    }
    val bgPaint2: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(gradientColorId)
            style = Paint.Style.FILL

        }
    }

    init {
        view.setOnTouchListener(this)
        setColor(ResUtils.getColor(gradientColorId))
        setCornerRadius(DimensUtils.dp2px(radius).toFloat())
    }

    private fun start() {
        progress = 0
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is given
        if (context[CoroutineExceptionHandler] == null) {
            BaseUtils.exceptionHandler?.let { context += it }
        }
        // Runs in the view's lifecycle scope, so the loop also stops when that owner is destroyed.
        job = view.lifecycleOwner.lifecycleScope.launch(context) {
            delay(0)
            // Steps of 3 every 20 ms take 34 iterations, about 680 ms, and leave progress at 102
            // before call runs.
            while (progress < 100) {
                progress += 3
                delay(duration / 100L)
                invalidateSelf()
            }
            call()
        }
    }

    override fun draw(canvas: Canvas) {
        // Inset by 1 dp and shifted by half a dp so circles of radius w/2 fit the bounds; the
        // radius follows width only.
        val w = view.width - DimensUtils.dp2pxFloat(1f)
        val h = view.height - DimensUtils.dp2pxFloat(1f)
        canvas.save()
        canvas.translate(DimensUtils.dp2pxFloat(1f) / 2f, DimensUtils.dp2pxFloat(1f) / 2f)
        if (progress > 0) {
            val strokeWidth = paint.strokeWidth - DimensUtils.dp2pxFloat(1f)
            // Ring inset is the 3 dp stroke minus 1 dp, which is 2 dp.
            val offset = strokeWidth
            canvas.drawCircle(w / 2f, h / 2f, w / 2f, bgPaint2)
            val offsetIn = DimensUtils.dp2px(8)
            canvas.drawCircle(w / 2f, h / 2f, w / 2f - offsetIn, bgPaint)
            val ovalRect = RectF(offset, offset, w - offset, h - offset)
            paint.setColor(ResUtils.getColor(R.color.black_4b))
            canvas.drawCircle(w / 2f, h / 2f, w / 2f - offset, paint)
            paint.setColor(ResUtils.getColor(R.color.white))
            // Starts at the top (-90°) and sweeps clockwise; progress 30 gives 108°.
            canvas.drawArc(
                ovalRect, -90f,
                360 * (progress / 100f), false, paint
            )
        } else {
            canvas.drawCircle(w / 2f, h / 2f, w / 2f, bgPaint)
        }
        canvas.restore()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                start()
            }

            // Both end the hold. Only a real lift at progress 40 or less (13 steps or fewer) shows
            // the hint toast.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    if (progress <= 40) {
                        SuperToast.show(ResUtils.getString(R.string.ui_page_riding_stop))
                    }
                }
                progress = 0
                invalidateSelf()
                job?.cancel()
            }

            else -> {
            }
        }
        // Consuming every event keeps the later UP or CANCEL coming to this listener after DOWN.
        return true
    }
}

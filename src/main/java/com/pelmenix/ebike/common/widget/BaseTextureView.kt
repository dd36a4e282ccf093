/*
 * Abstract base for TextureViews that draw their frames by hand. It registers itself as its own
 * surface listener and tracks whether a surface exists. redraw locks the canvas, clears it to
 * transparent, lets the subclass draw, and posts the result. Frames are drawn when the surface
 * becomes available, when it is resized, when drawing is resumed, and whenever a subclass calls
 * redraw.
 */
package com.pelmenix.ebike.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView

/**
 * A TextureView drawn by hand: [e] redraws the whole frame through [d] while the surface is
 * available and drawing is not paused.
 */
abstract class BaseTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /**
     * True between the available and destroyed callbacks; a canvas is only locked while this is
     * true.
     */
    private var surfaceAvailable = false

    /**
     * 是否暂停绘制（页面不可见时）
     */
    var isPaused = false
        set(value) {
            field = value
            // Resuming shows the current state at once.
            if (!value) redraw()
        }

    init {
        // Non-opaque, so pixels cleared to transparent show whatever lies behind the view.
        isOpaque = false
        surfaceTextureListener = this
    }

    /**
     * 绘制一帧的内容，画布已清空
     */
    abstract fun drawFrame(canvas: Canvas)

    /**
     * 重新绘制
     */
    fun redraw() {
        if (!surfaceAvailable || isPaused) return
        // lockCanvas can return null when the surface cannot be drawn on; that frame is then
        // skipped.
        val canvas = lockCanvas() ?: return
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            drawFrame(canvas)
        } finally {
            // Posting in finally unlocks the surface even if drawFrame throws, so later redraws
            // can lock it again.
            unlockCanvasAndPost(canvas)
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceAvailable = true
        redraw()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        redraw()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surfaceAvailable = false
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}

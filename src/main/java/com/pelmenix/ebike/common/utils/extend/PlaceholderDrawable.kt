/*
 * Draws a GradientDrawable background, with color and corner radius set by the caller, plus a
 * centered placeholder image sized to the host ImageView. The constructor waits for UiUtils.k to
 * report the view's layout size, makes that the drawable's intrinsic size, and sets the inner
 * image's bounds. They either fill the padded area or are scaled from its shorter side. draw
 * paints the gradient first and then shifts the canvas to center the inner image inside the
 * intrinsic size.
 */
package com.pelmenix.ebike.common.utils.extend

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import kotlin.math.min

/**
 * 占位图
 */
class PlaceholderDrawable(val imageView: ImageView, val placeholder: Drawable?, placeholderSizeMax: Boolean, placeholderSize: Int, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM, colors: IntArray? = null) : GradientDrawable(orientation, colors) {
    /**
     * Sizing runs only when there is a placeholder image; without one no size is set, and draw
     * paints only the background.
     */
    init {
        imageView?.let {
            placeholder?.let {
                UiUtils.k(imageView) { layoutWidth, layoutHeight ->
                    // 宽度的一个占比，有了占比第二个值可自动设置好。
                    val width = imageView.width - imageView.paddingLeft - imageView.paddingRight
                    val height = imageView.height - imageView.paddingTop - imageView.paddingBottom
                    // Using the layout size as the intrinsic size is what lets draw center the
                    // image within the whole view.
                    setSize(layoutWidth, layoutHeight)
                     // Fill mode stretches the image over the padded content area and ignores its
                     // aspect ratio.
                     if(placeholderSizeMax){
                        placeholder.setBounds(
                            0, 0,
                            width, height
                        )
                        return@k
                    }
                    // Despite the name, this holds the shorter side of the padded area.
                    val maxWidth = min(width, height)
                    var newSize = placeholderSize
                    var rate: Float
                    // With no explicit size, the image width is the shorter side divided by a rate
                    // that grows with the view. For example, a shorter side of 150dp uses 1.6,
                    // which gives an image about 94dp wide.
                    if (placeholderSize <= 0) {
                        when {
                            maxWidth <= DimensUtils.dp2px(100) -> rate = 1.5f
                            maxWidth <= DimensUtils.dp2px(200) -> rate = 1.6f
                            maxWidth <= DimensUtils.dp2px(250) -> rate = 1.7f
                            maxWidth <= DimensUtils.dp2px(300) -> rate = 1.8f
                            else -> rate = 2f
                        }
                        newSize = (maxWidth / rate).toInt()
                    }
                    // Height follows the image's own aspect ratio. Images with an intrinsic size
                    // of 2px or less use the fixed ratio 2.5621 instead.
                    val divide =
                        if (placeholder.intrinsicWidth > 2 && placeholder.intrinsicHeight > 2) placeholder.intrinsicWidth.toFloat() / placeholder.intrinsicHeight else 2.5621f
                    placeholder.setBounds(
                        0, 0,
                        newSize, (newSize / divide).toInt()
                    )
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.save()

        // 画占位图
        placeholder?.let {
            // The offsets are half the leftover space. For example, an intrinsic width of 300 and
            // an image width of 200 give x = 50. Before layout the intrinsic size is not above 2,
            // so the image is drawn at the top-left.
            val x = if (intrinsicWidth > 2) (intrinsicWidth - placeholder.bounds.width()) / 2 else 0
            val y = if (intrinsicHeight > 2) (intrinsicHeight - placeholder.bounds.height()) / 2 else 0
            canvas.translate(x.toFloat(), y.toFloat())
            placeholder.draw(canvas)
            canvas.restore()
        }

    }
}

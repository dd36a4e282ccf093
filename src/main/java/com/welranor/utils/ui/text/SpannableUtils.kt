/*
 * Collects styled pieces in order and renders them into one SpannableStringBuilder on create.
 * Style calls mark only the latest piece, so on an empty Builder they do nothing. getBuilder
 * starts the list with its text. An image piece is a single space carrying an ImageSpan. Each
 * piece's spans cover exactly its own characters and are exclusive at both ends, so text appended
 * to the result later does not take them on.
 */
package com.welranor.utils.ui.text

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.welranor.utils.ui.resources.ResUtils

/**
 * Builds styled text piece by piece: each [Builder.append] starts a piece, and the style calls
 * apply to the last piece.
 */
object SpannableUtils {

    fun getBuilder(text: CharSequence): Builder = Builder().append(text)

    class Builder {
        // One appended chunk; a null color or proportion means no span of that kind, and a
        // non-null drawable makes it an image piece.
        private class Piece(val text: CharSequence, val drawable: Drawable? = null) {
            @ColorInt
            var color: Int? = null
            var proportion: Float? = null
            var bold = false
        }

        private val pieces = mutableListOf<Piece>()

        fun append(text: CharSequence): Builder {
            pieces.add(Piece(text))
            return this
        }

        /**
         * Appends an image piece.
         */
        fun h(drawable: Drawable): Builder {
            // An ImageSpan takes its size from the drawable's bounds, so empty bounds are set to
            // the intrinsic size; bounds that are already set are kept.
            if (drawable.bounds.isEmpty) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            }
            pieces.add(Piece(" ", drawable))
            return this
        }

        /**
         * Appends an image piece from a drawable resource.
         */
        fun l(@DrawableRes res: Int): Builder = h(ResUtils.getDrawable(res))

        fun foregroundColor(@ColorInt color: Int): Builder {
            // A piece holds one colour, so a second call on the same piece replaces the first.
            pieces.lastOrNull()?.color = color
            return this
        }

        fun setForegroundColor(@ColorRes color: Int): Builder = foregroundColor(ResUtils.getColor(color))

        /**
         * Text size of the last piece relative to the view's size.
         */
        fun relativeSize(proportion: Float): Builder {
            // Example: relativeSize(1.5f) draws the last piece at one and a half times the view's
            // text size.
            pieces.lastOrNull()?.proportion = proportion
            return this
        }

        fun setBold(): Builder {
            pieces.lastOrNull()?.bold = true
            return this
        }

        fun create(): SpannableStringBuilder {
            val out = SpannableStringBuilder()
            pieces.forEach { piece ->
                val start = out.length
                out.append(piece.text)
                val end = out.length
                // setSpan rejects a zero-length exclusive-exclusive span, so an empty piece is
                // skipped. Example: getBuilder("Total ").append("42").setBold() gives "Total 42"
                // with a bold span over characters 6 to 8.
                if (end == start) return@forEach
                piece.drawable?.let { out.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                piece.color?.let { out.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                piece.proportion?.let { out.setSpan(RelativeSizeSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                if (piece.bold) {
                    out.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return out
        }
    }
}

/*
 * Builds one list row (left icon, title, subtitle, right icon, arrow, message marker and an
 * optional bottom divider) from XML attributes. The init block reads the styled attributes: some
 * go straight onto the bound views, others are kept in fields. applyAttributes then pushes the
 * stored values onto the views, and onDraw paints the divider from the stored size, margins and
 * paint. The public setters later change a view and its matching field together.
 */
package com.pelmenix.ebike.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.a
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.ViewLineItemBinding

/**
 * 列表行条目：图标、标题、副标题、右侧箭头与底部分割线
 */
class LineItenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this layout on first access, which happens inside init through setShowArror,
     * so the child views exist before any attribute is applied.
     */
    val binding by lazy {
        ViewLineItemBinding.inflate(a(), this)
    }

    private var showArrow = true
    private var bottomLineColor = Color.parseColor("#ffcccccc")
    /**
     * Zero means no divider is drawn and no extra bottom padding is added.
     */
    private var bottomLineSize = 0
    private var bottomLineMarginLeft = 0
    private var bottomLineMarginRight = 0
    private val linePaint: Paint = Paint()
    private var subTitleDrawablePadding = 0

    private var iconResId = 0

    private var rightIconResId = 0
    private var title: CharSequence? = null
    private var subTitle: CharSequence? = null
    private var msgTipsShown = false

    init {
        // LinearLayout skips onDraw by default when it has no background, so without this the
        // divider would never be painted.
        setWillNotDraw(false)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LineItenView)

        // The default is the field's initial true, so the arrow stays visible unless the attribute
        // is false.
        val showArrow = ta.getBoolean(R.styleable.LineItenView_liv_is_show_arror, showArrow)
        setShowArror(showArrow)

        if (ta.hasValue(R.styleable.LineItenView_liv_arror_tint)) {
            val arrowColor = ta.getColor(R.styleable.LineItenView_liv_arror_tint, 0)
            binding.rightArraw.setColorFilter(arrowColor)
        }

        bottomLineSize =
            ta.getDimensionPixelSize(R.styleable.LineItenView_liv_bottom_line_size, DimensUtils.dip2px(context, 0f))
        bottomLineMarginLeft = ta.getDimensionPixelSize(
            R.styleable.LineItenView_liv_bottom_line_marginLeft,
            DimensUtils.dip2px(context, 0f)
        )
        bottomLineMarginRight = ta.getDimensionPixelSize(
            R.styleable.LineItenView_liv_bottom_line_marginRight,
            DimensUtils.dip2px(context, 0f)
        )
        bottomLineColor =
            ta.getColor(R.styleable.LineItenView_liv_bottom_line_color, bottomLineColor)

        iconResId = ta.getResourceId(R.styleable.LineItenView_liv_icon_res, iconResId)
        // When liv_right_icon_res is absent, no right icon is shown.
        rightIconResId =
            ta.getResourceId(R.styleable.LineItenView_liv_right_icon_res, rightIconResId)
        // For a string-typed value, a resource id is tried first through ResUtils; a literal such
        // as "Settings" gives id 0 and falls back to getString. A missing value ends as an empty
        // string.
        title = if (ta.getType(R.styleable.LineItenView_liv_title) == TypedValue.TYPE_STRING) {
            ta.getResourceId(R.styleable.LineItenView_liv_title, 0)
                .takeIf { it != 0 }?.let { ResUtils.getString(context, it) } ?: ta.getString(
                R.styleable.LineItenView_liv_title
            ) ?: ""
        } else {
            ta.getString(R.styleable.LineItenView_liv_title) ?: ""
        }
        subTitle = if (ta.getType(R.styleable.LineItenView_liv_sub_title) == TypedValue.TYPE_STRING) {
            ta.getResourceId(R.styleable.LineItenView_liv_sub_title, 0)
                .takeIf { it != 0 }?.let { ResUtils.getString(context, it) } ?: ta.getString(
                R.styleable.LineItenView_liv_sub_title
            ) ?: ""
        } else {
            ta.getString(R.styleable.LineItenView_liv_sub_title) ?: ""
        }
        setShowMsgTips(ta.getBoolean(R.styleable.LineItenView_liv_msg_tips, msgTipsShown))
        subTitleDrawablePadding = ta.getDimensionPixelSize(
            R.styleable.LineItenView_liv_sub_title_drawable_padding,
            0
        )
        // Must run after the fields above are read, since it uses iconResId, title and the divider
        // values, and before recycle, since it still reads the array.
        applyAttributes(context, ta)
        ta.recycle()
    }

    private fun applyAttributes(context: Context, typedArray: TypedArray) {
        gravity = Gravity.CENTER_VERTICAL
        if (typedArray.hasValue(R.styleable.LineItenView_liv_title_size)) {
            binding.titleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimensionPixelSize(
                    R.styleable.LineItenView_liv_title_size,
                    0
                ).toFloat()
            )
        }
        if (typedArray.hasValue(R.styleable.LineItenView_liv_title_color)) {
            binding.titleView.setTextColor(
                typedArray.getColor(
                    R.styleable.LineItenView_liv_title_color,
                    0
                )
            )
        }
        if (typedArray.hasValue(R.styleable.LineItenView_liv_title_width)) {
            // getLayoutDimension accepts match_parent and wrap_content as well as sizes. For
            // wrap_content the weight is cleared so the title does not stretch. The cast expects
            // the title to sit directly in this LinearLayout.
            typedArray.getLayoutDimension(R.styleable.LineItenView_liv_title_width, 0).let { width ->
                (binding.titleView.layoutParams as LayoutParams).width = width
                if (width == LayoutParams.WRAP_CONTENT) {
                    (binding.titleView.layoutParams as LayoutParams).weight = 0f
                }
            }
        }
        if (typedArray.hasValue(R.styleable.LineItenView_liv_sub_title_size)) {
            binding.subTitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimensionPixelSize(
                    R.styleable.LineItenView_liv_sub_title_size,
                    0
                ).toFloat()
            )
        }
        if (typedArray.hasValue(R.styleable.LineItenView_liv_sub_title_color)) {
            binding.subTitleView.setTextColor(
                typedArray.getColor(
                    R.styleable.LineItenView_liv_sub_title_color,
                    0
                )
            )
        }

        linePaint.isAntiAlias = true
        linePaint.color = bottomLineColor

        // Adds room for the divider drawn in the bottom bottomLineSize pixels, so content does not
        // overlap it; for example, padding 10 with size 2 becomes 12.
        if (bottomLineSize > 0) {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + bottomLineSize)
        }
        binding.imageView.visibility =
            if (iconResId == 0) View.GONE else View.VISIBLE
        // 有图标时标题左侧留出间距
        if (iconResId == 0) {
            UiUtils.r(binding.titleView, 0, 0, 0, 0, 0L, null)
        } else {
            UiUtils.r(binding.titleView, DimensUtils.dp2px(8), 0, 0, 0, 0L, null)
        }
        binding.imageView.setImageResource(iconResId)
        // Hidden when no right icon resource was given, and the image is only set for a non-zero
        // id.
        binding.rightImg.visibility =
            if (rightIconResId == 0) View.GONE else View.VISIBLE
        if (rightIconResId != 0) {
            binding.rightImg.setImageResource(rightIconResId)
        }
        binding.titleView.text = title
        binding.subTitleView.text = subTitle
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //TODO 可以改成用drawLine，高效点
        if (bottomLineSize > 0) {
            // Spans the row width minus both margins, at the very bottom. For example, width 300,
            // height 50, size 2 and margins 16 and 16 give the rect (16, 48, 284, 50).
            canvas.drawRect(
                bottomLineMarginLeft.toFloat(),
                (height - bottomLineSize).toFloat(),
                width.toFloat() - bottomLineMarginRight,
                height.toFloat(),
                linePaint
            )
        }
    }

    /**
     * Changes visibility and keeps the field in sync, so code can call it at any time after
     * construction.
     */
    fun setShowArror(value: Boolean) {
        binding.rightArraw.visibility = if (value) View.VISIBLE else View.GONE
        this.showArrow = value
    }

    fun setShowMsgTips(value: Boolean) {
        binding.msgTipsIv.visibility = if (value) View.VISIBLE else View.GONE
        this.msgTipsShown = value
    }

    /**
     * Replaces both the shown text and the stored value, overriding any liv_sub_title set in XML.
     */
    fun setSubTitle(title: CharSequence) {
        binding.subTitleView.text = title
        this.subTitle = title
    }

    fun setTitle(title: CharSequence) {
        binding.titleView.text = title
        this.title = title
    }
}

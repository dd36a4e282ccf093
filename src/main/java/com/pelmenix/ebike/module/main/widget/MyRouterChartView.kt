/*
 * A compound ConstraintLayout that inflates the route-details chart layout through view binding.
 * The constructor reads the icon, title and unit attributes from the MyRouterChartView styleable.
 * Callers then fill and show or hide up to three value slots, chosen by index 1 to 3. They reach
 * the line chart directly through `chartView`. `binding` is lazy, but init uses it at once, so the
 * layout is always inflated during construction.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.welranor.utils.AppUtils
import com.welranor.utils.ui.extend.a
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainViewRouterDetailsChartBinding

class MyRouterChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: MainViewRouterDetailsChartBinding by lazy {
        MainViewRouterDetailsChartBinding.inflate(a(), this)
    }

    init {
        with(AppUtils) { initAppEditMode() }
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.MyRouterChartView);

        // 处理myrcv_icon
        if (ta.hasValue(R.styleable.MyRouterChartView_myrcv_icon)) {
            // The image is set only when the attribute is present, so an absent icon leaves the
            // layout's own image as it is.
            binding.flagIcon.setImageResource(
                ta.getResourceId(
                    R.styleable.MyRouterChartView_myrcv_icon, -1
                )
            )
        }

        // 处理myrcv_title
        binding.titleText.text =
            if (ta.getType(R.styleable.MyRouterChartView_myrcv_title) == TypedValue.TYPE_STRING) {
                // A non-zero resource id is resolved through ResUtils.getString; otherwise the raw string
                // is used. A missing attribute gives empty text, never null.
                var title =
                    ta.getResourceId(R.styleable.MyRouterChartView_myrcv_title, 0)
                if (title != 0) {
                    ResUtils.getString(context, title)
                } else {
                    ta.getString(R.styleable.MyRouterChartView_myrcv_title) ?: ""
                }
            } else {
                // Non-string attribute types are read through getString. If it returns null, the
                // title becomes empty text.
                ta.getString(R.styleable.MyRouterChartView_myrcv_title) ?: ""
            }

        // 处理myrcv_danwei
        binding.unitText.text =
            if (ta.getType(R.styleable.MyRouterChartView_myrcv_danwei) == TypedValue.TYPE_STRING) {
                // This resolves the unit the same way as the title: a non-zero resource id goes
                // through ResUtils.getString, otherwise the raw string is used, and a missing
                // value becomes empty text.
                var danwei =
                    ta.getResourceId(R.styleable.MyRouterChartView_myrcv_danwei, 0)
                if (danwei != 0) {
                    ResUtils.getString(context, danwei)
                } else {
                    ta.getString(R.styleable.MyRouterChartView_myrcv_danwei) ?: ""
                }
            } else {
                ta.getString(R.styleable.MyRouterChartView_myrcv_danwei) ?: ""
            }

        // This must come after every read of `ta`, because a recycled TypedArray can no longer be
        // read.
        ta.recycle()
    }

    /**
     * `type` selects slot 1, 2 or 3. Any other number changes nothing.
     */
    fun setValueText(type: Int, value: String) {
        if (type == 1) {
            binding.value1Text.text = value
        }
        if (type == 2) {
            binding.value2Text.text = value
        }
        if (type == 3) {
            binding.value3Text.text = value
        }
    }

    /**
     * GONE removes a hidden slot from the layout, so it takes no space. Visibility is written only
     * when it differs from the current value. A null `title` keeps the slot's existing title.
     */
    fun setValueVisible(type: Int, isShow: Boolean = true, title: String? = null) {
        if (type == 1) {
            val visibility1 = if (isShow) View.VISIBLE else View.GONE
            if (visibility1 != binding.value1Layout.visibility) {
                binding.value1Layout.visibility = visibility1
            }
            if (title != null) {
                binding.valueTitle1.text = title
            }
        }
        if (type == 2) {
            val visibility2 = if (isShow) View.VISIBLE else View.GONE
            if (visibility2 != binding.value2Layout.visibility) {
                binding.value2Layout.visibility = visibility2
            }
            if (title != null) {
                binding.valueTitle2.text = title
            }
        }
        if (type == 3) {
            val visibility3 = if (isShow) View.VISIBLE else View.GONE
            if (visibility3 != binding.value3Layout.visibility) {
                binding.value3Layout.visibility = visibility3
            }
            if (title != null) {
                binding.valueTitle3.text = title
            }
        }
    }

    /**
     * Returns the bound chart view itself, so callers set its data on it directly.
     */
    val chartView: com.pelmenix.ebike.common.widget.chart.MyRoutersChartLineView get() {
        return binding.chartView
    }

    /**
     * Overwrites the unit text that init read from the `myrcv_danwei` attribute.
     */
    fun setDanwei(text: String) {
        binding.unitText.text = text
    }
}

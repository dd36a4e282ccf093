/*
 * Shows riding trend cards in a lazily loaded fragment. Each TrendItemData the view model emits is
 * routed by its type to one of four reused item bindings; the binding's root is added to
 * contentLayout once, then its texts and chart data are refreshed. Chart settings are applied only
 * the first time each binding is bound, tracked in drawnItems. A loaded signal clears
 * contentLayout, and the next trend emission adds the cards and an edit footer button back in a
 * lifecycleScope coroutine.
 */
package com.pelmenix.ebike.module.main.view.fragment

import com.welranor.utils.other.formatDecimal
import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.flatbutton.FlatButton
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.f
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingTrendBinding
import com.pelmenix.ebike.module.main.databinding.MainItemRidingTrendBinding
import com.pelmenix.ebike.module.main.mode.javabean.TrendItemData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.viewmodel.RidingTrendViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Route(path = "/main/fragment/riding/trend")
@IViewModel(RidingTrendViewModel::class)
class RidingTrendFragment : BaseMvvmFragment<RidingTrendViewModel>() {
    /**
     * Constant true, returned through isLazyLoad.
     */
    private val lazyLoad = true

    override val binding by lazy {
        MainFragmentRidingTrendBinding.inflate(layoutInflater)
    }
    /**
     * Types 0 to 3 map to speed, cadence, power and heart. Each binding is inflated once and
     * reused on every emission, so its views keep their last state.
     */
    val bindingSpeed by lazy {
        MainItemRidingTrendBinding.inflate(layoutInflater)
    }
    val bindingCadence by lazy {
        MainItemRidingTrendBinding.inflate(layoutInflater)
    }
    val bindingPower by lazy {
        MainItemRidingTrendBinding.inflate(layoutInflater)
    }
    val bindingHeart by lazy {
        MainItemRidingTrendBinding.inflate(layoutInflater)
    }
    /**
     * Width -2 is WRAP_CONTENT and the height is fixed at 50dp. A tap opens the sort edit screen
     * through RouterJump with the argument 2.
     */
    val footerView by lazy {
        FlatButton(requireContext()).apply {
            textSize = 14f
            text = SpannableUtils.getBuilder(ResUtils.getString(R.string.ui_page_riding_edit)).append("").h(ResUtils.getDrawable(R.drawable.main_ic_edit)).create()
            setTextColor(ResUtils.getColor(R.color.text_color))
            gravity = android.view.Gravity.CENTER
            UiUtils.setPadding(this, null, DimensUtils.dp2px(10f), null, DimensUtils.dp2px(10f), null, 0L, null)
            layoutParams = LinearLayout.LayoutParams(-2, DimensUtils.dp2px(50)).apply {
                leftMargin = DimensUtils.dp2px(12)
            }
            // Single click: the button stays disabled for 500 ms after a tap
            setOnClickListener {
                isClickable = false
                RouterJump.openRidingSortEdit(2)
                // Posted on the button itself, so clicks come back on the main thread after 500
                // ms.
                postDelayed({ isClickable = true }, 500L)
            }
        }
    }

    override val isLazyLoad get() = lazyLoad

    override fun initView() {
        // Touch the binding so it gets inflated
        binding
    }

    /**
     * Applies chart settings before attaching the card. The indexOfChild check keeps repeated
     * emissions from calling addView on a root that already has this parent, which would throw.
     */
    suspend fun bindUi(itemBinding: MainItemRidingTrendBinding, it: TrendItemData) {
        initChartSettings(itemBinding, it)
        if (binding.contentLayout.indexOfChild(itemBinding.root) == -1) {
            binding.contentLayout.addView(itemBinding.root)
        }
        itemBinding.titleTv.text = it.name
        itemBinding.danweiTv.text = it.danwei
        it.icon?.let { icon ->
            itemBinding.iconIv.imageTintList = it.iconColor?.let { color -> ColorStateList.valueOf(color) }
            itemBinding.iconIv.setImageResource(icon)
        }
        itemBinding.valueTv1.setTextColor(it.mainColor)
        itemBinding.valueTv2.setTextColor(it.mainColor)
        itemBinding.valueTv3.setTextColor(it.mainColor)
        // Power cards hide the RT column and show MP and HP instead. HP is drawn in mainColor2 to
        // match the second chart series.
        if (it.type == 2) {
            itemBinding.value1Ll.visibility = View.GONE
            itemBinding.valueTitleTv2.text = "MP"
            itemBinding.valueTitleTv3.text = "HP"
            itemBinding.valueTv2.text = it.mp.toString()
            itemBinding.valueTv3.text = it.hp.toString()
            itemBinding.valueTv3.setTextColor(it.mainColor2)
            itemBinding.chartView.setData(it.datas, it.datas2)
        } else {
            // Speed takes its average and maximum from RidingManage, converted by toUnitValue.
            // Other types compute them from the item with getAvg and getMax.
            if (it.type == 0) {
                itemBinding.valueTv2.text = RidingManage.instance.avgSpeed.toUnitValue().f()
                itemBinding.valueTv3.text = RidingManage.instance.maxSpeed.toUnitValue().f()
            } else {
                itemBinding.valueTv2.text = it.getAvg().formatDecimal()
                itemBinding.valueTv3.text = it.getMax().formatDecimal()
            }
            // Only cadence (type 1) shows RT. For types 0 and 3 the RT text is still set but stays
            // hidden.
            itemBinding.value1Ll.visibility = if (it.type == 1) View.VISIBLE else View.GONE
            itemBinding.valueTv1.text = it.rt.formatDecimal()
            itemBinding.valueTitleTv1.text = "RT"
            itemBinding.valueTitleTv2.text = "AVG"
            itemBinding.valueTitleTv3.text = "MAX"
            itemBinding.chartView.setData(it.datas, it.datas2)
        }
    }

    /**
     * Keyed by binding instance and never cleared, so settings applied once persist after
     * removeAllViews and later emissions.
     */
    private val drawnItems = mutableMapOf<MainItemRidingTrendBinding, Boolean>()

    fun initChartSettings(binding: MainItemRidingTrendBinding, data: TrendItemData) {
        if (!drawnItems.containsKey(binding)) {
            drawnItems[binding] = false
        }

        // The key was inserted just above, so the value is never null here.
        if (drawnItems[binding]!!) {
            return
        }

        drawnItems[binding] = true

        binding.chartView.yLevel = data.yLevel
        // Power and heart (types 2 and 3) use chart model 2, while speed and cadence use model 1.
        // For example, type 3 gives model 2.
        binding.chartView.model = if (data.type == 2 || data.type == 3) 2 else 1
        binding.chartView.xGapTime = RidingManage.reportStep
        binding.chartView.mainColor = data.mainColor
        binding.chartView.mainColor2 = data.mainColor2
    }


    override fun initData() {
        super.initData()
        // Removes every card and the footer. Their views survive in the bindings, so the next
        // bindUi finds indexOfChild at -1 and adds them again.
        viewModel.getLoaded().observe(this@RidingTrendFragment){
            binding.contentLayout.removeAllViews()
        }
        viewModel.getTrendData().observe(this@RidingTrendFragment) {
            // BaseUtils.exceptionHandler is added only when the context has no handler yet; since
            // it starts empty, it is added whenever it is set.
            var context: CoroutineContext = EmptyCoroutineContext
            // If BaseUtils.exceptionHandler returns a handler, it is attached to the launch, so exceptions
            // thrown while binding reach that handler.
            if (context[CoroutineExceptionHandler] == null) {
                if (BaseUtils.exceptionHandler != null) {
                    context = context + BaseUtils.exceptionHandler!!
                }
            }
            lifecycleScope.launch(context) {
                delay(0)
                // A null list or null entries are skipped, and types other than 0 to 3 are
                // ignored. Cards are appended in the order they are first bound.
                it?.filterNotNull()?.forEach {
                    when (it.type) {
                        0 -> {
                            bindUi(bindingSpeed, it)
                        }
                        1 -> {
                            bindUi(bindingCadence, it)
                        }
                        2 -> {
                            bindUi(bindingPower, it)
                        }
                        3 -> {
                            bindUi(bindingHeart, it)
                        }
                    }
                }
                // The footer is appended only if it is absent, so after a clear it lands after the
                // cards bound in this pass.
                if (binding.contentLayout.indexOfChild(footerView) == -1) {
                    binding.contentLayout.addView(footerView)
                }
            }
        }
    }
}

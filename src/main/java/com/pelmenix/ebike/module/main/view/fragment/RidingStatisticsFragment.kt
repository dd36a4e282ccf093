/*
 * Shows riding statistics as a two-column grid of cards with an edit button attached to the list,
 * and refreshes the cards from the view model's statistics LiveData. The adapter binds cards in
 * full or, when a payload arrives, updates only the value text (payload 1) or the value and unit
 * (payload 2). The list is set up once, on the first onResume, and each later resume refreshes the
 * cards. The view model's isLoadedData flag decides between a full rebind and a payload refresh,
 * and the observer resets that flag to false after each emission.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.flatbutton.FlatButton
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.xrecycleview.divider.GridDivider
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingStatisticsFragmentBinding
import com.pelmenix.ebike.module.main.databinding.MainItemRidingStatisticsBinding
import com.pelmenix.ebike.module.main.mode.javabean.StatisticsItemData
import com.pelmenix.ebike.module.main.viewmodel.RidingStatisticsViewModel

@Route(path = "/main/fragment/riding/statistics")
@IViewModel(RidingStatisticsViewModel::class)
class RidingStatisticsFragment : BaseMvvmFragment<RidingStatisticsViewModel>() {
    override val isLazyLoad = true
    override val binding: MainFragmentRidingStatisticsFragmentBinding by lazy {
        MainFragmentRidingStatisticsFragmentBinding.inflate(layoutInflater)
    }
    /**
     * Created on first use, so it starts from whatever list the LiveData holds at that moment;
     * later lists arrive through setDatas in the observer.
     */
    val adapter: CommonAdapter<StatisticsItemData> by lazy {
        CommonAdapter<StatisticsItemData>(
            requireContext(),
            viewModel.statisticsLiveData.value,
            MainItemRidingStatisticsBinding::class.java,
            convertP = { item, payloads ->
                val binding = binding<MainItemRidingStatisticsBinding>()
                binding.tvValue.text = item.value
                // Payload 2 also refreshes the unit text
                if (payloads.contains(2)) {
                    binding.tvDanwei.text = item.danwei
                }
                true
            },
            convert = { item ->
                val binding = binding<MainItemRidingStatisticsBinding>()
                binding.root.background =
                    DrawableUtils.createShapeDrawable(null, null, R.color.home_card_color, null, 0, 0f, 14f, 0, null, null)
                binding.tvName.text = item.name
                binding.tvValue.text = item.value
                binding.tvDanwei.text = item.danwei
                item.icon?.let {
                    binding.ivIcon.setImageResource(it)
                }
            })
    }

    /**
     * A fixed 50 dp tall button whose label is the edit string followed by the edit drawable; it
     * is handed to the list in onResume.
     */
    val footerView: FlatButton by lazy {
        FlatButton(requireContext()).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(ResUtils.getColor(R.color.text_color))
            gravity = Gravity.CENTER
            UiUtils.setPadding(this, null, DimensUtils.dp2px(10f), null, DimensUtils.dp2px(10f), null, 0L, null)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DimensUtils.dp2px(50f)
            )
            text = SpannableUtils.getBuilder(ResUtils.getString(R.string.ui_page_riding_edit))
                .append("")
                .h(ResUtils.getDrawable(R.drawable.main_ic_edit))
                .create()
            setOnClickListener {
                // Block repeated clicks for 500 ms
                isClickable = false
                RouterJump.openRidingSortEdit(1)
                postDelayed({ isClickable = true }, 500L)
            }
        }
    }


    override fun initView() {
        // Reading binding here forces the lazy binding to inflate.
        binding
    }

    override fun initData() {
        super.initData()
        viewModel.statisticsLiveData.observe(this) {
            // When isLoadedData is false, the cards get payload 1, so only their value text
            // changes. The flag is then cleared, so the next emission takes the same path unless
            // the view model sets it again.
            adapter.setDatas(it, viewModel.isLoadedData)
            if (!viewModel.isLoadedData)
                adapter.notifyItemRangeChanged(0, adapter.itemCount, 1)
            viewModel.isLoadedData = false
        }
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            // A null adapter marks the first resume, so the footer, divider, two-column layout and
            // adapter are added only once instead of stacking a new divider on each resume.
            if (recyclerView.adapter == null) {
                recyclerView.e(footerView)
                recyclerView.addItemDecoration(
                    GridDivider(
                        DimensUtils.dp2px(20f),
                        ResUtils.getColor(R.color.translucent)
                    )
                )
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
                recyclerView.adapter = adapter
            }
        }
        // Payload 2 refreshes the value and unit in place, while a true isLoadedData forces a full
        // rebind of every card.
        if (!viewModel.isLoadedData)
            adapter.notifyItemRangeChanged(0, adapter.itemCount, 2)
        else
            adapter.notifyDataSetChanged()
    }
}

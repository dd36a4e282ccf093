/*
 * Shows a list of labelled values for one bike part, with a header image chosen by the view
 * model's flagType. The adapter starts with the view model's current infoList value. After that,
 * the observer set up in initData() swaps in each new list and redraws every row. Rows with flag 2
 * show an arrow, and tapping one opens the diagnosis report for the view model's errorCode. A
 * retry from the load-switch view asks the view model to load again.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentBikeInfoBinding
import com.pelmenix.ebike.module.main.databinding.MainItemEbikeInfoBinding
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.viewmodel.BikeInfoViewModel

/**
 * 电池信息
 */
@Route(path = "/main/fragment/bike/battery/info")
@IViewModel(BikeInfoViewModel::class)
class BikeBatteryInfoFragment : BaseMvvmFragment<BikeInfoViewModel>() {
    override val binding: MainFragmentBikeInfoBinding by lazy {
        MainFragmentBikeInfoBinding.inflate(layoutInflater)
    }
    /**
     * Built once and seeded with the view model's current list. Later lists arrive through the
     * observer in initData().
     */
    val adapter: CommonAdapter<BikeOtherInfoData> by lazy {
        CommonAdapter(
            requireContext(),
            viewModel.infoList.value,
            MainItemEbikeInfoBinding::class.java,
            onItemClick = {
                if (it.flag == 2) {
                    // Only flag 2 rows react to a tap, and only when errorCode is not null. The
                    // code is turned into an Int before the report opens.
                    viewModel.errorCode?.let { code ->
                        RouterJump.openDiagnosisReport(code.toInt())
                    }
                }
            },
        ) { item ->
            val binding = binding<MainItemEbikeInfoBinding>()
            // The arrow appears on exactly the rows that the click handler acts on.
            binding.rightIv.visibility = if (item.flag == 2) View.VISIBLE else View.GONE
            binding.title.text = item.title
            binding.value.text = item.valueOrEmpty()
            // Rows without their own colour get gray_92. Each bind always sets a colour, so a
            // reused row never keeps a colour from an earlier item.
            binding.value.setTextColor(item.valueColor ?: ResUtils.getColor(R.color.gray_92))
        }
    }

    override fun initView() {
        binding.imageView.setImageResource(
            when (viewModel.flagType) {
                1 -> R.drawable.main_ic_ebike_motor
                2 -> R.drawable.main_ic_ebike_display
                else -> R.drawable.main_ic_ebike_battery
            }
        )
        // No change animations run, since every update redraws the whole list.
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.setAdapter(adapter)
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        // The new list reaches the screen through the infoList observer.
        viewModel.loadData()
    }

    override fun getLoadSwitchView(): View? {
        // Loading, error and retry states are shown over this layout.
        return binding.coordinatorLayout
    }

    override fun initData() {
        super.initData()
        // The observer is tied to the fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        viewModel.infoList.observe(this) {
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
        }
    }
}

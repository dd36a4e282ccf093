/*
 * Shows a list of detail rows for one e-bike part, with the title and header image chosen by the
 * view model's flagType: 1 is the motor, 2 the display and any other value the battery. The list
 * adapter is seeded from infoList's current value, and the observer in initData then replaces its
 * data on each emission. Rows with flag 2 open the diagnosis report. A retry from the load-switch
 * view asks the view model to load the data again.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeInfoBinding
import com.pelmenix.ebike.module.main.databinding.MainItemEbikeInfoBinding
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.viewmodel.BikeInfoViewModel

@Route(path = "/main/activity/bike/info")
@IViewModel(BikeInfoViewModel::class)
class BikeInfoActivity : BaseMvvmActivity<BikeInfoViewModel>() {
    override val binding by lazy { MainActivityBikeInfoBinding.inflate(layoutInflater) }
    val infoAdapter: CommonAdapter<BikeOtherInfoData> by lazy {
        CommonAdapter(
            this, viewModel.infoList.value, MainItemEbikeInfoBinding::class.java,
            // Only items with flag 2 are clickable
            onItemClick = {
                if (it.flag == 2) {
                    // If the view model has no errorCode, the click does nothing.
                    viewModel.errorCode?.let {
                        RouterJump.openDiagnosisReport(it)
                    }
                }
            },
            convert = {
                binding<MainItemEbikeInfoBinding>().run {
                    // The arrow shows on exactly the rows that react to clicks.
                    rightIv.isVisible = it.flag == 2
                    title.text = it.title
                    value.text = it.valueOrEmpty()
                    // A null valueColor falls back to the gray_92 color.
                    value.setTextColor(it.valueColor ?: ResUtils.getColor(R.color.gray_92))
                }
            }
        )
    }

    override fun getLoadSwitchView() = binding.coordinatorLayout

    override fun initData() {
        super.initData()
        viewModel.infoList.observe(this) {
            // Every emission swaps the whole list and redraws all rows, with no per-item diff.
            infoAdapter.setDatas(it)
            infoAdapter.notifyDataSetChanged()
        }

    }

    override fun initView() {
        toolBar?.setBack(this)
        toolBar?.setTitle(
            ResUtils.getString(
                when (viewModel.flagType) {
                    1 -> R.string.ui_page_ebike_motor
                    2 -> R.string.ui_page_ebike_display
                    else -> R.string.ui_page_ebike_battery
                }
            )
        )

        binding.run {
            imageView.setImageResource(
                when (viewModel.flagType) {
                    1 -> R.drawable.main_ic_ebike_motor
                    2 -> R.drawable.main_ic_ebike_display
                    else -> R.drawable.main_ic_ebike_battery
                }
            )
            // With no item animator, the full refreshes from the observer redraw rows without
            // change animations.
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = infoAdapter
        }
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        viewModel.loadData()
    }
}

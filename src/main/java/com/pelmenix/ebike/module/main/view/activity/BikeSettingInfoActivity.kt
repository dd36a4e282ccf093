/*
 * Shows a bike's extra information as a vertical list of title and value rows. The adapter starts
 * with the view model's current infoList value. Later changes replace its rows through the
 * observer. A retry from the load-state view asks the view model to fetch the data again.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeSettingInfoBinding
import com.pelmenix.ebike.module.main.databinding.MainItemEbikeInfoBinding
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.viewmodel.BikeSettingInfoViewModel

@IViewModel(BikeSettingInfoViewModel::class)
@Route(path = "/main" + "/activity/bike/setting/info")
class BikeSettingInfoActivity : BaseMvvmActivity<BikeSettingInfoViewModel>() {
    override val binding by lazy { MainActivityBikeSettingInfoBinding.inflate(layoutInflater) }

    /**
     * Built lazily on first use, seeded with whatever infoList holds at that moment, which may be
     * null.
     */
    val adapter by lazy {
        CommonAdapter<BikeOtherInfoData>(
            this, viewModel.infoList.value, MainItemEbikeInfoBinding::class.java
        ) {
            val binding = binding<MainItemEbikeInfoBinding>()
            binding.title.text = it.title
            binding.value.text = it.value
            // Each row gets its text color set every time, either its own color or gray. Otherwise
            // a recycled row view would keep the previous row's color.
            if (it.valueColor != null) {
                binding.value.setTextColor(it.valueColor!!)
            } else {
                binding.value.setTextColor(ResUtils.getColor(R.color.gray_92))
            }
        }
    }

    override fun initData() {
        super.initData()
        // Each emission swaps in the new rows and redraws the whole list.
        viewModel.infoList.observe(this) {
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setAdapter(adapter)
    }

    /**
     * Runs after the base retry handling, then reloads the data, which reaches the list through
     * the infoList observer.
     */
    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        viewModel.getData()
    }
}

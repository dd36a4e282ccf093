/*
 * Lists the custom riding modes held by the view model and opens a mode's details when one is
 * tapped. The adapter reads the view model's ridingModes list when it is first built. Later,
 * changedIndex tells the page which single row to rebind after a mode's values change.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityCustRidingModeBinding
import com.pelmenix.ebike.module.main.databinding.MainItemCustRidingModeBinding
import com.pelmenix.ebike.module.main.mode.javabean.CustRidingModeData
import com.pelmenix.ebike.module.main.viewmodel.CustRidingModeViewModel

/**
 * 自定义骑行模式：the five modes with the values read from the bike; a tap opens the mode's details
 */
@IViewModel(CustRidingModeViewModel::class)
@Route(path = "/main/activity/custridingmode")
class CustRidingModeActivity : BaseMvvmActivity<CustRidingModeViewModel>() {
    override val binding by lazy { MainActivityCustRidingModeBinding.inflate(layoutInflater) }

    /**
     * Built lazily on first access in initView. A tap passes the tapped item's position in the
     * list, together with the whole list, to the details page.
     */
    val adapter by lazy {
        CommonAdapter<CustRidingModeData>(
            this, viewModel.ridingModes.value, MainItemCustRidingModeBinding::class.java,
            onItemClick = {
                RouterJump.openCustRidingModeDetails(viewModel.ridingModes.value!!.indexOf(it), viewModel.ridingModes.value!!)
            }
        ) {
            // Example: assisSize 50, maxPower null and maxTorque 80 show as "50 % / - % / 80 %".
            binding<MainItemCustRidingModeBinding>().run {
                nameText.text = it.name
                // Values not read yet show as "-".
                valueText.text = listOf(it.assisSize, it.maxPower, it.maxTorque).joinToString(" / ") { v -> "${v ?: "-"} %" }
            }
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        toolBar?.setTitle(ResUtils.getString(R.string.main_bike_setting_crm))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        // Only the row at the reported index is redrawn, not the whole list.
        viewModel.changedIndex.observe(this) {
            adapter.notifyItemChanged(it)
        }
    }
}

/*
 * Shows VBox details as a list of title/value rows taken from BikeVBoxInfoViewModel.infoList. The
 * adapter is built lazily and starts from whatever infoList holds at that moment. After that, the
 * observer set up in initData replaces the whole list on each emission. Rows with flag 3 show an
 * arrow and, when tapped, open the version screen with the view model's vboxInfo versions.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeVBoxInfoBinding
import com.pelmenix.ebike.module.main.databinding.MainItemEbikeInfoBinding
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData
import com.pelmenix.ebike.module.main.viewmodel.BikeVBoxInfoViewModel

@Route(path = "/main/activity/bike/vboxinfo")
@IViewModel(BikeVBoxInfoViewModel::class)
class BikeVBoxInfoActivity : BaseMvvmActivity<BikeVBoxInfoViewModel>() {
    override val binding by lazy { MainActivityBikeVBoxInfoBinding.inflate(layoutInflater) }
    override fun getLoadSwitchView(): CoordinatorLayout {
        return switchRoot
    }
    override fun initView() {
        toolBar?.setBack(this)
        binding.obsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.obsRecyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        // The observer is tied to this activity's lifecycle. Each emission swaps in the full list
        // and redraws every row, because no diffing is done.
        viewModel.infoList.observe(this) {
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
        }
    }

    val adapter by lazy {
        // infoList.value may still be null when the adapter is first created; rows only appear
        // once the observer delivers data.
        CommonAdapter<BikeOtherInfoData>(this, viewModel.infoList.value, MainItemEbikeInfoBinding::class.java,
            onItemClick = { item: BikeOtherInfoData ->
                // flag 3：VBox 版本条目，点击进入版本详情
                if (item.flag == 3) {
                    // If vboxInfo or its versions is null, the tap does nothing.
                    viewModel.vboxInfo?.versions?.let { RouterJump.openBikeVboxVersion(it) }
                }
            }) { item ->
            binding<MainItemEbikeInfoBinding>().run {
                // The arrow is shown only on the flag 3 rows that can be clicked. Setting GONE
                // otherwise stops a recycled view from keeping an arrow left over from an earlier
                // row.
                rightIv.visibility = if (item.flag == 3) View.VISIBLE else View.GONE
                title.text = item.title
                value.text = item.valueOrEmpty()
                // A row with no color of its own falls back to gray_92. The color is set on every
                // bind, so recycled views never keep another row's color.
                var color = item.valueColor
                if (color == null) {
                    color = ResUtils.getColor(R.color.gray_92)
                }
                value.setTextColor(color)
            }
        }
    }

    /**
     * The root layout is handed to the base class through getLoadSwitchView as the view that
     * switches between loading states.
     */
    private val switchRoot by lazy { binding.rootLayout }

}

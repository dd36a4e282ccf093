/*
 * Shows the user's geofences in a list backed by GenfenceListViewModel. Data arrives through the
 * genfences LiveData and replaces the whole adapter contents; pull-to-refresh, retry and each
 * GENFENCE_CHANGE event reload it with loadData(true). Tapping a row passes that item to
 * RouterJump.addGeofence, while the toolbar's add action calls it with no argument. A row's info
 * button opens a confirmation dialog before the view model deletes the item.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.loadswitch.ContextData
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.extend.click
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.xrecycleview.SuperRecyclerView
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListActivity
import com.pelmenix.ebike.libcore.utils.extend.showActivityToast
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityGenfenceListBinding
import com.pelmenix.ebike.module.main.databinding.MainItemGenfenceListBinding
import com.pelmenix.ebike.module.main.mode.javabean.GenFenceData
import com.pelmenix.ebike.module.main.viewmodel.GenfenceListViewModel

@Route(path = "/main/activity/genfencelist")
@IViewModel(GenfenceListViewModel::class)
class GenfenceListActivity : BaseSuperListActivity<GenfenceListViewModel>() {

    /**
     * Lazy, so the layout is inflated only on first access to binding.
     */
    override val binding by lazy {
        MainActivityGenfenceListBinding.inflate(layoutInflater)
    }

    override fun getSuperRecyclerView(): SuperRecyclerView = binding.superRecyclerView

    /**
     * Starts with null data; rows are filled only when the genfences observer calls setDatas.
     */
    private val adapter by lazy {
        CommonAdapter<GenFenceData>(
            this, null, MainItemGenfenceListBinding::class.java,
            onItemClick = {
                RouterJump.addGeofence(it)
            },
            convert = { item ->
                val itemBinding = binding<MainItemGenfenceListBinding>()
                itemBinding.contentLayout.background = DrawableUtils.createShapeDrawable(
                    null, null, R.color.home_card_color, null, 0, 0f, 10f, 0, null, null
                )
                itemBinding.title.text = item.name
                itemBinding.desc.text = item.contentUI
                itemBinding.infoButton.click {
                    // The listener is set again on every bind, so a recycled row deletes the item
                    // it currently shows.
                    delete(item)
                }
            }
        )
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = adapter

    override fun initData() {
        super.initData()
        // Every post on this channel reloads the list with true, the same call as pull-to-refresh.
        EventBus.get("GENFENCE_CHANGE").observeX(this) {
            viewModel.loadData(true)
        }
        // Each emission replaces the whole data set and redraws every row; an empty result also
        // calls showActivityToast.
        viewModel.genfences.observe(this) {
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
            if (adapter.isEmpty()) {
                showActivityToast()
            }
        }
    }


    override fun initView() {
        toolBar?.setBack(this)
        toolBar?.addAction(
            ImageAction(toolBar!!, R.drawable.ic_add)
                .setWidth(DimensUtils.dp2px(35f))
                .setHeight(DimensUtils.dp2px(35f))
                .setOnActionClick { _, _ ->
                    // 添加电子围栏
                    RouterJump.addGeofence()
                })
        // Load-more is switched off on this list.
        binding.superRecyclerView.isLoadMoreEnabled = false
    }

    /**
     * 显示删除提示
     */
    private fun delete(data: GenFenceData) {
        MaterialDialog(this).show {
            message(R.string.main_geofence_delete_tips)
            negativeButton(R.string.ui_page_tips_cancel)
            positiveButton(R.string.ui_page_tips_ok) {
                // The row is removed only inside the callback given to deleteGenfence, not when OK
                // is tapped.
                viewModel.deleteGenfence(data) {
                    adapter.dataHandle?.remove(data, true)
                    if (adapter.isEmpty()) {
                        showActivityToast()
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        viewModel.loadData(true)
    }

    /**
     * Passes false, where refresh and retry pass true.
     */
    override fun onLoadMore() {
        viewModel.loadData(false)
    }

    override fun onRetryClick(data: ContextData) {
        // Runs the base retry handling first, then reloads with true.
        super.onRetryClick(data)
        viewModel.loadData(true)
    }
}

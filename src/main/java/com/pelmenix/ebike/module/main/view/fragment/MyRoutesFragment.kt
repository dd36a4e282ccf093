/*
 * Shows the user's riding records in a list grouped under sticky date headers, and opens a
 * record's details when a row is tapped. The row adapter and the header adapter both receive the
 * same list from the view model's ridingRecords, so each header matches the row at the same
 * position. initData sets the tab mode to false, starts the first load and subscribes. onRefresh
 * and retry call loadRidingRecords with true, and onLoadMore calls it with false.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitch
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.stickyrecyclerview.CommonHeaderAdapter
import com.welranor.stickyrecyclerview.StickyHeadersBuilder
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.SuperRecyclerView
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListFragment
import com.pelmenix.ebike.libcore.utils.extend.showFragmentToast
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentMyRoutesBinding
import com.pelmenix.ebike.module.main.databinding.MainItemMyRoutesBinding
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterData
import com.pelmenix.ebike.module.main.viewmodel.MyRoutesViewModel

@IViewModel(MyRoutesViewModel::class)
@Route(path = "/main/fragment/myroutes")
class MyRoutesFragment : BaseSuperListFragment<MyRoutesViewModel>() {

    override val binding by lazy {
        MainFragmentMyRoutesBinding.inflate(layoutInflater)
    }
    override fun getItemDecoration(): RecyclerView.ItemDecoration = dividerDecoration

    /**
     * Built lazily because requireContext only works once the fragment is attached. It is then
     * reused on each getItemDecoration call.
     */
    private val dividerDecoration by lazy {
        HorizontalDivider(
            requireContext(),
            1,
            ResUtils.getColor(R.color.line_color),
            marginLeft = DimensUtils.dp2px(24)
        )
    }
    override val loadSwitchService: LoadSwitchService by lazy {
        // The !! throws if getLoadSwitchView returns null, so this must first be read after that
        // view exists. Clicks on the load-switch view go to onLoadSwitchClick.
        LoadSwitch().withDefaults().register(getLoadSwitchView()!!, onLoadSwitchClick)
    }
    /**
     * Renames the JVM getter of this delegated property, whose default name getAdapter would clash
     * with the getAdapter() override below.
     */
    @get:JvmName("getRoutesAdapter")
    private val adapter by lazy {
        // Starts with null data, and rows arrive from the observer in initData. A tap passes the
        // record's ridingId to the details screen.
        CommonAdapter<MyRouterData.RidingRecord>(
            requireContext(),
            null,
            MainItemMyRoutesBinding::class.java,
            onItemClick = {
                RouterJump.openMyRoutesDetails(it.ridingId)
            },
            convert = {
                val binding = binding<MainItemMyRoutesBinding>()
                binding.timeTv.background = DrawableUtils.createShapeDrawable(
                    null, null, R.color.routes_time_color, null, 0, 0f, 10f, 0, null, null
                )

                binding.timeTv.text = it.time
                binding.titleTv.text = it.titleUi
            }
        )
    }
    val adapterHeader by lazy {
        object : CommonHeaderAdapter<MyRouterData.RidingRecord>(
            requireContext(),
            R.layout.main_item_my_routes_header,
            null
        ) {
            override fun bindHeader(holder: StickyViewHolder, t: MyRouterData.RidingRecord) {
                holder.getView<TextView>(R.id.titleTv).text = t.localizedDate
            }

            // A new sticky header starts at records flagged as header
            override fun isGroupStart(position: Int, data: MyRouterData.RidingRecord): Boolean {
                return data.isHeader
            }
        }
    }

    override fun initView() {
        // Turns off swipe-to-refresh, but onRefresh remains the way to reload from the first page.
        getRefreshLayout3().isEnabled = false
        // The sticky decoration pairs the row adapter with the header adapter by position.
        getRecyclerView3().addItemDecoration(
            StickyHeadersBuilder().recyclerView(getRecyclerView3()).sticky(true)
                .adapter(adapter)
                .headerAdapter(adapterHeader).build()
        )
    }

    override fun getSuperRecyclerView(): SuperRecyclerView = binding.superRecyclerView

    override fun getAdapter(): CommonAdapter<MyRouterData.RidingRecord> = adapter
    override fun onRefresh() {
        viewModel.loadRidingRecords(true)
    }

    override fun onLoadMore() {
        viewModel.loadRidingRecords(false)
    }

    override fun onRetryClick(data: ContextData) {
        // The base handling runs before the reload.
        super.onRetryClick(data)
        viewModel.loadRidingRecords(true)
    }

    override fun initData() {
        super.initData()
        viewModel.setTabMode(false)
        viewModel.loadRidingRecords(true)
        // Each emission gives the list to the header adapter, then to the rows, and then redraws
        // everything. showFragmentToast is called only when the adapter ends up empty.
        viewModel.ridingRecords.observe(this) { list ->
            adapterHeader.setData(list)
            adapter.setDatas(list)
            adapter.notifyDataSetChanged()
            if (adapter.isEmpty()) {
                showFragmentToast()
            }
        }
    }
}

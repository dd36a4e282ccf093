/*
 * Lists place search results for a map navigation screen, as a paged fragment that must be hosted
 * by NavSearchActivity, which it casts its activity to. Refresh, retry and load-more all call the
 * view model's search with the host map's current location. Results come back through the places
 * LiveData and replace the adapter's contents. Tapping a row saves it to history and asks the host
 * to show a marker, and the start icon starts navigation for that item. A "NAV_END" bus event
 * closes the screen.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.loadswitch.ContextData
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.status.StatusBarCompat
import com.welranor.xrecycleview.SuperRecyclerView
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListFragment
import com.pelmenix.ebike.libcore.utils.extend.showFragmentToast
import com.pelmenix.ebike.module.main.databinding.MainFragmentNavSearchResultBinding
import com.pelmenix.ebike.module.main.databinding.MainItemNavResultBinding
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData
import com.pelmenix.ebike.module.main.viewmodel.NavSearchResultViewModel

@IViewModel(NavSearchResultViewModel::class)
@Route(path = "/main/fragment/nav/searchresult")
class NavSearchResultFragment : BaseSuperListFragment<NavSearchResultViewModel>() {
    override val binding: MainFragmentNavSearchResultBinding by lazy { MainFragmentNavSearchResultBinding.inflate(layoutInflater) }
    /**
     * The cast throws if the fragment is attached to any activity other than NavSearchActivity.
     */
    val activityNav by lazy { activity as NavSearchActivity }

    /**
     * Read on every access from the host's map view, so it may be null until the map has a
     * location fix.
     */
    val currentLocation: MyLatLng? get() = activityNav.binding.mapView.location
    val placesAdapter: CommonAdapter<MapNavPlaceData> by lazy {
        CommonAdapter<MapNavPlaceData>(requireContext(), null, MainItemNavResultBinding::class.java,
            onItemClick = {
                it.saveHistory()
                activityNav.showMarker(it)
            }) { item ->
            (binding<MainItemNavResultBinding>()).apply {
                // The icon depends on the host activity's view model, not this fragment's.
                iconIv.setImageResource(item.getLeftIconRes(activityNav.viewModel))
                nameTv.text = "${item.name}"
                vicinityTv.text = "${item.vicinity}"
                // The distance text comes from the item itself.
                distanceTv.text = item.getJuli()
                startIv.setOnSingleClickListener {
                    item.start()
                }
            }
        }
    }

    override fun getAdapter() = placesAdapter

    override fun getSuperRecyclerView(): SuperRecyclerView = binding.recyclerView

    override fun initStatusBar() {
        StatusBarCompat.fitStatusBar(binding.emptyView)
    }

    // 开始搜索一个关键字
    fun startSearch(text: String) {
        // Jumps back to the first row before the refresh indicator is turned on, so a new result
        // list starts at the top.
        scrollTo(0)
        binding.recyclerView.isRefreshing = true
    }

    override fun onRefresh() {
        // Passes true for a refresh and false for load-more, with the same location in both.
        viewModel.search(true, currentLocation)
    }

    override fun onLoadMore() {
        viewModel.search(false, currentLocation)
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        viewModel.search(true, currentLocation)
    }

    override fun initData() {
        super.initData()
        EventBus.get("NAV_END").observeXCreate(this) {
            finish()
        }
        viewModel.places.observe(this) {
            showContent()
            // The second argument to setDatas is true here, and the new list is shown even when
            // empty. The toast then tells the user nothing was found.
            placesAdapter.setDatas(it, true)
            if (placesAdapter.isEmpty()) {
                showFragmentToast()
            }
        }
    }

}

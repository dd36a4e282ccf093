/*
 * Hosts a two-tab pager whose pages are created from route paths: a news page opened with
 * FLAG_TYPE 1, then a "more" page. The tab layout is linked to the pager in initView(), and the
 * pager opens on the first tab.
 */
package com.pelmenix.ebike.module.main.view.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xviewpager.fragment.FragmentPagerAdapter
import com.welranor.xviewpager.fragment.FragmentPagerItem
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentDiscoverBinding
import com.pelmenix.ebike.module.main.viewmodel.HomeViewModel

@Route(path = "/home/fragment/discover")
@IViewModel(HomeViewModel::class)
class DiscoverFragment : BaseMvvmFragment<HomeViewModel>() {
    /**
     * Nothing in this class changes this value, so isLazyLoad always reports true.
     */
    private var lazyEnabled = true
    override val binding: MainFragmentDiscoverBinding by lazy {
        MainFragmentDiscoverBinding.inflate(layoutInflater)
    }
    val adapter: FragmentPagerAdapter by lazy {

        // The order of addItem calls sets the tab order, so position 0 is news. setCache(true) is
        // applied to the whole builder.
        FragmentPagerAdapter.Builder.create(childFragmentManager)
            .addItem(FragmentPagerItem.get("/main/fragment/news").addParam("FLAG_TYPE", 1).setTitle(ResUtils.getString(R.string.ui_page_discovery_tab_news)))
            .addItem(FragmentPagerItem.get("/main/fragment/discover/more").setTitle(ResUtils.getString(R.string.ui_page_discovery_tab_more))).setCache(true)
            .build()
    }

    override val isLazyLoad: Boolean get() {
        return lazyEnabled
    }

    override fun initView() {
        binding.viewPager.setAdapter(adapter)
        // The tabs are built from the pager, so this call must follow setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.setCurrentItem(0)
    }
}

/*
 * Hosts the riding section as tabs over a view pager, with each page created from a router path.
 * The adapter is attached on the first `onResume` and opens on index 1. Any component can switch
 * tabs by posting an `Int` index on the `"RIDING_INDEX"` event bus channel. Lite builds omit the
 * trend page, so valid indices are 0–2 there and 0–3 otherwise.
 */
package com.pelmenix.ebike.module.main.view.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.ClassUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xviewpager.fragment.FragmentPagerAdapter
import com.welranor.xviewpager.fragment.FragmentPagerItem
import com.pelmenix.ebike.libcore.utils.flavors.isLiteAppType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentRidingBinding
import com.pelmenix.ebike.module.main.viewmodel.HomeViewModel

@IViewModel(HomeViewModel::class)
@Route(path = "/home/fragment/riding")
class RidingFragment : BaseMvvmFragment<HomeViewModel>() {
    override val binding: MainFragmentRidingBinding by lazy { MainFragmentRidingBinding.inflate(layoutInflater) }

    /**
     * The page order is navigation (0), status (1), statistics (2), then trend (3) only when
     * `isLiteAppType` is false. `setCache(true)` is passed to the builder.
     */
    val adapter: FragmentPagerAdapter by lazy {
        FragmentPagerAdapter.Builder.create(childFragmentManager)
            .addItem(
                FragmentPagerItem.get("/main/fragment/riding/navigation")
                    .setTitle(ResUtils.getString(R.string.ui_page_riding_navigation))
            )
            .addItem(
                FragmentPagerItem.get("/main/fragment/riding/status")
                    .setTitle(ResUtils.getString(R.string.ui_page_riding_status))
            ).addItem(
                FragmentPagerItem.get("/main/fragment/riding/statistics")
                    .setTitle(ResUtils.getString(R.string.ui_page_riding_statistics))
            ).apply {
                if (!isLiteAppType) {
                    addItem(
                        FragmentPagerItem.get("/main/fragment/riding/trend")
                            .setTitle(ResUtils.getString(R.string.ui_page_riding_trend))
                    )
                }
            }
            .setCache(true).build()
    }

    override fun initView() {
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // `onResume` runs on every resume, so this null check attaches the adapter and tabs
            // only once.
            if (viewPager.adapter == null) {
                // Preset the pager's current item by reflection before the adapter is attached
                ClassUtils.setField(viewPager, "mCurItem", 1)
                // One page is kept alive on each side of the current one.
                viewPager.offscreenPageLimit = 1
                viewPager.adapter = adapter
                tabLayout.setupWithViewPager(viewPager)
                // Index 1 is the status page in both lite and full builds.
                viewPager.currentItem = 1
            }
        }
    }

    override fun initData() {
        super.initData()
        EventBus.get("RIDING_INDEX").observeXCreate(this) {
            // The payload is cast unchecked, so posting anything other than an `Int` on this
            // channel throws `ClassCastException`.
            it as Int
            binding.apply {
                // Setting the page only when it differs avoids reselecting the page that is
                // already showing.
                if (viewPager.currentItem != it) {
                    viewPager.currentItem = it
                }
            }
        }
    }
}

/*
 * Shows battery details as tabbed pager pages, one per battery for at most three. The router
 * injects batteryCount from the FLAG_COUNT extra, defaulting to 1. The lazy adapter reads that
 * count to choose its pages, each the same fragment route told apart by FLAG_TYPE 3, 4 or 5, and
 * initView attaches the adapter, links the tabs and hides them for a single battery.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.activity.BaseActivity
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xviewpager.fragment.FragmentPagerAdapter
import com.welranor.xviewpager.fragment.FragmentPagerItem
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeBatteryInfoBinding

@Route(path = "/main/activity/bike/battery/info")
class BikeBatteryInfoActivity : BaseActivity() {
    override val binding by lazy { MainActivityBikeBatteryInfoBinding.inflate(layoutInflater) }

    @JvmField
    @Autowired(name = "FLAG_COUNT")
    var batteryCount = 1


    /**
     * Being lazy, the page list is fixed by batteryCount at its first access in initView, and
     * changing the count afterwards adds or removes no pages.
     */
    val adapter by lazy {


        // One tab per battery, up to three
        val adapter = FragmentPagerAdapter.Builder.create(supportFragmentManager)
        // The checks are cumulative: a count of 2 adds the pages with FLAG_TYPE 3 and 4, while a
        // count of 0 or less adds none.
        if (batteryCount >= 1) {
            adapter.addItem(
                FragmentPagerItem.get("/main/fragment/bike/battery/info")
                    .addParam("FLAG_TYPE", 3)
                    .setTitle(ResUtils.getString(R.string.ui_page_ebike_battery_1))
            )
        }
        if (batteryCount >= 2) {
            adapter.addItem(
                FragmentPagerItem.get("/main/fragment/bike/battery/info")
                    .addParam("FLAG_TYPE", 4)
                    .setTitle(ResUtils.getString(R.string.ui_page_ebike_battery_2))
            )
        }
        if (batteryCount >= 3) {
            adapter.addItem(
                FragmentPagerItem.get("/main/fragment/bike/battery/info")
                    .addParam("FLAG_TYPE", 5)
                    .setTitle(ResUtils.getString(R.string.ui_page_ebike_battery_3))
            )
        }
        adapter.setCache(true).build()
    }

    override fun initView() {
        binding.run {
            binding.toolbar.setBack(activity)
            binding.toolbar.setTitle(ResUtils.getString(R.string.ui_page_ebike_battery))
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)
            viewPager.currentItem = 0
            // A count of 0 also hides the tabs, leaving an empty pager.
            if (batteryCount <= 1) {
                if (tabLayout.visibility != View.GONE) {
                    tabLayout.visibility = View.GONE
                }
            }
        }
    }

}

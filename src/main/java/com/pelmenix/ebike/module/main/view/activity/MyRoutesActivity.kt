/*
 * Shows a user's routes split into one pager page per month, under a header that summarizes all
 * routes. The view model's routerData fills the header text and background image, and each new
 * months list rebuilds the pages and tabs through setupTabs. A date picker lets the user jump to a
 * month. If that month is already a tab, the pager moves to it; otherwise the view model is asked
 * to load tab data for it. selectedTime is the only state kept between picker openings.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.DateUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.xtablayout2.XTabLayoutMediator
import com.welranor.xtablayout2.tab.common.adapter.TabCommonViewPagerAdapter
import com.welranor.xviewpager.FragmentUtils
import com.welranor.xviewpager.fragment.FragmentPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.pelmenix.ebike.ble.utils.extend.convertForUnit
import com.pelmenix.ebike.ble.utils.extend.getUnit2
import com.pelmenix.ebike.common.utils.extend.loadImageWithOptions
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityMyRoutesBinding
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterData
import com.pelmenix.ebike.module.main.viewmodel.MyRoutesViewModel
import java.util.Calendar

@Route(path = "/main/activity/myroutes")
@IViewModel(MyRoutesViewModel::class)
class MyRoutesActivity : BaseMvvmActivity<MyRoutesViewModel>() {
    /**
     * Fixed at true; its only use is as the value returned by isStatusTranslucent.
     */
    private val isSwipeBackEnabled: Boolean = true
    /**
     * Null until the first confirmed pick. After that it is passed to builder.h, so the picker
     * reopens on the last chosen date.
     */
    var selectedTime: Long? = null

    override val binding by lazy { MainActivityMyRoutesBinding.inflate(layoutInflater) }

    override val isStatusTranslucent: Boolean get() = isSwipeBackEnabled

    override fun initView() {
        toolBar?.setBack(this@MyRoutesActivity)
        toolBar?.o()
        binding.run {
            b?.setOnClickListener {
                // Block repeated clicks until the guard delay has passed
                b.isClickable = false
                val builder = CardDatePickerDialog.m.a(activity)
                    .k(ResUtils.getString(R.string.ui_page_tips_select_date))
                builder.j = Calendar.getInstance().timeInMillis
                builder.l = 2
                builder.b = false
                builder.c = false
                builder.d = false
                if (selectedTime != null) {
                    builder.h = selectedTime!!
                }
                builder.k = intArrayOf(0, 1)
                builder.i(ResUtils.getString(R.string.ui_page_tips_cancel))
                    .j(ResUtils.getString(R.string.ui_page_tips_ok)) { selectTime ->
                        selectedTime = selectTime
                        // If months has no value yet, the pick is still stored in selectedTime but
                        // nothing else changes.
                        if (viewModel.months.value != null) {
                            val date = DateUtils.b(selectTime, "yyyy-MM")
                            // A null months list and a month with no match both give -1. For
                            // example, picking a month that is not in the list takes the else
                            // branch.
                            val index = viewModel.months.value?.indexOfFirst { it.simpleDate == date } ?: -1
                            if (index >= 0) {
                                // Page indexes line up with the list order, because setupTabs adds
                                // one page per month in that order.
                                binding.j.currentItem = index
                            } else {
                                // Here loading is requested with the picked month's string, unlike
                                // the retry path, which calls loadTabData with no argument.
                                viewModel.loadTabData(date)
                            }
                        }
                    }
                    .a()
                    .show()
                // The 500 ms count starts when the dialog is shown, not when it is closed.
                b.postDelayed({
                    b.isClickable = true
                }, 500)
            }
            // On every offset change, the scroll range passed on is d's height minus g's height.
            c.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
                PelmenixUtils.updateToolbarScroll(
                    totalScrollRange = d.height - g.height,
                    verticalOffset = offset,
                    toolbar = g,
                    statusBar = statusBar
                )
            })
        }
        FragmentUtils.a(supportFragmentManager)
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        // Reloads tab data with no month string.
        viewModel.loadTabData()
    }

    override fun initData() {
        super.initData()
        // Tab mode is set before the observers below are attached.
        viewModel.setTabMode(true)
        viewModel.routerData.observe(this) { data ->
            binding.run {
                // The header starts with the label, then totalRoutes after convertForUnit, then
                // the unit from getUnit2.
                val totalRoutes =
                    "${ResUtils.getString(R.string.ui_page_ebike_total_routes)} ${data.totalRoutes.convertForUnit()}${getUnit2()}"
                // The day_with string is formatted with bikeName first and days second, so its
                // placeholders must follow that order.
                val days = ResUtils.getString(R.string.ui_page_ebike_day_with).format(data.bikeName, data.days)
                i.text = SpannableUtils.getBuilder(totalRoutes)
                    .append("\n$days")
                    .relativeSize(0.6666f)
                    .create()
                e.loadImageWithOptions(data.backPicture)
            }
        }
        viewModel.months.observe(this) {
            // Each new months value rebuilds the adapter and tabs from scratch.
            setupTabs(it)
        }
    }

    /**
     * Builds one routes fragment per month and binds the tabs to the pager.
     */
    private fun setupTabs(months: List<MyRouterData.Month>) {
        val builder = FragmentPagerAdapter.Builder.create(supportFragmentManager).setCache(true)
        // Each page receives its month's simpleDate under "FLAG_TYPE" and uses localizedMonth as
        // its tab title.
        months.forEach {
            builder.d(
                "/main/fragment/myroutes"
            ).addParam(
                "FLAG_TYPE",
                it.simpleDate
            ).setTitle(it.localizedMonth).ok()
        }
        binding.j.setAdapter(builder.build())
        val adapter = TabCommonViewPagerAdapter(binding.j)
        // Tab colours come from the gray_92, text_color and colorPrimary resources, and the two
        // size values are 1 dp and 2 dp converted to pixels.
        adapter
            .k(ResUtils.getColor(R.color.gray_92))
            .l(ResUtils.getColor(R.color.text_color))
            .i()
            .c(ResUtils.getColor(R.color.colorPrimary))
            .e(1)
            .f(DimensUtils.dp2px(1))
            .d(DimensUtils.dp2px(2))
        // Links binding.k to binding.j through the styled adapter.
        XTabLayoutMediator.a(binding.k, binding.j, adapter).m(true)
    }

}

/*
 * Edits one custom riding mode. The ViewModel's current data sets the toolbar title and the
 * progress of b, e and f, and its chart data feeds d. Values the user drags on b, e and f go to
 * the ViewModel under indexes 1, 2 and 3. Dragging a chart item moves it and writes a derived pair
 * of values back to the ViewModel, b and f. Switching level, or leaving the screen, with unsaved
 * changes first shows a dialog that discards or saves before going on.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.supertoobar.TextAction
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.resources.ResUtils
import com.jaygoo.widget.RangeSeekBar
import com.pelmenix.ebike.common.utils.extend.negativeButton
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.common.utils.ui.OnRangeChangedSimpleListener
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityCustRidingModeDetailsBinding
import com.pelmenix.ebike.module.main.viewmodel.CustRidingModeDetailsViewModel

/**
 * CustRidingMode详情页
 */
@IViewModel(CustRidingModeDetailsViewModel::class)
@Route(path = "/main/activity/custridingmodedetails")
class CustRidingModeDetailsActivity :
    BaseMvvmActivity<CustRidingModeDetailsViewModel>() {
    /**
     * Built on first access and then reused, so every later use of binding refers to the same
     * inflated views.
     */
    override val binding by lazy { MainActivityCustRidingModeDetailsBinding.inflate(layoutInflater) }

    override fun initData() {
        super.initData()
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active. A null assisSize, maxPower or maxTorque becomes 0f, so for example a null
        // maxTorque puts f at 0.
        viewModel.getCurrentData().observe(this) {
            toolBar?.setTitle(it.assisLevel.text)
            binding.apply {
                b.setProgress(it.assisSize?.toFloat() ?: 0f)
                e.setProgress(it.maxPower?.toFloat() ?: 0f)
                f.setProgress(it.maxTorque?.toFloat() ?: 0f)
            }
        }
        // Replaces the shown chart data as a whole on every emission.
        viewModel.getChartData().observe(this) {
            binding.d.showData = it
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.apply {
            //保存按钮
            g.addAction(
                TextAction(g, ResUtils.getString(R.string.main_nav_save))
                    .setOnActionClick { _, _ ->
                        viewModel.save()
                    }
            )
            // The offsets come from h's width and height. For a width of 200 and a height of 40,
            // the second argument is -100 + 40 plus 10 dp in pixels, and the third is 100.
            UiUtils.k(h) { width, height ->
                UiUtils.r(
                    h,
                    -width / 2 + height + DimensUtils.dp2px(10),
                    width / 2
                )
            }
            // The DecimalFormat pattern "0" shows whole numbers with no decimal part.
            b.setIndicatorTextDecimalFormat("0")
            e.setIndicatorTextDecimalFormat("0")
            f.setIndicatorTextDecimalFormat("0")
            b.setOnRangeChangedListener(object : OnRangeChangedSimpleListener() {
                override fun b(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    // Only changes flagged as coming from the user are forwarded. The formatted
                    // left value is parsed with toInt, so the pattern set above must not add
                    // fraction digits.
                    if (true == isFromUser) {
                        viewModel.updateCurrentValue(
                            1, view.leftSeekBar.q().format(leftValue).toInt()
                        )
                    }
                }
            })
            e.setOnRangeChangedListener(object : OnRangeChangedSimpleListener() {
                override fun b(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    if (true == isFromUser) {
                        viewModel.updateCurrentValue(
                            2, view.leftSeekBar.q().format(leftValue).toInt()
                        )
                    }
                }
            })
            f.setOnRangeChangedListener(object : OnRangeChangedSimpleListener() {
                override fun b(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    if (true == isFromUser) {
                        viewModel.updateCurrentValue(
                            3, view.leftSeekBar.q().format(leftValue).toInt()
                        )
                    }
                }
            })
            // If there are unsaved changes, the level switch waits for the user's choice.
            // Otherwise it happens at once.
            d.onItemClick = { position, item ->
                if (viewModel.isModified()) {
                    // Ask whether to save the pending changes before switching level
                    MaterialDialog(context).apply {
                        // With this off, the user must pick one of the two buttons.
                        cancelable(false)
                        message(R.string.main_bike_setting_crm_is_save)
                        negativeButton {
                            // Switches level and drops the pending edits without saving.
                            viewModel.selectLevel(item.assisLevel)
                        }
                        positiveButton {
                            // The level is selected only when save runs its callback, so the
                            // switch waits for the save to finish.
                            viewModel.save {
                                viewModel.selectLevel(item.assisLevel)
                            }
                        }
                        show()
                    }
                } else {
                    viewModel.selectLevel(item.assisLevel)
                }
            }
            // The drag deltas move the item before the percentages are computed, so the pair
            // reflects the new position. Only b and f are updated, and e stays unchanged.
            d.onItemMove = { position, item, x, y ->
                item.x += x
                item.y += y
                viewModel.calculateChartPercent(item).apply {
                    viewModel.setAssistAndTorque(first, second)
                    b.setProgress(first.toFloat())
                    f.setProgress(second.toFloat())
                }
                binding.d.refreshView()
            }
        }
    }

    /**
     * Uses the same save-or-discard dialog as a level switch, but the action that follows is
     * leaving the screen.
     */
    override fun onBackPressed() {
        if (viewModel.isModified()) {
            MaterialDialog(context).apply {
                cancelable(false)
                message(R.string.main_bike_setting_crm_is_save)
                negativeButton {
                   super.onBackPressed()
                }
                positiveButton {
                    viewModel.save {
                        // The screen closes only once save runs this callback.
                        super.onBackPressed()
                    }
                }
                show()
            }
        } else {
            super.onBackPressed()
        }
    }
}

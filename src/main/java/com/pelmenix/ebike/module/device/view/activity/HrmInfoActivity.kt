/*
 * Shows one paired heart-rate monitor: its name and address, whether it is connected, a chart of
 * recorded heart rates with average and maximum, and the share of samples in five rate zones, and
 * lets the user forget the device. initData registers observers: connection status updates go to
 * updateBleStatus, viewModel.connectData fills the name text, and each new rate list from
 * HeartRateManage refills the chart and rewrites the shared zones list in place before hrmAdapter
 * redraws it. Zone times scale by the chart's xGapTime, which initView sets to 5.
 */
package com.pelmenix.ebike.module.device.view.activity

import com.welranor.utils.other.formatDecimal
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.extend.click
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.common.utils.extend.negativeButton
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityHrmInfoBinding
import com.pelmenix.ebike.module.device.databinding.DeviceItemHrmLiveInfoBinding
import com.pelmenix.ebike.module.device.mode.javabean.HrmLiveZones
import com.pelmenix.ebike.module.device.utils.HeartRateManage
import com.pelmenix.ebike.module.device.viewmodel.HrmInfoViewModel

@Route(path = "/device/activity/heartrateinfo")
@IViewModel(HrmInfoViewModel::class)
class HrmInfoActivity : BaseMvvmActivity<HrmInfoViewModel>() {
    override val binding by lazy { DeviceActivityHrmInfoBinding.inflate(layoutInflater) }
    override fun initData() {
        super.initData()
        // Each connection status update shows or hides the status icon and switches the name
        // colour.
        BleLiveData.hrm.connectStatus.observeX(this, ::updateBleStatus)
        //连接的设备
        viewModel.connectData.observe(this) {
            // The device name goes on the first line and the address on a second line, smaller and
            // grey.
            binding.deviceNameTv.text = SpannableUtils.getBuilder(it.name.toString())
                .setBold()
                .append("\n${it.address}")
                .relativeSize(0.625F)
                .setForegroundColor(R.color.gray_92)
                .create()
        }

        //心率变化
        HeartRateManage.get().heartRates.observe(this) {
            // An empty list leaves the chart and zone rows as they were, and keeps the divisions
            // by it.size below from dividing by zero.
            if (it.isEmpty()) return@observe
            var totalrate = 0.0F
            var maxrate = 0.0F
            var zone1Count = 0
            var zone2Count = 0
            var zone3Count = 0
            var zone4Count = 0
            var zone5Count = 0
            // Each sample adds to the sum and the maximum, and to at most one zone counter.
            it.forEach { rate ->
                totalrate += rate
                maxrate = Math.max(maxrate, rate)
                val intRate = rate.toInt()
                when {
                    // The float check comes first, so 170.0 and anything above lands in zones[0].
                    // Lower branches test the truncated value: 151.7 becomes 151 and counts in the
                    // third zone. Samples under 95 count in no zone, so the five percentages can
                    // sum to less than 100.
                    rate >= 170.0F -> {
                        zone1Count++
                    }

                    intRate in 152..170 -> {
                        zone2Count++
                    }

                    intRate in 133..151 -> {
                        zone3Count++
                    }

                    intRate in 114..132 -> {
                        zone4Count++
                    }

                    intRate in 95..113 -> {
                        zone5Count++
                    }

                    else -> {

                    }
                }

            }
            val avg = totalrate / it.size
            binding.chartLayout.chartView.setData(it)
            binding.chartLayout.setItemValue(1, avg.formatDecimal(0))
            binding.chartLayout.setItemValue(2, maxrate.formatDecimal(0))
            // Percentages are truncated: 1 of 3 samples gives 33.33, stored as 33.
            val zone1Percent = (zone1Count / it.size.toFloat() * 100).toInt()
            val zone2Percent = (zone2Count / it.size.toFloat() * 100).toInt()
            val zone3Percent = (zone3Count / it.size.toFloat() * 100).toInt()
            val zone4Percent = (zone4Count / it.size.toFloat() * 100).toInt()
            val zone5Percent = (zone5Count / it.size.toFloat() * 100).toInt()

            // With xGapTime 5 and 120 samples, totalTime is 600. A zone at 33 percent then gets
            // 0.33 × 600 = 198. Because the truncated percent is used, zone times can sum to less
            // than totalTime.
            val totalTime = binding.chartLayout.chartView.xGapTime * it.size
            zones[0].percent = zone1Percent
            zones[0].totalTime = (zone1Percent / 100.0F * totalTime).toInt()
            zones[1].percent = zone2Percent
            zones[1].totalTime = (zone2Percent / 100.0F * totalTime).toInt()
            zones[2].percent = zone3Percent
            zones[2].totalTime = (zone3Percent / 100.0F * totalTime).toInt()
            zones[3].percent = zone4Percent
            zones[3].totalTime = (zone4Percent / 100.0F * totalTime).toInt()
            zones[4].percent = zone5Percent
            zones[4].totalTime = (zone5Percent / 100.0F * totalTime).toInt()
            // All five entries were changed in place, so the whole list is refreshed.
            hrmAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Five entries shared with hrmAdapter and rewritten on every rate update. Index 0 is the
     * highest-rate zone.
     */
    val zones = listOf(
        HrmLiveZones(0, 0),
        HrmLiveZones(0, 0),
        HrmLiveZones(0, 0),
        HrmLiveZones(0, 0),
        HrmLiveZones(0, 0)
    )

    val hrmAdapter by lazy {
        // The labels are indexed by adapter position and follow the same order as the zone
        // thresholds in initData.
        val qujian = listOf(
            ">170 BPM",
            "152-170 BPM",
            "133-151 BPM",
            "114-132 BPM",
            "95-113 BPM"
        )
        val colors = listOf(
            ResUtils.getColor(R.color.color_FE0235),
            ResUtils.getColor(R.color.color_FF9F10),
            ResUtils.getColor(R.color.color_71EB26),
            ResUtils.getColor(R.color.color_13A7EC),
            ResUtils.getColor(R.color.color_888888)
        )
        CommonAdapter(context, zones, DeviceItemHrmLiveInfoBinding::class.java) {
            val itemBinding = binding<DeviceItemHrmLiveInfoBinding>()
            // Zone numbers count down: position 0 is shown as zone 5, and position 4 as zone 1.
            itemBinding.zoneTv.text = SpannableUtils.getBuilder(ResUtils.getString(R.string.main_router_zone) + " " + (5 - positionInside))
                .append("\n${qujian.getOrNull(positionInside)}")
                .setForegroundColor(R.color.gray_83)
                .create()
            // A position with no colour entry falls back to 0.
            itemBinding.percentBar.setBackgroundColor(colors.getOrNull(positionInside) ?: 0)
            (itemBinding.percentBar.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    // The bar width is a fraction of its constraint width: 33 percent gives 0.33,
                    // and the value is capped at 1.
                    matchConstraintPercentWidth = Math.min((it.percent / 100F), 1F)
                }
            // Assigning layoutParams back makes the view lay out again with the new percent width.
            itemBinding.percentBar.layoutParams = itemBinding.percentBar.layoutParams
            itemBinding.timeTv.text = it.fomatTime.toString()
            itemBinding.percentTv.text = "${it.percent}%"
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.recyclerView.run {
            // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
            // change animations.
            itemAnimator = null
            layoutManager =
                    LinearLayoutManager(context)
            adapter = hrmAdapter
            addItemDecoration(
                    HorizontalDivider(context, DimensUtils.dp2px(4), ResUtils.getColor(R.color.translucent))
            )
        }
        // Sets the icon from the current connection state before the first status update arrives.
        binding.statusIv.visibility = if (BleManager.instance.isHeartRateConnected()) View.VISIBLE else View.GONE
        binding.chartLayout.chartView.run {
            //Y 轴刻度 60 ~ 200，每 20 一格
            yLevel = (60..200).filter { it % 20 == 0 }.reversed()
            // Each sample stands for this many time units; the zone totals in initData use it.
            xGapTime = 5
            model = 3
            setMainColorAndFills(
                    ResUtils.getColor(R.color.color_FFD10672),
                    intArrayOf(
                            ResUtils.getColor(R.color.color_AAD22007),
                            ResUtils.getColor(R.color.color_AAD22295)
                    )
            )
        }
        binding.deleteBtn?.click {
            MaterialDialog(context)
                    .cancelable(false)
                    .title(R.string.ui_showmessage_tips)
                    .message(R.string.device_tips_delete_device)
                    .negativeButton()
                    .positiveButton {
                        // Once confirmed, the steps run in order: stop heart-rate collection,
                        // disconnect the saved address if it is connected, remove the stored
                        // monitor key, then close the screen. A missing or empty address skips the
                        // disconnect but still removes the key.
                        HeartRateManage.get().stop()
                        val address = viewModel.connectData.value?.address ?: ""
                        if (address.isNotEmpty()) {
                            if (BleManager.instance.isConnected(address)) {
                                BleManager.instance.disconnect(address)
                            }
                        }
                        StoreUtils.remove(SpKey.hrmMacInfoKey(), "default")
                        finish()
                    }
                    .show()
        }
    }

    /**
     * The name turns grey and the icon hides whenever the service reports it is not connected.
     */
    private fun updateBleStatus(it: BleClientService) {
        binding.statusIv.visibility = if (it.isConnected()) View.VISIBLE else View.GONE
        if (it.isConnected()) {
            binding.deviceNameTv.setTextColor(ResUtils.getColor(R.color.text_color))
        } else {
            binding.deviceNameTv.setTextColor(ResUtils.getColor(R.color.gray_92))
        }
    }
}

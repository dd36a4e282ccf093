/*
 * Shows heart rate strap models from the view model's deviceList in a two-column grid, and each
 * time the list emits, the grid's data is replaced. Tapping a model opens the heart-rate connect
 * route with that model's keywords, and a separate all-devices button opens the same route with no
 * argument. The screen finishes itself when anything is posted on the "HRM_CONNECT" event bus
 * channel, so a finished connect step also closes this picker.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.extend.click
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityHrmSelectTypeBinding
import com.pelmenix.ebike.module.device.databinding.DeviceItemHrmSelectTypeBinding
import com.pelmenix.ebike.module.device.databinding.DeviceViewHeartSelectTypeAllBinding
import com.pelmenix.ebike.module.device.mode.javabean.HrmDevicesData
import com.pelmenix.ebike.module.device.viewmodel.HrmSelectTypeViewModel

/**
 * 心率带选择列表
 */

@IViewModel(HrmSelectTypeViewModel::class)
@Route(path = "/device/activity/heartratet/select")
class HrmSelectTypeActivity : BaseMvvmActivity<HrmSelectTypeViewModel>() {
    override val binding by lazy { DeviceActivityHrmSelectTypeBinding.inflate(layoutInflater) }
    /**
     * Inflated separately from the screen layout; its root is the all-devices button.
     */
    val bindingAll by lazy { DeviceViewHeartSelectTypeAllBinding.inflate(layoutInflater) }
    /**
     * Created with no data; rows arrive only through setDatas in initData.
     */
    val adapter by lazy {
        CommonAdapter<HrmDevicesData>(
            context,
            null,
            DeviceItemHrmSelectTypeBinding::class.java,
            onItemClick = {
                RouterJump.openHeartRateConnect(it.keywords)
            },
            convert = {
                binding<DeviceItemHrmSelectTypeBinding>().apply {
                    // Each cell shows the model's picture and name; only the click passes keywords
                    // on.
                    imageView.loadImage(it.picture)
                    tvDeviceName.text = it.name
                }
            }
        )
    }
    val allDeviceButton by lazy {
        bindingAll.root.apply {
            // Full width and 45dp tall, with margins of 10dp top, 25dp on each side and 20dp
            // bottom, all converted from dp to pixels.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensUtils.dp2px(45)
            ).apply {
                topMargin = DimensUtils.dp2px(10)
                leftMargin = DimensUtils.dp2px(25f)
                rightMargin = DimensUtils.dp2px(25f)
                bottomMargin = DimensUtils.dp2px(20)
            }
            text = ResUtils.getString(R.string.device_hrm_all_devices)
            click {
                // Called with no keywords, unlike item taps, which pass the tapped model's
                // keywords.
                RouterJump.openHeartRateConnect()
            }
        }

    }

    override fun getLoadSwitchView(): View? {
        return binding.rvContent
    }

    override fun initData() {
        super.initData()
        // Bound to this activity's lifecycle, so updates stop when the screen is destroyed.
        viewModel.deviceList.observe(this) {
            adapter.setDatas(it, true)
        }
        // The event payload is ignored; any post on this channel closes the screen.
        EventBus.get("HRM_CONNECT").observeX(this) {
            finish()
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.apply {
            // Two columns, so models appear in pairs per row.
            binding.rvContent.layoutManager = GridLayoutManager(context, 2)
            binding.rvContent.e(allDeviceButton)
            // The adapter is attached after the layout manager and the extra button are set.
            binding.rvContent.adapter = adapter
        }


    }
}

/*
 * Shows the home screen for the user's current bike. initView wires tap handlers and initData
 * attaches LiveData observers, and both work on one inflated binding. State flows in from
 * EBikeViewModel's bikeInfo, bikeInfoBleData, bikeList and busyState, from the global Bluetooth
 * connection LiveData and from an event bus channel, and is written straight into views. Taps
 * either call back into the view model or open screens through RouterJump. A second empty-state
 * binding is given to LoadSwitch, which shows it in place of switchRoot when the bike list is
 * empty.
 */
package com.pelmenix.ebike.module.main.view.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.loadswitch.LoadSwitch
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.extend.f
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.common.mode.enumm.VBoxCmd
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.showLoadSwitchToast
import com.pelmenix.ebike.libcore.utils.flavors.isCntd
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainFragmentEBikeBinding
import com.pelmenix.ebike.module.main.databinding.MainFragmentEBikeEmptyBinding
import com.pelmenix.ebike.module.main.dialog.BikeSelectDialog
import com.pelmenix.ebike.module.main.utils.getDefaultBikeImageRes
import com.pelmenix.ebike.module.main.utils.setBikeImage
import com.pelmenix.ebike.module.main.viewmodel.EBikeViewModel

@IViewModel(EBikeViewModel::class)
@Route(path = "/main/fragment/bike")
class EBikeFragment : BaseMvvmFragment<EBikeViewModel>() {
    /**
     * Inflated lazily and without a parent on first access, so initView, initData and
     * loadSwitchService all share this one view tree.
     */
    override val binding: MainFragmentEBikeBinding by lazy {
        MainFragmentEBikeBinding.inflate(layoutInflater)
    }
    /**
     * The empty-state layout appears only through loadSwitchService; its add button and image are
     * set up at the end of initView.
     */
    val bindingEmpty: MainFragmentEBikeEmptyBinding by lazy {
        MainFragmentEBikeEmptyBinding.inflate(layoutInflater)
    }


    /**
     * Built on first access by wrapping binding.switchRoot, so it can be swapped for the empty
     * view; touching it inflates both bindings. onLoadSwitchClick is passed as the click handler.
     */
    override val loadSwitchService: LoadSwitchService by lazy {
        LoadSwitch(emptyView = bindingEmpty.root).register(binding.switchRoot, onLoadSwitchClick)
    }

    // 是否已经刷新过一次首页数据，首次刷新不播放过渡动画
    var uiReady = false

    /**
     * Applies fixed styling, the initial connection and VIP state, and a click listener on every
     * action view; live data is bound later in initData.
     */
    override fun initView() {
        binding.let { b ->
            b.topTitleTv.text = "Sample-Bike"
            // When isCntd() is true, the action group and remaining mileage are hidden; visibility
            // is only written when it differs.
            if (isCntd()) {
                b.actionGroup.let { if (it.visibility != View.GONE) it.visibility = View.GONE }
                b.remainMileageTv.let { if (it.visibility != View.GONE) it.visibility = View.GONE }
            }
            // The six cards each get a shape drawable from a separate call, using home_card_color
            // and the same arguments.
            b.actionMotorLL.background = DrawableUtils.createShapeDrawable(null, null, R.color.home_card_color, null, 0, 0f, 10f, 0, null, null)
            b.actionDisplayLL.background = DrawableUtils.createShapeDrawable(null, null, R.color.home_card_color, null, 0, 0f, 10f, 0, null, null)
            b.actionBatteryLL.background = DrawableUtils.createShapeDrawable(null, null, R.color.home_card_color, null, 0, 0f, 10f, 0, null, null)
            b.actionVboxLL.background = DrawableUtils.createShapeDrawable(null, null, R.color.home_card_color, null, 0, 0f, 10f, 0, null, null)
            b.routesBgView.background = DrawableUtils.createShapeDrawable(null, null, R.color.home_card_color, null, 0, 0f, 10f, 0, null, null)
            b.dealarBgView.background = DrawableUtils.createShapeDrawable(null, null, R.color.home_card_color, null, 0, 0f, 10f, 0, null, null)
            // Every listener here follows the same pattern: make the view unclickable, act, then
            // re-enable it 500 ms later through the view's own postDelayed, so a quick double tap
            // fires once.
            b.myCarIv.setOnClickListener {
                it.isClickable = false
                RouterJump.openBikeModel()
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.actionMotorLL.setOnClickListener {
                it.isClickable = false
                // The first argument to startBikeInfo picks the card: 1 motor, 2 display, 3
                // battery, 4 VBox.
                viewModel.startBikeInfo(1)
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.actionDisplayLL.setOnClickListener {
                it.isClickable = false
                viewModel.startBikeInfo(2)
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.actionBatteryLL.setOnClickListener {
                it.isClickable = false
                // 按当前显示的电池数量查询电池信息
                when {
                    // The battery count comes from which extra bars bikeInfoBleData left visible.
                    // For example, bar 2 visible and bar 3 gone gives startBikeInfo(3, 2), and
                    // both visible gives (3, 3).
                    b.batteryProgress2.visibility == View.VISIBLE && b.batteryProgress3.visibility == View.VISIBLE -> viewModel.startBikeInfo(3, 3)
                    b.batteryProgress2.visibility == View.VISIBLE || b.batteryProgress3.visibility == View.VISIBLE -> viewModel.startBikeInfo(3, 2)
                    else -> viewModel.startBikeInfo(3, 1)
                }
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.actionVboxLL.setOnClickListener {
                it.isClickable = false
                viewModel.startBikeInfo(4)
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.settingIv.setOnClickListener {
                it.isClickable = false
                RouterJump.openBikeSetting()
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.routesBgView.setOnClickListener {
                it.isClickable = false
                RouterJump.openMyRoutes()
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.dealarBgView.setOnClickListener {
                it.isClickable = false
                RouterJump.openFindDealers()
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.topTitleTv.setOnClickListener {
                it.isClickable = false
                requireActivity().window.f()
                // Reads bikeList.value at tap time, so the list must already have been posted.
                // Both dialog callbacks make the same updateBikeSwitch call.
                BikeSelectDialog.showDialog(requireContext(), viewModel.bikeList.value!!, {
                    viewModel.updateBikeSwitch(isSwitch = true, isDelete = false)
                }, {
                    viewModel.updateBikeSwitch(isSwitch = true, isDelete = false)
                })
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.bluetoothIv.setOnClickListener {
                it.isClickable = false
                RouterJump.startDevicesConnect()
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.addressTv.setOnClickListener {
                it.isClickable = false
                // Only VBox bikes open the location screen; for other bikes the tap only runs the
                // 500 ms lockout. This matches the arrow icon, which is shown only for VBox.
                if (viewModel.bikeInfo.value?.isVBox() == true) {
                    RouterJump.openBikeLocation()
                }
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.actionOff.setOnClickListener {
                it.isClickable = false
                // The three VBox buttons each send their command with true. Their selected state
                // is set from bikeInfo, not here.
                viewModel.sendBoxCmd(VBoxCmd.bikeSwitch, true)
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.actionLock.setOnClickListener {
                it.isClickable = false
                viewModel.sendBoxCmd(VBoxCmd.motorLock, true)
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            b.actionLigth.setOnClickListener {
                it.isClickable = false
                viewModel.sendBoxCmd(VBoxCmd.flashLight, true)
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
            // 蓝牙连接状态
            b.bluetoothIv.isSelected = BleManager.instance.isConnected()
            // 仅VIP可见
            val heaterVisibility = if (RouterManage.userService()?.isVip == true) View.VISIBLE else View.GONE
            // Visibility is set once here and again on each USER_INFO event in initData, since VIP
            // status can change while the fragment lives.
            if (b.heaterIv.visibility != heaterVisibility) b.heaterIv.visibility = heaterVisibility
            b.heaterIv.setOnClickListener {
                it.isClickable = false
                // The target page depends on (BleManager.instance.clientService?.isBike == true) at tap time.
                if ((BleManager.instance.clientService?.isBike == true)) {
                    RouterJump.openHeartRateInfo()
                } else {
                    RouterJump.openHeartRateSelect()
                }
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }

            bindingEmpty.let { eb ->
                eb.actionAdd.setOnClickListener {
                    it.isClickable = false
                    RouterJump.startDevicesConnect()
                    it.postDelayed({
                        it.isClickable = true
                    }, 500)
                }
                // 图片资源未变化时不重复设置
                val imageRes = getDefaultBikeImageRes()
                // The resource id is cached as a view tag under this key, so setImageResource runs
                // only when getDefaultBikeImageRes returns a different id.
                if (eb.carIv.getTag(1716357871) != imageRes) {
                    eb.carIv.setTag(1716357871, imageRes)
                    eb.carIv.setImageResource(imageRes)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Posts null on every resume to the EBIKE_PAGET_ONRESUME channel; no listener for it is
        // set up in this class.
        EventBus.get<Int>("EBIKE_PAGET_ONRESUME").post(null)
    }

    override fun initData() {
        super.initData()
        // Any change in bike connection status stops the blinking that busyState starts, restores
        // full alpha and resets the icon's selected state.
        BleLiveData.bike.connectStatus.observe(this) {
            // 连接状态变化时停止闪烁并更新图标状态
            binding.bluetoothIv.alpha = 1f
            (binding.bluetoothIv.tag as? ObjectAnimator)?.cancel()
            binding.bluetoothIv.isSelected = BleManager.instance.isConnected()
        }
        BleLiveData.hrm.connectStatus.observe(this) {
            // 心率蓝牙连接状态和颜色
            binding.heaterIv.let { iv ->
                iv.setColorFilter(ResUtils.getColor(iv.context, if (it.isConnected()) R.color.color_DD2526 else R.color.gray_92))
            }
        }
        viewModel.busyState.observe(this) {
            // Blinks the Bluetooth icon only while disconnected. The animator is kept in the
            // view's tag so the next busyState or connection change can cancel it. With 500 ms
            // passes and repeatCount 20, it runs 21 passes, about 10.5 s, and since the count is
            // odd and reverse mode is used, it ends on alpha 1.
            if (!BleManager.instance.isConnected()) {
                // 如果正在闪烁就取消
                (binding.bluetoothIv.tag as? ObjectAnimator)?.cancel()
                val animator = ObjectAnimator.ofFloat(binding.bluetoothIv, "alpha", 0f, 1f)
                animator.duration = 500L
                animator.repeatCount = 20
                animator.repeatMode = ValueAnimator.REVERSE
                binding.bluetoothIv.tag = animator
                animator.start()
            }
        }
        viewModel.bikeInfo.observe(this) {
            // Updates without isUpdateUi are ignored entirely.
            if (it.isUpdateUi) {
                // 非首次刷新且VBox区域显隐发生变化时才播放过渡动画
                if (uiReady && (binding.vBoxGroup.visibility == View.VISIBLE) != it.isVBox()) {
                    TransitionManager.beginDelayedTransition(binding.contentLayout)
                }
                uiReady = true

                binding.addressTv.text = it.addressAndStatus()
                // Charging state goes to all three bars, including hidden ones, so a bar that
                // appears later already shows it.
                binding.batteryProgress.setCharging(it.isCharging())
                binding.batteryProgress2.setCharging(it.isCharging())
                binding.batteryProgress3.setCharging(it.isCharging())
                if (it.isVBox()) {
                    DrawableUtils.setTextDrawable(binding.addressTv, R.drawable.ic_arrow_right_92, 3, DimensUtils.dp2px(13))
                } else {
                    binding.addressTv.setCompoundDrawables(null, null, null, null)
                }
                // 非VBox车辆或该版本下隐藏VBox区域
                binding.vBoxGroup.visibility = if (isCntd() || !it.isVBox()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.totalRouteTv.text = it.totalRouteStr()
                binding.totalRouteSubTv.text = it.daysUi()
                binding.actionOff.isSelected = it.isStart()
                binding.actionLock.isSelected = it.isLock()
                binding.actionLigth.isSelected = it.isLight()
                binding.actionLaba.isSelected = it.isLaba
                binding.vBoxErrorIv.setImageResource(it.getVBoxErrorIcon())

                LogUtils.g("更新首页数据(Http)为:$it")
            }
        }

        // Each BLE snapshot updates the bars, their visibility and the card width; bikeInfo above
        // sets the other fields.
        viewModel.bikeInfoBleData.observe(this) {
            binding.batteryProgress.progress = it.socProgressUi()
            val soc2Visibility = if (it.hasSoc2()) View.VISIBLE else View.GONE
            if (binding.batteryProgress2.visibility != soc2Visibility) binding.batteryProgress2.visibility = soc2Visibility
            // Progress is written only after the visibility check, so hidden bars keep their last
            // value.
            if (binding.batteryProgress2.visibility == View.VISIBLE) {
                binding.batteryProgress2.progress = it.soc2ProgressUi()
            }
            val soc3Visibility = if (it.hasSoc3()) View.VISIBLE else View.GONE
            if (binding.batteryProgress3.visibility != soc3Visibility) binding.batteryProgress3.visibility = soc3Visibility
            if (binding.batteryProgress3.visibility == View.VISIBLE) {
                binding.batteryProgress3.progress = it.soc3ProgressUi()
            }
            // 根据电池数量设置电池卡片宽度：1个=111dp，2至3个=80dp
            when {
                // Example: bar 3 alone visible gives updateCardWidth(2), which sets 80 dp; no
                // extra bars gives 111 dp.
                binding.batteryProgress2.visibility == View.VISIBLE || binding.batteryProgress3.visibility == View.VISIBLE -> updateCardWidth(2)
                else -> updateCardWidth(1)
            }
            // Skipped when isCntd() is true, the same case in which initView hid remainMileageTv.
            if (!isCntd()) {
                binding.remainMileageTv.text = it.remainMileageUi()
                binding.motorErrorIv.setImageResource(it.getMotorErrorIcon())
                binding.displayErrorIv.setImageResource(it.getDisplayErrorIcon())
                binding.batteryErrorIv.setImageResource(it.getBatteryErrorIcon())
            }
        }

        viewModel.bikeList.observe(this) {
            // An empty list shows the empty view with a toast, and any other list restores the
            // normal layout. This can flip back and forth as the list changes.
            if (it.isEmpty()) {
                loadSwitchService.showLoadSwitchToast()
            } else {
                loadSwitchService.resetLayout()
            }
            // An empty name falls back to "Sample-Bike"; if there is no current bike or its name
            // is null, the title becomes null.
            binding.topTitleTv.text = viewModel.currentBike?.bikeName?.ifEmpty { "Sample-Bike" }
            setBikeImage(binding.myCarIv)
        }
        // 用户信息变更时刷新心率按钮
        EventBus.get<Any>("USER_INFO").observeX(this) {
            // 仅VIP可见
            val heaterVisibility = if (RouterManage.userService()?.isVip == true) View.VISIBLE else View.GONE
            if (binding.heaterIv.visibility != heaterVisibility) binding.heaterIv.visibility = heaterVisibility
        }
    }

    /**
     * 根据电池数量更新电池卡片宽度
     */
    private fun updateCardWidth(count: Int) {
        // Any count other than 1 gives 80 dp. The width is applied to all three bars, including
        // hidden ones, so they are already sized when they appear.
        val widthDp = if (count == 1) 111 else 80
        val widthPx = DimensUtils.dp2px(widthDp)
        binding.batteryProgress?.let {
            // A view that has no layout params yet gets wrap_content params before the width is
            // set. Assigning layoutParams back makes the view request a new layout.
            val lp = it.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.width = widthPx
            it.layoutParams = lp
        }
        binding.batteryProgress2?.let {
            val lp = it.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.width = widthPx
            it.layoutParams = lp
        }
        binding.batteryProgress3?.let {
            val lp = it.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.width = widthPx
            it.layoutParams = lp
        }
    }
}

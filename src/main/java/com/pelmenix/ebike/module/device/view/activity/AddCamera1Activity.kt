/*
 * Shows the first add-camera screen at route "/device/activity/camera/add1". Its pairing button
 * opens the second add-camera screen. The screen closes itself once a "CAMERA_BIND_SUCCESS" event
 * is posted on the event bus.
 */
package com.pelmenix.ebike.module.device.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityAddCamera1Binding
import com.pelmenix.ebike.module.device.viewmodel.AddCamera1ViewModel

@Route(path = "/device/activity/camera/add1")
@IViewModel(AddCamera1ViewModel::class)
class AddCamera1Activity : BaseMvvmActivity<AddCamera1ViewModel>() {
    override val binding: DeviceActivityAddCamera1Binding by lazy {
        DeviceActivityAddCamera1Binding.inflate(layoutInflater)
    }

    /**
     * 绑定EventBus
     */
    override fun initData() {
        super.initData()
        //绑定成功后关闭页面
        EventBus.get<Any>("CAMERA_BIND_SUCCESS").observeXCreate(this) {
            finish()
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        // The button text is the pairing icon drawable followed by the localized "start pairing"
        // string.
        binding.actionPariring.text =
            SpannableUtils.getBuilder("").l(R.drawable.device_ic_camera_pairing)
                .append(ResUtils.getString(R.string.device_camera_start_pairing)).create()
        binding.actionPariring.apply {
            //点击事件，500毫秒内防止重复点击
            setOnClickListener {
                // Disabling the view before navigating makes taps within the next 500 ms do
                // nothing, so openCameraAdd2() runs only once. The delayed post on the view then
                // makes it clickable again.
                isClickable = false
                RouterJump.openCameraAdd2()
                postDelayed({ isClickable = true }, 500L)
            }
        }
    }
}

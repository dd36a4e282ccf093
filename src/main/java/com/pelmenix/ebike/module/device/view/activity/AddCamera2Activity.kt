/*
 * Collects a Wi-Fi name, a password and a hidden-network flag for camera setup, then passes all
 * three to RouterJump.openCameraAdd3. initView styles the two inputs and shows the name field's
 * clear button only while the field has text. It also wires a toggle that switches the password
 * between masked and visible, using the toggle's selected state to record which mode is showing.
 * initData closes the page when the "CAMERA_BIND_SUCCESS" event arrives.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.graphics.Bitmap
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.EditCheck
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityAddCamera2Binding
import com.pelmenix.ebike.module.device.viewmodel.AddCamera2ViewModel

@Route(path = "/device/activity/camera/add2")
@IViewModel(AddCamera2ViewModel::class)
class AddCamera2Activity : BaseMvvmActivity<AddCamera2ViewModel>() {

    /**
     * The binding is inflated on first access, and binding returns that same instance.
     */
    override val binding by lazy { DeviceActivityAddCamera2Binding.inflate(layoutInflater) }
    private val editCheck by lazy {
        EditCheck(this, views = *arrayOf<View>(binding.actionQr))
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.apply {
            actionQr.text = SpannableUtils.getBuilder("").l(R.drawable.device_ic_camera_pairing)
                .append(ResUtils.getString(R.string.device_camera_generate_qr)).create()
            // 设置圆角背景样式
            ssidEt.background = DrawableUtils.createShapeDrawable(
                solidColor = R.color.icon_def_color_fan_3c,
                radius = 12f
            )
            
            passwordEt.background = DrawableUtils.createShapeDrawable(
                solidColor = R.color.icon_def_color_fan_3c,
                radius = 12f
            )
            
            // 设置可见性控制和清空按钮
            ssidEditClose.visibility = if (ssidEt.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            
            // 清空按钮点击事件
            ssidEditClose.onClick {
                ssidEt.setText("")
            }
            
            // 文本变化监听器动态控制清空按钮的显隐
            ssidEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    ssidEditClose.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            
            // 初始化密码输入框的输入类型
            passwordEt.inputType = if (passwordIv.isSelected) {
                // Selected means visible, so the starting input type follows the toggle's current
                // state. In the click handler below, the type is picked from the old state before
                // isSelected is flipped; flipping first would set the opposite type.
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            
            // 密码可见性切换按钮点击事件
            passwordIv.onClick {
                // 根据当前状态切换密码可见性
                passwordEt.inputType = if (passwordIv.isSelected) {
                    // 当前是可见状态，切换到密码状态
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else {
                    // 当前是密码状态，切换到可见状态
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
                // 切换选中状态
                passwordIv.isSelected = !passwordIv.isSelected
            }

            // FIXME 测试数据
            if (AppUtils.isDebug) {
                ssidEt.setText("demo_wifi")
                passwordEt.setText("12345678")
                // In debug builds the fields are prefilled and the QR action is enabled directly.
                // The sample password has 8 characters, which just meets the password rule.
                actionQr.isEnabled = true
            }
            editCheck.apply {
                // The name must be 1 to 64 characters. The password on the next line must be 8 to
                // 64, so a 7-character password fails its rule.
                a(EditCheck.EditCheckData(ssidEt, Validators.lengthBetween(1, 64)))
                a(EditCheck.EditCheckData(passwordEt, Validators.lengthBetween(8, 64)))
                actionQr.onClick {
                    // Text and switch state are read when tapped, not when the listener is set, so
                    // later edits are passed on.
                    RouterJump.openCameraAdd3(
                        ssidEt.text.toString(),
                        passwordEt.text.toString(),
                        hiddenSwitch.isChecked
                    )
                }
            }

        }
    }

    override fun initData() {
        super.initData()
        EventBus
            .get("CAMERA_BIND_SUCCESS")
            .observeXCreate(this) {
                // Registered with this activity as owner; a bind success reported elsewhere ends
                // this setup page.
                finish()
            }
    }

    companion object {
        // 静态Bitmap引用，页面销毁时清理
        private var cachedBitmap: Bitmap? = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // 页面销毁时释放静态Bitmap引用
        cachedBitmap = null
    }
}

/**
 * 点击事件，触发后在[delay]毫秒内不可再次点击
 */
private inline fun View.onClick(delay: Long = 500L, crossinline action: () -> Unit) {
    setOnClickListener {
        if (delay > 0L) {
            // Blocks further taps before the action runs. With the default 500, a second tap
            // within 500 ms is ignored. A delay of 0 or less skips the lock, so the view stays
            // clickable.
            isClickable = false
        }
        action()
        if (delay > 0L) {
            // Clickability is restored only after the delay has elapsed, by a callback posted to
            // this view.
            postDelayed({ isClickable = true }, delay)
        }
    }
}

/*
 * Shows a Wi-Fi pairing QR code for a camera, built from the routed ssid, password and hidden
 * values, and keeps trying to connect until the camera binds. initView fills the labels and starts
 * a retry loop that calls startConnect every 15 seconds. It then draws the QR code, makes a first
 * connect attempt and runs a 60-second countdown in the pairing label. Every coroutine starts
 * through the private launch, so each one runs in lifecycleScope.
 */
package com.pelmenix.ebike.module.device.view.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityAddCamera3Binding
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.viewmodel.AddCamera3ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 添加相机第三步
 */
@IViewModel(AddCamera3ViewModel::class)
@Route(path = "/device/activity/camera/add3")
class AddCamera3Activity : BaseMvvmActivity<AddCamera3ViewModel>() {
    @JvmField
    @Autowired(name = "ssid")
    var ssid = ""

    @JvmField
    @Autowired(name = "password")
    var password = ""

    @JvmField
    @Autowired(name = "hidden")
    var hidden = false

    /**
     * Holds the countdown coroutine that initView starts after the QR code is drawn.
     */
    var job: Job? = null
    override val binding by lazy { DeviceActivityAddCamera3Binding.inflate(layoutInflater) }


    override fun initView() {
        toolBar?.setBack(this)

        binding.actionPariring.text = pairingTextBuilder.append(ResUtils.getString(R.string.device_camera_pairing2)).create()
        binding.wifiNameTv.text = ssid

        /**
         * 重试连接
         */
        launch {
            // The loop ends only when lifecycleScope is cancelled, so attempts repeat even after
            // the countdown ends. The first retry comes 15 s after the screen opens.
            while (true) {
                delay(15000)
                startConnect()
            }
        }
        /**
         * 生成二维码
         */
        launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            finish()
        }) {
            // If building the QR code throws, the handler passed in prints the error and finishes
            // the activity. This context already carries a handler, so launch does not add the
            // global one.
            val bitmap = RideSafetyUtils.createPairingQrCode(ssid, password, hidden)
            binding.imageView.setImageBitmap(bitmap)
            startConnect()
            // This launch is the activity's own helper, so the countdown runs as a separate
            // coroutine in lifecycleScope rather than as a child of this block.
            job = launch {
                val duration = 60
                flow {
                    for (i in duration downTo 1) {
                        emit(i)
                        delay(1000)
                    }
                }
                    .onStart {
                        // Shows 60 before the first emission. The collector then shows 60, 59 … 1,
                        // one value per second.
                        binding.actionPariring.text = pairingTextBuilder.append(String.format(ResUtils.getString(R.string.device_camera_pairing), duration)).create()
                    }
                    .onCompletion {
                        // A null cause means the count reached 1 and finished normally. On
                        // cancellation the label keeps its last value.
                        if (it == null) {
                            resetPairingText()
                        }
                    }
                    .collect { value ->
                        binding.actionPariring.text = pairingTextBuilder.append(String.format(ResUtils.getString(R.string.device_camera_pairing), value)).create()
                    }
            }
        }
    }

    fun resetPairingText() {
        binding.actionPariring.text = pairingTextBuilder.append(ResUtils.getString(R.string.device_camera_pairing2)).create()
    }

    /**
     * Each read builds a fresh builder with the pairing icon in front, so appended text never
     * builds up across updates.
     */
    val pairingTextBuilder: SpannableUtils.Builder
        get() = SpannableUtils.getBuilder("").l(R.drawable.device_ic_camera_pairing)

    private fun startConnect() {
        launch {
            RideSafetyUtils.connect(activity, true) { success, msg ->
                if (success) {
                    // The bind event is posted before the activity closes and the camera main page
                    // opens.
                    EventBus.get<Void>("CAMERA_BIND_SUCCESS").post(null)
                    finish()
                    RouterJump.openCameraMain()
                } else {
                    SuperToast.showPageError(msg, this)

                }
            }
        }
    }

    /**
     * 在生命周期作用域内启动协程，未指定异常处理时使用全局的异常处理
     */
    private fun launch(context: CoroutineContext = EmptyCoroutineContext, job: suspend () -> Unit): Job {
        var launchContext = context
        // The global handler is added only when the caller gave none and BaseUtils.exceptionHandler is not
        // null.
        if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            // Adds the global handler when the caller gave none, so failures in retries and
            // connects are handled there.
            launchContext += BaseUtils.exceptionHandler!!
        }
        return lifecycleScope.launch(launchContext) { job() }
    }
}

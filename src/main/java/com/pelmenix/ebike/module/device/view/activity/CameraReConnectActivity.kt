/*
 * Screen that keeps retrying the camera connection until it succeeds. On open it tries at once,
 * then every 15 seconds, while the title counts down from 60 to 1 and then switches to a static
 * pairing message. A successful connect closes this page and opens the camera main screen, but
 * never sooner than 3 seconds after the page was created. A "CAMERA_BIND_SUCCESS" event also
 * closes the page.
 */
package com.pelmenix.ebike.module.device.view.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.MainHandle
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityCameraReconnectBinding
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.viewmodel.AddCamera1ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 摄像头在线重新连接页面
 */
@IViewModel(AddCamera1ViewModel::class)
@Route(path = "/device/activity/camera/reconnect")
class CameraReConnectActivity : BaseMvvmActivity<AddCamera1ViewModel>() {
    private val viewBinding by lazy { DeviceActivityCameraReconnectBinding.inflate(layoutInflater) }
    /**
     * Captured when the instance is constructed; startConnect measures from it to keep the page up
     * for at least 3 seconds.
     */
    val startTime = System.currentTimeMillis()
    /**
     * Holds the countdown coroutine started in initView.
     */
    private var reconnectJob: Job? = null
    override fun initData() {
        super.initData()

        // Closes the page as soon as the bind success event arrives, whatever connect or countdown
        // is still pending.
        EventBus.get("CAMERA_BIND_SUCCESS").observeXCreate(this) {
            finish()
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        viewBinding.apply {
            b.text = createTitleBuilder()
                .append(ResUtils.getString(R.string.device_camera_pairing2)).create()
            // 每 15 秒重新发起一次连接
            lifecycleScope.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
                delay(0)
                // Runs until lifecycleScope is cancelled, so attempts start at 0 s (below), then
                // 15 s, 30 s, 45 s and so on.
                while (true) {
                    delay(15000)
                    startConnect()
                }
            }
            // First attempt, made right away rather than after the first 15 second wait.
            startConnect()
            // 60 秒倒计时显示
            reconnectJob = lifecycleScope.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
                delay(0)
                flow {
                    // Emits 60 down to 1, one per second, so the countdown lasts about 60 seconds.
                    for (i in 60 downTo 1) {
                        emit(i)
                        delay(1000)
                    }
                }.onStart {
                    viewBinding.b.text =
                        createTitleBuilder().append(ResUtils.getString(R.string.device_camera_pairing).format(60)).create()
                }.onCompletion {
                    // A null cause means the flow finished normally rather than being cancelled,
                    // so only then is the final pairing text shown.
                    if (it == null) {
                        showPairingTitle()
                    }
                }.collect {
                    b.text = createTitleBuilder().append(ResUtils.getString(R.string.device_camera_pairing).format(it))
                        .create()
                }
            }
        }
    }

    fun showPairingTitle() {
        viewBinding.b.text = createTitleBuilder().append(ResUtils.getString(R.string.device_camera_pairing2)).create()
    }

    override val binding
        get() = viewBinding

    fun createTitleBuilder(): SpannableUtils.Builder {
        // Every title is built from this, so the pairing icon always comes before the text.
        return SpannableUtils.getBuilder("").l(R.drawable.device_ic_camera_pairing)
    }

    private fun startConnect() {
        lifecycleScope.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext) {
            delay(0)
            RideSafetyUtils.connectCamera(activity) { isConnectSuccess: Boolean, error: String ->
                if (isConnectSuccess) {
                    // Example: success at 1200 ms means 1800 ms is posted below, so the page
                    // closes at 3 s. Success at 5000 ms closes it at once.
                    val alltime = System.currentTimeMillis() - startTime
                    if (alltime > 3000) {
                        finishAndOpenCamera()
                    } else {
                        MainHandle.get().postDelayed(this@CameraReConnectActivity, 3000 - alltime) {
                            finishAndOpenCamera()
                        }
                    }
                } else {
                    // A failed attempt only shows the error; the 15 second loop keeps retrying.
                    SuperToast.showPageError(error, activity)
                }
            }
        }
    }

    fun finishAndOpenCamera() {
        finish()
        RouterJump.openCameraMain()
    }

}

/*
 * Shows a live camera video feed and closes the screen whenever the camera becomes unavailable.
 * initData registers observers that finish the activity on a forget event, on standby mode or on
 * camera status 1. initView adds the photo and settings toolbar actions, then launches a coroutine
 * that checks the connection and either shows a blocking dialog or starts the live stream, builds
 * the player view and begins playback. mediaPlay stays null until that coroutine succeeds, so
 * every lifecycle callback uses safe calls and does nothing to playback when the start failed.
 */
package com.pelmenix.ebike.module.device.view.activity

import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.media.video.VideoUtils
import com.welranor.media.video.status.VideoStatus
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.DimensUtils
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.coroutineExceptionHandler
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityCameraMainBinding
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.viewmodel.CameraMainViewModel
import com.pelmenix.ebike.module.device.widget.VkLiveMediaPlay
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@IViewModel(CameraMainViewModel::class)
@Route(path = "/device/activity/camera/main")
class CameraMainActivity : BaseMvvmActivity<CameraMainViewModel>() {
    override val binding by lazy { DeviceActivityCameraMainBinding.inflate(layoutInflater) }
    /**
     * Shows and hides the loading indicator around the connection check, and supplies the
     * coroutine exception handler used in initView.
     */
    val httpUiHandle = HttpUiHandle.create(this)
    /**
     * Created only after a successful connection check and startLive, so it is null before that
     * and after a failed check.
     */
    var mediaPlay: VkLiveMediaPlay? = null
    override fun initData() {
        super.initData()
        // Finishes this screen as soon as any payload is posted on the forget event.
        EventBus.get<Any>("CAMERA_FORGET").observeXCreate(this) {
            finish()
        }
        // Standby mode shows a dialog that cannot be cancelled, so the only way out is the
        // positive button, which finishes the activity. A false value does nothing.
        RideSafetyUtils.standbyLiveData().observeX(this) {
            if (it) {
                val dialog = MaterialDialog(context)
                dialog.cancelable(false)
                dialog.title(R.string.ui_showmessage_tips)
                dialog.message(R.string.device_camera_tips_standby_mode)
                dialog.positiveButton {
                    finish()
                }
                dialog.show()
            }
        }
        // Status values other than 1 are ignored here.
        RideSafetyUtils.cameraStatusLiveData().observeX(this) {
            if (it == 1) { //无线已断开
                val dialog = MaterialDialog(context)
                dialog.cancelable(false)
                dialog.title(R.string.ui_showmessage_tips)
                dialog.message(R.string.device_camera_tips_disconnect)
                dialog.positiveButton {
                    finish()
                }
                dialog.show()
            }
        }
    }

    override fun initView() {
        toolBar?.setBack(this)
        // Keeps the display awake while the stream plays.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        VideoUtils.setWifiAllowPlay(true)
        //初始化配置
        binding.toolbar.apply {
            addAction(ImageAction(this, R.drawable.device_ic_camera_photo).setOnActionClick { index, action ->
                RouterJump.openCameraPhoto()
            }
            )
            addAction(
                ImageAction(this, R.drawable.device_ic_camera_setting).setOnActionClick { index, action ->
                    RouterJump.openCameraInfo()
                }
            )
        }
        // Hidden on both branches of the coroutine below, before the dialog or before the player
        // is built.
        httpUiHandle.showLoading()
        // Starts from the handler context built from httpUiHandle; the launch below runs with this
        // context.
        var context: CoroutineContext = httpUiHandle.coroutineExceptionHandler()
        // Fall back to the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context + BaseUtils.exceptionHandler!!
            }
        }
        lifecycleScope.launch(context) {
            delay(0L)
            // When the camera is not connected, the stream is never started and mediaPlay stays
            // null.
            if (!RideSafetyUtils.checkConnected()) {
                httpUiHandle.hideLoading()
                val dialog = MaterialDialog(this@CameraMainActivity)
                dialog.cancelable(false)
                dialog.title(R.string.ui_showmessage_tips)
                dialog.message(R.string.device_camera_tips_disconnect)
                dialog.positiveButton {
                    finish()
                }
                dialog.show()
                return@launch
            }
            // Runs before the player is created, and the URL is read only after this call.
            RideSafetyUtils.startLive()
            httpUiHandle.hideLoading()
            // The player is added in code as a full-width view 200 dp tall, appended last to the
            // root layout.
            mediaPlay = VkLiveMediaPlay(this@CameraMainActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimensUtils.dp2px(200)
                )
            }
            binding.root.addView(mediaPlay)
            mediaPlay?.setDataSource(RideSafetyUtils.getVideoUrl() ?: "")
            mediaPlay?.startVideo()
        }
    }

    override fun onBackPressed() {
        // Lets the player consume back first, for example to leave its own mode; the activity
        // handles back only when the player returns anything but true.
        if (mediaPlay?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from the player's teardown is swallowed, so the release calls and flag
        // clearing below still run.
        runCatching {
            mediaPlay?.onDestroy()
        }
        // Pairs with startLive in initView, and runs even when the connection check failed.
        RideSafetyUtils.release()
        // Undoes the Wi-Fi setting and the keep-screen-on flag set in initView().
        VideoUtils.setWifiAllowPlay(false)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    override fun onPause() {
        super.onPause()
        // Releases the player each time the activity leaves the foreground, but keeps the
        // reference, so onResume can still call refresh on the same instance.
        mediaPlay?.release()
    }

    override fun onResume() {
        super.onResume()
        if (mediaPlay?.currentState == VideoStatus.PREPARING && mediaPlay?.currentState == VideoStatus.PLAYING) {
        } else {
            mediaPlay?.refresh()
        }
    }
}

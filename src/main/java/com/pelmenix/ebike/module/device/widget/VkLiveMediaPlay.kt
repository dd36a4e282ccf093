package com.pelmenix.ebike.module.device.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.ktx.await
import com.welranor.core.BaseUtils
import com.welranor.media.video.EasyVideoPlayer
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.lifecycleOwner
import com.pelmenix.ebike.module.device.databinding.DeviceViewLiveMdeiaplayContBinding
import com.pelmenix.ebike.module.device.utils.batteryCapacityLiveData
import com.pelmenix.ebike.module.device.utils.camera.VkVideoParameter
import com.pelmenix.ebike.module.device.utils.sosLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The camera's live view: the player with its controls over it (tail light, video format, picture, refresh,
 * fullscreen), the camera battery and the tips for charging and SOS. Made in an activity, which gives its
 * lifecycle to the work the controls start.
 */
class VkLiveMediaPlay(context: Context) : EasyVideoPlayer(context) {
    val binding: DeviceViewLiveMdeiaplayContBinding =
        DeviceViewLiveMdeiaplayContBinding.inflate(LayoutInflater.from(context), this, true)

    /** The stream's format, as the camera last told it or as last chosen. */
    var videoFormat: VkVideoParameter = VkVideoParameter.OF_1080P_30FPS
        set(value) {
            field = value
            binding.formatTv.text = value.showText()
        }

    private val tips = VkLiveShowTips(this)

    init {
        mediaInterface.onPlayerCreate = LiveLoadControlSetup
        binding.formatTv.text = videoFormat.showText()
        binding.lightIv.setOnClickListener(LaunchClickListener(CLICK_DELAY, binding.lightIv, this, binding))
        binding.formatTv.setOnClickListener(VideoFormatClickListener(CLICK_DELAY, binding.formatTv, this, context))
        binding.actionPhoto.setOnClickListener(PermissionClickListener(CLICK_DELAY, binding.actionPhoto, context, this))
        binding.actionRefresh.setOnClickListener(RefreshClickListener(CLICK_DELAY, binding.actionRefresh, this))
        binding.actionFullscreen.setOnClickListener(FullscreenClickListener(CLICK_DELAY, binding.actionFullscreen, this))
        textureView.setOnClickListener(ToggleClickListener(CLICK_DELAY, textureView, this))
        UiUtils.k(this, VideoHeightAdjuster(VIDEO_HEIGHT, VIDEO_WIDTH, this))
        val owner = lifecycleOwner
        batteryCapacityLiveData.observeX(owner) { level ->
            updateBatteryUi(level)
            launch { tips.updateBatteryState(RideSafety.camera().status().batteryStatus().await()) }
        }
        sosLiveData.observeX(owner) { tips.showSos(it) {} }
        InitLiveDataLaunch(owner).invoke()
    }

    private fun launch(job: suspend CoroutineScope.() -> Unit) {
        lifecycleOwner.lifecycleScope.launch(BaseUtils.exceptionHandler ?: EmptyCoroutineContext, block = job)
    }

    /** Plays, and reads the camera's state for the controls. */
    override fun startVideo() {
        super.startVideo()
        launch { loadLiveState() }
    }

    /** Leaving fullscreen gives the view back its height for the video's shape. */
    override fun onFullscreenClick() {
        super.onFullscreenClick()
        if (!isFull) UiUtils.k(this, VideoHeightAdjuster(VIDEO_HEIGHT, VIDEO_WIDTH, this))
    }

    fun invokeSuperFullscreenClick() {
        super.onFullscreenClick()
    }

    fun updateBatteryUi(level: Int) {
        binding.batteryTv.text = "$level%"
    }

    /** Shows the picture just taken for a moment, then slides it out. */
    fun showCameraImageFor(file: File) {
        binding.imageView.setImageBitmap(BitmapFactory.decodeFile(file.path))
        binding.imageView.translationX = 0f
        binding.imageView.visibility = View.VISIBLE
        launch { delayThenRunCameraImg(PICTURE_SHOWN) { slideOutCameraImg(binding) } }
    }

    companion object {
        private const val CLICK_DELAY = 500L
        private const val PICTURE_SHOWN = 3000L
        private const val VIDEO_WIDTH = 16
        private const val VIDEO_HEIGHT = 9
    }
}

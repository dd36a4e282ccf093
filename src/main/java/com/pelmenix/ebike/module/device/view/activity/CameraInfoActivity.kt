/*
 * Shows details of a paired camera and offers two confirmed actions that end the link to it.
 * initView launches a lifecycle-scoped coroutine that loads the device, caches its About data in
 * the about field and fills the connection, MAC, serial, firmware and hardware rows. The forget
 * and disconnect rows each open a non-cancelable dialog. Confirming it unbinds the camera, posts
 * "CAMERA_FORGET" with a null payload and closes the screen. Only forget also deletes the stored
 * camera id.
 */
package com.pelmenix.ebike.module.device.view.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.extend.negativeButton
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.databinding.DeviceActivityCameraInfoBinding
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.viewmodel.CameraInfoViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@IViewModel(CameraInfoViewModel::class)
@Route(path = "/device/activity/camera/info")
class CameraInfoActivity : BaseMvvmActivity<CameraInfoViewModel>() {
    override val binding by lazy { DeviceActivityCameraInfoBinding.inflate(layoutInflater) }
    /**
     * Null until the load coroutine sets it. It stays null when no device is loaded or the device
     * reports no About data.
     */
    var about: About? = null

    override fun initView() {
        toolBar?.setBack(this)
        // Both rows use this value: a tap disables the row, and postDelayed re-enables it 500 ms
        // later, so a quick double tap opens only one dialog.
        val delay = 500L
        binding.forgetLiv.let { itt ->
            itt.setOnClickListener {
                if (delay > 0) itt.setClickable(false)
                MaterialDialog(context).apply {
                    // Back presses and outside taps do not dismiss the dialog, so the user must
                    // pick a button.
                    cancelable(false)
                    title(R.string.device_camera_forget_camera_name)
                    message(R.string.device_camera_tips_forget_camera)
                    negativeButton()
                    positiveButton {
                        // Uses the shared exception handler unless the context already has one
                        var context: CoroutineContext = EmptyCoroutineContext
                        if (context[CoroutineExceptionHandler] == null) {
                            if (BaseUtils.exceptionHandler != null) {
                                context = context + BaseUtils.exceptionHandler!!
                            }
                        }
                        // These steps run in order in one coroutine. If unbindCamera throws, the
                        // id stays stored, no event is posted and the screen stays open.
                        this@CameraInfoActivity.lifecycleScope.launch(context) {
                            RideSafetyUtils.unbindCamera()
                            StoreUtils.remove(SpKey.cameraIdKey())
                            // Both confirm paths post this same event with null, so a listener
                            // cannot tell forget from disconnect by it.
                            EventBus.get("CAMERA_FORGET").post(null)
                            finish()
                        }
                    }
                }.show()
                if (delay > 0) {
                    // This is scheduled right after show(), so the row becomes clickable again
                    // even while the dialog is still open.
                    itt.postDelayed({ itt.isClickable = true }, delay)
                }
            }
        }

        binding.disLiv.let { itt ->
            itt.setOnClickListener {
                if (delay > 0) itt.setClickable(false)
                MaterialDialog(context).apply {
                    cancelable(false)
                    title(R.string.device_camera_dis_camera)
                    message(R.string.device_camera_tips_dis_camera)
                    negativeButton()
                    positiveButton {
                        var context: CoroutineContext = EmptyCoroutineContext
                        if (context[CoroutineExceptionHandler] == null) {
                            if (BaseUtils.exceptionHandler != null) {
                                context = context + BaseUtils.exceptionHandler!!
                            }
                        }
                        this@CameraInfoActivity.lifecycleScope.launch(context) {
                            // Unlike forget, this path keeps the stored camera id, so the camera
                            // is still remembered after disconnecting.
                            RideSafetyUtils.unbindCamera()
                            EventBus.get("CAMERA_FORGET").post(null)
                            finish()
                        }
                    }
                }.show()
                if (delay > 0) {
                    itt.postDelayed({ itt.isClickable = true }, delay)
                }
            }
        }

        // Adds the element from BaseUtils.exceptionHandler to the launch context when it is non-null. Otherwise
        // the scope's default exception handling applies.
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context + BaseUtils.exceptionHandler!!
            }
        }
        lifecycleScope.launch(context) {
            RideSafetyUtils.loadDevice().let { itt ->
                about = itt?.about()
                // A null device and a device without About both count as disconnected. Only the
                // state row is set, and the MAC, serial and version rows keep their layout values.
                if (about != null) {
                    // 已连接
                    binding.connectStateLiv.setSubTitle(ResUtils.getString(R.string.device_camera_state_connected))
                    binding.macLiv.setSubTitle(about!!.wifiAddress)
                    binding.snLiv.setSubTitle(about!!.serialNumber)
                    binding.firmwareVersionLiv.setSubTitle(about!!.version)
                    // The hardware version row shows the model field of About.
                    binding.hardwareVersionLiv.setSubTitle(about!!.model)
                } else {
                    // 未连接
                    binding.connectStateLiv.setSubTitle(ResUtils.getString(R.string.device_camera_state_dis_connected))
                }
            }
        }
    }
}

/*
 * Provides the map screen where a geofence is created or edited: the user pans the map to choose a
 * center, sets a radius on a range seek bar and enters a name before saving through the view
 * model. When the view model already holds fence data, the screen is pre-filled from it; otherwise
 * the camera starts on the current bike's GPS position. Camera movement, camera changes and seek
 * bar changes all go through updateRadiusCircle. That method keeps the radius and centerLatLng
 * fields in step with the widgets and resizes the circle overlay, and saving reads those same
 * fields.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.keyboard.KeyboardUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.pelmenix.ebike.common.utils.map.MyCameraPosition
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityAddGeofenceBinding
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.viewmodel.AddGeofenceViewModel

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The view model class given here is paired with the activity's viewModel, and the route string is
 * the path other code uses to open this screen.
 */
@IViewModel(AddGeofenceViewModel::class)
@Route(path = "/main/activity/addgeofence")
class AddGeofenceActivity : BaseMvvmActivity<AddGeofenceViewModel>() {


    /**
     * 最后一次相机位置
     */
    var cameraPosition: MyCameraPosition? = null

    /**
     * 最后一次中心位置
     */
    var centerLatLng: MyLatLng? = null

    /**
     * 半径
     */
    var radius = 500

    override val binding by lazy {
        MainActivityAddGeofenceBinding.inflate(layoutInflater)
    }

    /**
     * Shared by the initial camera move, the zoom for new fences and the locate button, so all
     * three open at the same level.
     */
    var zoom = 15f

    override fun initView() {
        toolBar?.setBack(this)
        // Resizes the spacer view to the keyboard height when the keyboard opens, creating
        // wrap-content layout params when none exist yet; the close handler below sets it back to
        // 0.
        binding.root.onSoftPops.add { height ->
            binding.softKeyView?.apply {
                layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                    this.height = height
                }
            }
        }
        binding.root.onSoftClose.add {
            binding.softKeyView?.apply {
                layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                    this.height = 0
                }
            }
        }
        binding.mapView.setGestureScaleByMapCenter(true)
        // Edit mode: the stored radius, center and name replace the defaults before the seek bar
        // is set from radius further down.
        if (viewModel.genFenceData != null) {
            binding.toolbar.setTitle(ResUtils.getString(R.string.main_geofence_edit))
            radius = viewModel.genFenceData!!.radius
            centerLatLng = MyLatLng(viewModel.genFenceData!!.lat, viewModel.genFenceData!!.lon)
            binding.mapView.mapViewHelp?.setZoomEnabled(false)
            binding.mapView.moveCamera(centerLatLng, zoom = zoom)
            binding.addressTitleEt.setText(viewModel.genFenceData!!.name)
        } else {
            binding.toolbar.setTitle(ResUtils.getString(R.string.main_geofence_add))
            binding.mapView.setZoom(zoom)
        }
        // The bike marker is shown only when the bike location passes check(); a missing or
        // failing location leaves the map without it.
        EBikeManage.instance.currentBikeInfo?.gpsLatlng()?.let { loc ->
            if (loc.check()) {
                // In edit mode the camera stays on the stored fence center instead of jumping to
                // the bike.
                if (viewModel.genFenceData == null) {
                    binding.mapView.mapViewHelp?.setZoomEnabled(false)
                    binding.mapView.moveCamera(loc, zoom = zoom)
                }
                // An anchor of (0.5, 1) places the bottom center of the bike bitmap on the
                // location.
                binding.mapView.runOnMapHelp {
                    binding.mapView.addOrUpdataMarker(
                        "bikeLocation",
                        gpsLatLng = loc,
                        bitmap = BitmapUtil.decodeResource(R.mipmap.main_ic_map_bike_location, 153, 165),
                        anchorX = 0.5f,
                        anchorY = 1f
                    )
                }
            }
        }
        // Both camera callbacks store the new camera target as the fence center, so the center
        // follows whatever the map is showing.
        binding.mapView.setOnCameraMove {
            cameraPosition = it
            centerLatLng = it.target
            updateRadiusCircle()
        }
        binding.mapView.setOnCameraChange {
            cameraPosition = it
            centerLatLng = it.target
            updateRadiusCircle()
        }
        // Sets the seek bar from radius before the listener is attached: 500 for a new fence, the
        // stored radius when editing.
        binding.seekBar.setProgress(radius.toFloat())
        binding.seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun a(view: RangeSeekBar, isLeft: Boolean) {
            }

            // Only this callback reacts to the seek bar; updateRadiusCircle reads the new value
            // from the bar itself rather than from these arguments.
            override fun b(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                updateRadiusCircle()
            }

            override fun c(view: RangeSeekBar, isLeft: Boolean) {
            }

        })
        binding.locationCV.setOnClickListener {
            binding.mapView.moveCameraLocation(zoom = this.zoom)
        }

        // The save click does nothing if the layout has no save button.
        binding.actionSave?.let { button ->
            button.setOnClickListener {
                // Block repeated taps for 500 ms
                button.isClickable = false
                var context: CoroutineContext = EmptyCoroutineContext
                // Fall back to the app-wide exception handler when none is set
                if (context[CoroutineExceptionHandler] == null) {
                    BaseUtils.exceptionHandler?.let { context += it }
                }
                lifecycleScope.launch(context) {
                    delay(0L)
                    val address = binding.addressTitleEt.text.toString()
                    // An empty name shows a hint toast and posts nothing. A null centerLatLng also
                    // skips the post, with no message.
                    if (address.isNotEmpty()) {
                        KeyboardUtils.hideKeyboard(binding.addressTitleEt)
                        centerLatLng?.let {
                            viewModel.postGeofence(address, this@AddGeofenceActivity.radius, it)
                        }
                    } else {
                        SuperToast.show(ResUtils.getString(R.string.main_geofence_name_tips))
                    }
                }
                // Runs right after the coroutine is launched, not after the post finishes, so the
                // button can be tapped again after 500 ms even if the request is still pending.
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }
    }


    /**
     * 更新半径圆
     */
    fun updateRadiusCircle() {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is set
        if (context[CoroutineExceptionHandler] == null) {
            BaseUtils.exceptionHandler?.let { context += it }
        }
        lifecycleScope.launch(context) {
            delay(0L)
            // Radius and center are re-read from the seek bar's left thumb and the map camera each
            // time, so the result does not depend on which callback triggered the update.
            radius = binding.seekBar.leftSeekBar.t().toInt()
            centerLatLng = binding.mapView.getCameraPosition2()?.target
            // The on-screen circle size is the value from awaitZoom multiplied by the radius; for
            // example 0.2 × 500 gives 100.
            val r = binding.mapView.awaitZoom() * radius
            // Redraws only when the size differs by more than 2: with a current radius of 101 and
            // r of 100 nothing changes, so small camera jitter does not redraw the circle or its
            // label.
            if (abs(binding.distanceView.radius - r) > 2f) {
                binding.distanceView.radius = r
                binding.distanceView.text = "${radius}M"
            }
        }
    }

}

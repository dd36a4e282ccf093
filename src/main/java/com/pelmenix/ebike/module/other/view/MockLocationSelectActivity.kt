/*
 * Lets the user pick a mock location by panning a map. Toolbar actions either clear the saved mock
 * location or save the map camera's current target and bearing through MockLocationUtils,
 * permanently or for this time only. Saving runs in the activity's lifecycle coroutine, reads the
 * camera from the map view and closes the screen on success.
 */
package com.pelmenix.ebike.module.other.view

import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.supertoobar.TextAction
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestMockLocationSelectBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Route(path = "/other/activity/test/mock/map")
class MockLocationSelectActivity : BaseActivity() {


    override val binding by lazy { OtherActivityTestMockLocationSelectBinding.inflate(layoutInflater) }
    override fun initView() {
        toolBar?.setBack(this)

        // Clearing acts at once and leaves the screen open.
        toolBar!!.addAction(TextAction(toolBar, "清除").setOnActionClick { _, _ ->
            MockLocationUtils.clearMockLocation()
        }.k())
        // Passes true as isYongjiu. Unlike the next action, this one does not check isMapReady, so
        // it is guarded only by the null camera check in saveMockLocation.
        toolBar!!.addAction(TextAction(toolBar, "永久设置").setOnActionClick { _, _ ->
            saveMockLocation(true)
        }.k())
        toolBar!!.addAction(
            TextAction(toolBar, "本次设置").setOnActionClick { _, _ ->
                if (binding.mapView.isMapReady) {
                    // Passes false as isYongjiu. While the map is not ready, only a wait message
                    // is shown and nothing is saved.
                    saveMockLocation(false)
                } else {
                    SuperToast.show("请稍等")
                }
            }.k()
        )
        // Calling binding forces the lazy binding to be inflated here.
        binding
    }

    /**
     * 保存模拟位置
     */
    private fun saveMockLocation(isYongjiu: Boolean) {
        // The context starts empty, so the handler check below finds nothing.
        // BaseUtils.exceptionHandler is added whenever it is non-null; otherwise launch uses the
        // scope's default handling.
        var context: CoroutineContext = EmptyCoroutineContext
        // fall back to the app-wide exception handler when none is set
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(context) {
            delay(0)
            val cameraPosition2 = binding.mapView.getCameraPosition2()
            if (cameraPosition2 != null) {
                // Copying the last known fix carries over its other fields, such as time and
                // accuracy, and only latitude, longitude and bearing are replaced. With no last
                // fix, a fresh GPS-provider Location is used.
                val location =
                    LocationUtils.lastLocation?.let { Location(it) } ?: Location(
                        LocationManager.GPS_PROVIDER
                    )
                location.latitude = cameraPosition2.target.latitude
                location.longitude = cameraPosition2.target.longitude
                location.bearing = cameraPosition2.bearing
                MockLocationUtils.saveMockLocation(location, isYongjiu)
                SuperToast.show("设置成功")
                // The screen closes only after a successful save. A null camera position keeps it
                // open for another try.
                finish()
            } else {
                SuperToast.show("获取失败，请重试")
            }
        }
    }

}

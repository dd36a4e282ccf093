/*
 * Runs a Mapbox navigation screen for cycling routes and links it to the bike's Bluetooth device
 * and the riding session. When the view model publishes routeData, requestRoutes asks the current
 * MapboxNavigation for routes between the view model's start and end points. It then hides the
 * spinner that initView showed and either passes the routes to the navigation view or shows a
 * blocking dialog that closes the screen. The navigation listener starts a ride when navigation
 * becomes active and stops it on free drive after that, while the progress observer sends each
 * upcoming maneuver to the device. Navigation setup runs before super.onCreate, and onDestroy
 * removes the listener and observers registered in initView.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.photo_hander.PhotoHander
import com.welranor.photo_hander.bean.MediaSelectData
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.resources.ResUtils
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.attribution.AttributionViewPlugin
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.LogoViewPlugin
import com.mapbox.navigation.base.ExperimentalPreviewMapboxNavigationAPI
import com.mapbox.navigation.base.extensions.applyDefaultNavigationOptions
import com.mapbox.navigation.base.extensions.applyLanguageAndVoiceUnitOptions
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.route.NavigationRouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin
import com.mapbox.navigation.base.trip.model.RouteLegProgress
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.core.trip.session.RouteProgressObserver
import com.mapbox.navigation.dropin.actionbutton.ActionButtonDescription
import com.mapbox.navigation.dropin.map.MapViewObserver
import com.mapbox.navigation.dropin.navigationview.NavigationViewListener
import com.mapbox.navigation.ui.base.view.MapboxExtendableButton
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.localtion.MapBoxLocationProvider
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityMapNavBinding
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.MapboxUtils
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.RidingStatus
import com.pelmenix.ebike.module.main.viewmodel.map_nav.MapNavViewModel
import com.pelmenix.ebike.module.main.widget.mapbox.CustSpeedLimitBinder
import com.pelmenix.ebike.module.main.widget.mapbox.MyMapBoxBinders
import com.pelmenix.ebike.module.main.widget.mapbox.MyMapboxMapViewBinder
import com.pelmenix.ebike.module.main.widget.mapbox.applyCircleButtonStyles
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

@Route(path = "/main/activity/mapnav")
@SuppressLint("MissingPermission")
@IViewModel(MapNavViewModel::class)
class MapNavActivity : BaseMvvmActivity<MapNavViewModel>() {
    /**
     * Only the STOP status hides the camera button; every other riding status shows it.
     */
    private fun updateCameraVisibility(it: RidingStatus) {
        cameraActionButton.visibility = if (it == RidingStatus.STOP) View.GONE else View.VISIBLE
    }

    /**
     * Called on each BLE connection status change. It dismisses the reconnect spinner the BLE
     * button may have opened, which does nothing while loadingHandle is null, and marks the icon
     * selected only while connected.
     */
    private fun updateBleStatus(it: BleClientService) {
        loadingHandle?.hideLoading()
        bleActionButton.iconImage.isSelected = it.isConnected()
    }

    override fun initData() {
        super.initData()
        BleLiveData.bike.connectStatus.observeX(this) {
            updateBleStatus(it)
        }
        RidingManage.instance.statusLiveData.observeXCreate(this) {
            updateCameraVisibility(it)
        }
        // The emitted routeData value is not used. Each emission starts a new route request, so
        // startPoint and endPoint must both be set before routeData emits.
        viewModel.routeData.observe(this) {
            requestRoutes(viewModel.startPoint!!, viewModel.endPoint!!)
        }
    }

    override val isStatusTranslucent = true

    @OptIn(ExperimentalPreviewMapboxNavigationAPI::class)
    override fun initView() {
        statusBar?.translucentStatusBar()
        toolBar?.setBack(this)
        // The spinner stays up until one of the three router callbacks in requestRoutes hides it,
        // with a 20000 timeout set on the handle as the upper bound.
        requestRouterHandle.showLoading()
        requestRouterHandle.setTimeout(20000)
        binding.navigationView.addListener(navListener)
        //添加地图对象的观察者，一旦加载了地图并就绪，将调用观察者回调。
        binding.navigationView.registerMapObserver(mapViewObserver)
        // The progress observer is registered on the app-wide navigation instance rather than on
        // the view, so onDestroy has to unregister it there to stop device sends after the screen
        // closes.
        MapboxNavigationApp.current()!!.registerRouteProgressObserver(progressObserver)
        binding.navigationView.customizeViewOptions {
            B(false)
        }
        binding.navigationView.customizeViewBinders {
            mapViewBinder = MyMapboxMapViewBinder()
            C(CustSpeedLimitBinder())
            // First access here creates both lazy buttons, and both are placed at the END
            // position: BLE first, then camera.
            A(
                listOf(
                    ActionButtonDescription(bleActionButton, ActionButtonDescription.Position.END),
                    ActionButtonDescription(cameraActionButton, ActionButtonDescription.Position.END),
                )
            )
        }
        binding.navigationView.customizeViewStyles {
            applyCircleButtonStyles()
        }
    }

    /**
     * Back finishes the activity directly and does not call super, so no default back handling
     * runs.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Navigation is initialised before super.onCreate, so it comes before anything the base
        // onCreate triggers.
        MapboxUtils.initNavigation(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.navigationView.removeListener(navListener)
        binding.navigationView.unregisterMapObserver(mapViewObserver)
        // The safe call makes this step a no-op when no navigation instance is current at
        // teardown.
        MapboxNavigationApp.current()?.unregisterRouteProgressObserver(progressObserver)
    }


    override val binding: MainActivityMapNavBinding by lazy {
        MainActivityMapNavBinding.inflate(layoutInflater)
    }


    /**
     * Runs on each map attach: it keeps the newest MapView in mapView and configures it through
     * setupMapView.
     */
    private val mapViewObserver = object : MapViewObserver() {
        override fun onAttached(mapView: MapView) {
            super.onAttached(mapView)
            this@MapNavActivity.mapView = mapView
            setupMapView(mapView)
        }
    }

    /**
     * 蓝牙按钮
     */
    val bleActionButton by lazy {
        // The selected state shows the connection at creation time, and updateBleStatus keeps it
        // in sync after that.
        MapboxExtendableButton(activity, null, 0, R.style.Main_MyCustomBleNavigationButtonCircular).apply {
            setState(MapboxExtendableButton.State(R.drawable.main_ic_mapbox_bluetooth))
            iconImage.isSelected = BleManager.instance.isConnected()
            setOnClickListener {
                // 防止重复点击
                isClickable = false
                BleUtils.requestBlePermission { isGet ->
                    // 已连接时断开，未连接时重新连接
                    if (isGet) {
                        if (BleManager.instance.isConnected()) {
                            // When clientService is null, an empty address is passed to ignore
                            // before disconnecting.
                            BleRepatConnect.instance.ignore(BleManager.instance.clientService?.address ?: "")
                            BleManager.instance.disconnect()
                        } else {
                            // When disconnected, the ignore list is cleared first. A reconnect is
                            // attempted only if the bike list holds at least one bike; otherwise
                            // the click does nothing more.
                            BleRepatConnect.instance.clearIgnore()
                            if (!EBikeManage.instance.bikeList.value.isNullOrEmpty()) {
                                // The handle is stored in loadingHandle so updateBleStatus can
                                // hide it when the next connection status arrives. The 10000
                                // timeout limits the spinner if no status arrives.
                                loadingHandle = HttpUiHandle.create(activity).apply {
                                    showLoading()
                                    setTimeout(10000)
                                }
                                BleRepatConnect.instance.repatConnect(failToast = ResUtils.getString(R.string.ui_showmessage_reconnect_fail))
                            }
                        }
                    }
                }
                // The button becomes clickable again 500 ms after the click, whether or not the
                // permission request or the reconnect has finished.
                postDelayed({ isClickable = true }, 500L)
            }
        }
    }

    /**
     * 拍照按钮
     */
    val cameraActionButton by lazy {
        MapboxExtendableButton(activity, null, 0, R.style.Main_MyCustomBleNavigationButtonCircular).apply {
            iconImage.setImageResource(R.drawable.main_ic_riding_camera_nav)
            setOnClickListener {
                // 防止重复点击
                isClickable = false
                // Opens a single camera capture with compression. Only the first result is used,
                // and it is uploaded only when its compressPath is not blank, so an empty list
                // uploads nothing.
                PhotoHander.create().single()
                    .showCamera(true)
                    .compress(true)
                    .start(currentActivity()) { list: List<MediaSelectData> ->
                        val data = list.firstOrNull()
                        if (data != null && data.compressPath.isNotBlank()) {
                            RidingManage.instance.uploadImg(data.compressPath)
                        }
                    }
                postDelayed({ isClickable = true }, 500L)
            }
            // Initial visibility comes from isStopped, and later status changes update it through
            // updateCameraVisibility.
            visibility = if (RidingManage.instance.isStopped) View.GONE else View.VISIBLE
        }
    }
    val navListener: NavigationViewListener by lazy {
        object : NavigationViewListener() {
            override fun onActiveNavigation() {
                super.onActiveNavigation()
                // navActive records that guidance really started. A free-drive event that comes
                // before any active navigation therefore never stops a ride.
                navActive = true
                LogUtils.d("NAV  onActiveNavigation")
                RidingManage.instance.start(isNavStart = true)
            }

            override fun onArrival() {
                super.onArrival()
                LogUtils.d("NAV  onArrival")
            }

            override fun onFreeDrive() {
                super.onFreeDrive()
                LogUtils.d("NAV  onFreeDrive")
                if (navActive) {
                    // stop receives true unless the ride is paused. Its callback opens the main
                    // screen with 1 and posts 0 on the "RIDING_INDEX" bus.
                    RidingManage.instance.stop(!RidingManage.instance.isPaused) {
                        RouterJump.openMain(1)
                        EventBus.get("RIDING_INDEX").post(0)
                    }
                }
            }

            override fun l() {
                super.l()
            }

            override fun onRoutePreview() {
                super.onRoutePreview()
                // During route preview, a back control is added to the navigation view, and its
                // action finishes the activity.
                MyMapBoxBinders.onRoutePreviewAddBack(binding.navigationView) {
                    finish()
                }
            }
        }
    }
    /**
     * One handle is shared by initView, which shows it, and all three router callbacks, which hide
     * it.
     */
    private val requestRouterHandle by lazy { HttpUiHandle.create(this) }

    var navActive = false

    /**
     * 地图对象，如果有地图可以作为参考
     */
    var mapView: MapView? = null

    /**
     * 显示重新连接加载框
     */
    var loadingHandle: HttpUiHandle? = null
    private fun requestRoutes(origin: Point, destination: Point) {
        val mapboxNavigation = MapboxNavigationApp.current()!!
        // Builds options for the "cycling" profile with exactly two coordinates, origin then
        // destination, and alternatives enabled. steps(true) supplies the LegStep data that
        // logRouteProgress reads from upcomingStep.
        val routeOptions = RouteOptions.builder()
            .applyDefaultNavigationOptions("cycling")
            .applyLanguageAndVoiceUnitOptions(this)
            .coordinates(listOf(origin, destination))
            .alternatives(true)
            .steps(true)
            .build()
        mapboxNavigation.requestRoutes(
            routeOptions,
            object : NavigationRouterCallback {
                override fun onCanceled(routeOptions: RouteOptions, routerOrigin: RouterOrigin) {
                    requestRouterHandle.hideLoading()
                    LogUtils.d("导航：路线规划取消")
                    // Each callback builds its coroutine context the same way: it starts empty and
                    // adds BaseUtils.exceptionHandler when one is set, so that handler receives
                    // any exception thrown while the dialog is built.
                    var launchContext: CoroutineContext = EmptyCoroutineContext
                    if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                        launchContext += BaseUtils.exceptionHandler!!
                    }
                    // Launching on lifecycleScope ties the dialog coroutine to this activity's
                    // lifecycle.
                    lifecycleScope.launch(launchContext) {
                        delay(0L)
                        val dialog = MaterialDialog(activity)
                        // The dialog cannot be cancelled, so its positive button, which finishes
                        // the activity, is the only way out.
                        dialog.cancelable(false)
                        dialog.message(text = ResUtils.getString(R.string.ui_page_tips_cancel))
                        dialog.positiveButton { finish() }
                        dialog.show()
                    }
                }

                override fun onRoutesReady(routes: List<NavigationRoute>, routerOrigin: RouterOrigin) {
                    requestRouterHandle.hideLoading()
                    // Reads the "NAV_AUTO" flag from the "default" store, using false when it is
                    // absent, and passes it to api.a before the routes are handed over.
                    binding.navigationView.api.a(StoreUtils.getBoolean("NAV_AUTO", false, "default"))
                    val option = binding.navigationView.api.b(routes)
                    // Only an error result shows a dialog. It shows the error's message, or the
                    // generic failure text when that message is null. On success the navigation
                    // view takes over with nothing extra shown.
                    if (option.isError) {
                        var launchContext: CoroutineContext = EmptyCoroutineContext
                        if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                            launchContext += BaseUtils.exceptionHandler!!
                        }
                        lifecycleScope.launch(launchContext) {
                            delay(0L)
                            val dialog = MaterialDialog(activity)
                            dialog.cancelable(false)
                            dialog.message(
                                text = option.error?.message
                                    ?: ResUtils.getString(R.string.ui_page_tips_failed)
                            )
                            dialog.positiveButton { finish() }
                            dialog.show()
                        }
                    }
                }

                override fun onFailure(reasons: List<RouterFailure>, routeOptions: RouteOptions) {
                    requestRouterHandle.hideLoading()
                    // Picks the first failure that has a non-empty message. If every message is
                    // empty or the list is empty, failure is null, the log prints null and the
                    // dialog shows the generic failure text.
                    val failure = reasons.firstOrNull { it.message.isNotEmpty() }
                    LogUtils.d("导航：路线规划失败 $failure")
                    var launchContext: CoroutineContext = EmptyCoroutineContext
                    if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                        launchContext += BaseUtils.exceptionHandler!!
                    }
                    lifecycleScope.launch(launchContext) {
                        delay(0L)
                        val dialog = MaterialDialog(activity)
                        dialog.cancelable(false)
                        dialog.message(text = failure?.message ?: ResUtils.getString(R.string.ui_page_tips_failed))
                        dialog.positiveButton { finish() }
                        dialog.show()
                    }
                }

            },
        )
    }

    /**
     * Runs for every route progress update while it is registered.
     */
    private val progressObserver = RouteProgressObserver {
        logRouteProgress(it)
    }

    private fun setupMapView(mapView: MapView) {
        // When getMockLocation returns a non-null value, the map's location component uses
        // MapBoxLocationProvider instead of its default provider.
        if (MockLocationUtils.getMockLocation() != null) {
            mapView.location.setLocationProvider(MapBoxLocationProvider())
        }
        MapboxUtils.centerMapOnLocation(mapView)
        // Both plugins are looked up by ID. If either one is absent, the safe call skips it.
        mapView.getPlugin<LogoViewPlugin>("MAPBOX_LOGO_PLUGIN_ID")?.enabled = false
        mapView.getPlugin<AttributionViewPlugin>("MAPBOX_ATTRIBUTION_PLUGIN_ID")?.enabled = false
    }


    private fun logRouteProgress(it: RouteProgress) {
        // Every lookup is chained with safe calls, so a missing leg or step logs null fields and
        // gives null inputs to getModifierNumber.
        val leg: RouteLegProgress? = it.currentLegProgress
        val stepProgress = leg?.currentStepProgress
        val step: LegStep? = (it.currentLegProgress?.upcomingStep)

        val maneuver = step?.maneuver()?.type()

        LogUtils.d(
            "导航进度:1: type = ${maneuver}" +
                    ",drivingSide = ${
                        step?.drivingSide()
                    },  modifier = ${step?.maneuver()?.modifier()}" +
                    ", step distance = ${step?.distance()}" +
                    ",distanceRemaining = ${stepProgress?.distanceRemaining}" +
                    ",  distanceTraveled = ${stepProgress?.distanceTraveled}"
        )

        val predminManeuverId = MapboxUtils.getModifierNumber(
            step?.maneuver()?.modifier(),
            step?.maneuver()?.type(),
            step?.drivingSide()
        )
        // 蓝牙已连接时把转向信息发给设备
        if (BleManager.instance.isConnected()) {
            // A maneuver is sent only when BLE is connected and the id is neither null nor 0. The
            // remaining step distance is cut to an Int by toInt, so 123.9 becomes 123, and 0 is
            // sent when there is no step progress.
            if (predminManeuverId != null && predminManeuverId != 0) {
                BleMsgSet.sendNavigation(
                    predminManeuverId,
                    stepProgress?.distanceRemaining?.toInt() ?: 0
                )
            }
        }
    }
}

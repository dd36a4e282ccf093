/*
 * Shows a walking route from the user's position to the bike inside a Mapbox drop-in navigation
 * view, and forwards turn directions to the bike over Bluetooth. onCreate sets up navigation
 * before the base class runs, initView registers a view listener, a map observer and a
 * route-progress observer, and onDestroy removes all three. Each emission of the view model's nav
 * status triggers requestRoutes between viewModel.currentPoint and viewModel.bikePoint. The router
 * callback hides the loading indicator and then either hands the routes to the navigation view or
 * shows a non-cancelable dialog whose button closes the activity. During guidance, each progress
 * update is logged and, when BLE is connected and a nonzero direction number results, sent through
 * BleMsgSet.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.attribution.AttributionViewPlugin
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.LogoViewPlugin
import com.mapbox.navigation.base.extensions.applyDefaultNavigationOptions
import com.mapbox.navigation.base.extensions.applyLanguageAndVoiceUnitOptions
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.route.NavigationRouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.core.trip.session.RouteProgressObserver
import com.mapbox.navigation.dropin.ViewOptionsCustomization
import com.mapbox.navigation.dropin.map.MapViewObserver
import com.mapbox.navigation.dropin.navigationview.NavigationViewListener
import com.mapbox.navigation.ui.maps.puck.LocationPuckOptions
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.common.utils.map.localtion.MapBoxLocationProvider
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityMapNavBinding
import com.pelmenix.ebike.module.main.utils.MapboxUtils
import com.pelmenix.ebike.module.main.viewmodel.map_nav.FindBikeNavViewModel
import com.pelmenix.ebike.module.main.widget.mapbox.MyMapBoxBinders
import com.pelmenix.ebike.module.main.widget.mapbox.MyMapboxMapViewBinder
import com.pelmenix.ebike.module.main.widget.mapbox.applyCircleButtonStyles
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@IViewModel(FindBikeNavViewModel::class)
@SuppressLint("MissingPermission")

/**
 * 电动车跟踪导航
 *
 */
@Route(path = "/main/activity/mapnav/findbike")
class FindBikeNavActivity : BaseMvvmActivity<FindBikeNavViewModel>() {

    /**
     * Set by mapViewObserver when the map view attaches, and null until then.
     */
    var mapView: MapView? = null

    /**
     * The binding is inflated once on first access, and binding always returns that same instance.
     */
    private val bindingProvider = lazy {
        MainActivityMapNavBinding.inflate(layoutInflater)
    }

    override val binding: MainActivityMapNavBinding
        get() = bindingProvider.value

    /**
     * Follows toolbarEnabled, which is the constant true.
     */
    override val isStatusTranslucent: Boolean get() = toolbarEnabled

    override fun initData() {
        super.initData()
        // The observer ignores the emitted value and reads both points from the view model, so
        // currentPoint and bikePoint must be non-null whenever the status emits, or the !! throws.
        // Each emission starts a new route request, and observation is bound to this activity's
        // lifecycle.
        viewModel.getNavStatus().observe(this) {
            //可以规划路线
            requestRoutes(viewModel.currentPoint!!, viewModel.bikePoint!!)
        }
    }

    override fun initView() {
        statusBar?.setStatusDark(true)
        toolBar?.setBack(this)
        // The indicator stays up until one of the three router callbacks in requestRoutes calls
        // hideLoading.
        routerHandle.showLoading()
        //设置20秒超时
        routerHandle.setTimeout(20*1000)
        binding.navigationView.apply {
            // Both registrations here are undone in onDestroy.
            addListener(navListener)
            registerMapObserver(mapViewObserver)

            // The progress observer is attached to the shared MapboxNavigationApp instance rather
            // than to the view, so it stays attached until onDestroy unregisters it.
            MapboxNavigationApp.current()!!.registerRouteProgressObserver(routeProgressObserver)
            customizeViewOptions {
                B(false)

                C(
                    ViewOptionsCustomization.B.c(this@FindBikeNavActivity.context)
                        .q(this@FindBikeNavActivity.context)
                        .b(true)
                        .f(true)
                        .c(true)
                        .a()
                )
            }
            customizeViewBinders {
                // Replaces the default map view binder with MyMapboxMapViewBinder.
                mapViewBinder = MyMapboxMapViewBinder()
            }
            customizeViewStyles {
                z(
                    PointAnnotationOptions()
                        .withIconImage(ResUtils.getDrawable(R.mipmap.main_ic_map_bike_location).let {
                            // The drawable is rasterised at its intrinsic width and height so the
                            // annotation gets a bitmap icon, and the bottom anchor puts the icon's
                            // lower edge on the coordinate.
                            BitmapUtil.drawableToBitmap(it, it.intrinsicWidth, it.intrinsicHeight)
                        })
                        .withIconAnchor(IconAnchor.BOTTOM)
                )
                applyCircleButtonStyles()
                // 用户位置指示器图标
                val drawableIcon = ResUtils.getDrawable(R.drawable.main_mapbox_user_puck_icon)

                // A single puck with only a top image is passed to all six builder calls below.
                val puck2D = LocationPuck2D(
                    topImage = drawableIcon,
                )
                B(
                    LocationPuckOptions.Builder(this@FindBikeNavActivity.context)
                        .d(puck2D)
                        .f(puck2D)
                        .e(puck2D)
                        .a(puck2D)
                        .g(puck2D)
                        .b(puck2D)
                        .c()
                )
            }
        }
    }

    override fun onBackPressed() {
        // Back always closes the screen, and super is not called, so the navigation view never
        // sees the back press.
        finish()
    }


    /**
     * Runs on every map attach. A MapBoxLocationProvider replaces the map's location source only
     * while a mock location is set. The map is then recentred, and logo and attribution are hidden
     * by plugin id, with ?. skipping any plugin that is absent.
     */
    private fun configureMapView(mapView: MapView) {
        // Additional MapboxMap and LocationComponent configuration can be performed by the user
        // after the map is ready.
        if (MockLocationUtils.getMockLocation() != null) {
            mapView.location.setLocationProvider(MapBoxLocationProvider())
        }

        MapboxUtils.centerMapOnLocation(mapView)

        mapView.getPlugin<LogoViewPlugin>("MAPBOX_LOGO_PLUGIN_ID")?.enabled = false
        mapView.getPlugin<AttributionViewPlugin>("MAPBOX_ATTRIBUTION_PLUGIN_ID")
            ?.enabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigation instance is set up before super.onCreate because initView(), the observer
        // registration and requestRoutes all read MapboxNavigationApp.current() with !!, which
        // throws if it is not yet set up.
        MapboxUtils.initNavigation(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The removals run after super.onDestroy. binding is still usable here because the lazy
        // holder keeps the same instance.
        super.onDestroy()

        // This mirrors the registrations in initView(). current()?. tolerates navigation already being
        // gone at this point.
        binding.navigationView.removeListener(navListener)
        binding.navigationView.unregisterMapObserver(mapViewObserver)
        MapboxNavigationApp.current()?.unregisterRouteProgressObserver(routeProgressObserver)

    }

    private val mapViewObserver = object : MapViewObserver() {
        override fun onAttached(mapView: MapView) {
            super.onAttached(mapView)

            // The stored view and its configuration are refreshed on each attach, so a re-attached
            // map view is set up again.
            this@FindBikeNavActivity.mapView = mapView
            //一旦地图准备就绪，就配置MapView
            configureMapView(mapView)
        }

    }
    /**
     * Created on first read of navListener, which initView does when it adds the listener.
     */
    private val navListenerProvider = lazy {
        object : NavigationViewListener() {
            override fun onActiveNavigation() {
                super.onActiveNavigation()
                // Records that guidance has started so onFreeDrive can tell the end of guidance
                // apart from a free-drive state reached before any guidance.
                isNavigationActive = true
                LogUtils.d("NAV  onActiveNavigation")
            }

            /**到达目的地*/
            override fun onArrival() {
                super.onArrival()
                LogUtils.d("NAV  onArrival")

            }

            /**自由驾驶*/
            override fun onFreeDrive() {
                super.onFreeDrive()
                LogUtils.d("NAV  onFreeDrive")

                // Free drive closes the screen only after active navigation was entered, for
                // example when guidance ends. Free drive before that leaves the screen open.
                if (isNavigationActive == true) {
                    finish()
                }
            }


            override fun l() {
                super.l()
            }

            override fun onRoutePreview() {
                super.onRoutePreview()
                // The lambda given to MyMapBoxBinders finishes the activity, so the back control
                // added during route preview closes the screen.
                MyMapBoxBinders.onRoutePreviewAddBack(binding.navigationView) {
                    finish()
                }

            }


        }
    }

    val navListener: NavigationViewListener get() = navListenerProvider.value
    private val toolbarEnabled = true
    /**
     * Created lazily with this activity on first use, which is the showLoading call in initView.
     */
    private val routerHandleProvider = lazy { HttpUiHandle.create(this) }
    private val routerHandle: HttpUiHandle get() = routerHandleProvider.value
    var isNavigationActive = false

    /**
     * Uses the walking profile with origin first and destination second. Steps are requested
     * because logRouteProgress reads the upcoming step's maneuver, and alternatives are requested
     * as well.
     */
    private fun requestRoutes(origin: Point, destination: Point) {
        val mapboxNavigation = MapboxNavigationApp.current()!!
        mapboxNavigation.requestRoutes(
            RouteOptions.builder()
                .applyDefaultNavigationOptions("walking")
                .applyLanguageAndVoiceUnitOptions(this)
                .coordinates(listOf(origin, destination))
                .alternatives(true)
                .steps(true)
                .build(),
            object : NavigationRouterCallback {
                override fun onCanceled(
                    routeOptions: RouteOptions,
                    routerOrigin: RouterOrigin
                ) {

                    // Hidden first, so the loading indicator is gone before the dialog appears.
                    routerHandle.hideLoading()
                    LogUtils.d("导航：路线规划取消")
                    // 未指定异常处理器时使用全局的
                    var context: CoroutineContext = EmptyCoroutineContext
                    // context always starts empty, so the global handler from BaseUtils.exceptionHandler is
                    // added whenever it is non-null.
                    if (context[CoroutineExceptionHandler] == null) {
                        if (BaseUtils.exceptionHandler != null) {
                            context += BaseUtils.exceptionHandler!!
                        }
                    }
                    // Launching in lifecycleScope ties the dialog coroutine to the activity, so it
                    // is cancelled if the activity is destroyed. Any global handler added to
                    // context receives exceptions the coroutine throws.
                    lifecycleScope.launch(context) {
                        delay(0)
                        MaterialDialog(this@FindBikeNavActivity.context).show {
                            // Because the dialog cannot be cancelled, the positive button, which
                            // finishes the activity, is the only way out.
                            cancelable(false)
                            message(text = ResUtils.getString(R.string.ui_page_tips_cancel))
                            positiveButton {
                                finish()
                            }
                        }
                    }
                }

                override fun onRoutesReady(
                    routes: List<NavigationRoute>,
                    routerOrigin: RouterOrigin
                ) {
                    routerHandle.hideLoading()
                    // Reads NAV_AUTO from the "default" store and falls back to false when it is
                    // absent. The value is passed to the navigation view api before the routes
                    // are.
                    val nav = StoreUtils.getBoolean("NAV_AUTO", false, "default")

                    binding.navigationView.api.a(nav)
                    val result = binding.navigationView.api.b(routes)
                    // When the navigation view reports an error for the routes, the dialog shows
                    // that error's message, or the generic failure string when the message is
                    // null, and then closes the screen.
                    if (result.isError) {
                        // 未指定异常处理器时使用全局的
                        var context: CoroutineContext = EmptyCoroutineContext
                        if (context[CoroutineExceptionHandler] == null) {
                            if (BaseUtils.exceptionHandler != null) {
                                context += BaseUtils.exceptionHandler!!
                            }
                        }
                        lifecycleScope.launch(context) {
                            delay(0)
                            MaterialDialog(this@FindBikeNavActivity.context).show {
                                cancelable(false)
                                message(text = result.error?.message
                                    ?: ResUtils.getString(R.string.ui_page_tips_failed))
                                positiveButton {
                                    finish()

                                }
                            }
                        }

                    }
                }


                override fun onFailure(reasons: List<RouterFailure>, routeOptions: RouteOptions) {
                    routerHandle.hideLoading()
                    // Takes the first failure with a non-empty message. An empty list, or one with
                    // only empty messages, gives null, and the generic failure string is shown
                    // instead.
                    val failure = reasons.firstOrNull { it.message.isNotEmpty() }
                    LogUtils.d("导航：路线规划失败 $failure")
                    // 未指定异常处理器时使用全局的
                    var context: CoroutineContext = EmptyCoroutineContext
                    if (context[CoroutineExceptionHandler] == null) {
                        if (BaseUtils.exceptionHandler != null) {
                            context += BaseUtils.exceptionHandler!!
                        }
                    }
                    lifecycleScope.launch(context) {
                        delay(0)
                        MaterialDialog(this@FindBikeNavActivity.context).show {
                            cancelable(false)
                            message(text = failure?.message
                                ?: ResUtils.getString(R.string.ui_page_tips_failed))
                            positiveButton {
                                finish()
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Called for every progress update. The direction comes from the upcoming step, while the
     * distance is what remains of the current step, so the bike gets the next maneuver together
     * with the distance to it.
     */
    private fun logRouteProgress(routeProgress: RouteProgress) {
        val legProgress = routeProgress.currentLegProgress
        val stepProgress = legProgress?.currentStepProgress
        val currentStep = routeProgress.currentLegProgress?.upcomingStep
        LogUtils.d(
            "导航进度:1: type = ${currentStep?.maneuver()?.type()},drivingSide = ${currentStep?.drivingSide()}" +
                    ",  modifier = ${currentStep?.maneuver()?.modifier()}" +
                    ", step distance = ${currentStep?.distance()}" +
                    ",distanceRemaining = ${stepProgress?.distanceRemaining}" +
                    ",  distanceTraveled = ${stepProgress?.distanceTraveled}"
        )
        // MapboxUtils turns the modifier, type and driving side into a number, and any of them may
        // be null here. A null or 0 result means there is no direction to send.
        val modifierNum = MapboxUtils.getModifierNumber(
            currentStep?.maneuver()?.modifier(),
            currentStep?.maneuver()?.type(),
            currentStep?.drivingSide()
        )


        // Logging above runs on every update, but sending stops here unless BLE is connected.
        val isFirstGpsSuccess = BleManager.instance.isConnected()
        if (!isFirstGpsSuccess) {
            /**还不能蓝牙通讯 不做处理*/
            return
        }
        // The direction check comes after the connection check, and either one ends the update
        // without sending.
        if (modifierNum == null || modifierNum == 0) {
            /**没有可发送的方向,过滤*/
            return
        }
        // toInt truncates the distance, so 80.7 m remaining is sent as 80, and a missing step
        // progress sends 0.
        BleMsgSet.sendNavigation(
            modifierNum, stepProgress?.distanceRemaining?.toInt() ?: 0
        )

    }


    /**
     * Initialised while the activity object is constructed, so it already exists when initView
     * registers it. It forwards each update to logRouteProgress.
     */
    private val routeProgressObserver: RouteProgressObserver =
        RouteProgressObserver { routeProgress: RouteProgress ->
            logRouteProgress(routeProgress)

        }
}

/*
 * Shows the details of one recorded ride: a map route, a grid of stats, heart-rate zones and four
 * charts, plus a shareable poster image. `initView` sets up the toolbar, both lists and the chart
 * axes and colours once, while `initData` observes `viewModel.routerDetails` and refills every
 * view on each emission. The share icon goes onto the toolbar only after data arrives. Its click
 * captures the map, switches the layout into poster mode, renders `contentView` into a bitmap for
 * `SharePreviewDialog`, then switches back. Route pictures become map markers through
 * `loadMakView`, which first places a placeholder and replaces it once Glide delivers the image.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.glideutils.GlideUtils
import com.welranor.loadswitch.ContextData
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.coroutines.withContextIO
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.pelmenix.ebike.ble.utils.extend.convertForUnit
import com.pelmenix.ebike.ble.utils.extend.getUnitH2
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.extend.loadImageWithDefaults
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.flavors.supportsQrCode
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityMyRoutesDetailsBinding
import com.pelmenix.ebike.module.main.databinding.MainItemMyRoutesDetailsDataBinding
import com.pelmenix.ebike.module.main.databinding.MainItemMyRoutesDetailsHrmBinding
import com.pelmenix.ebike.module.main.databinding.MainViewMyRouterMarkerBinding
import com.pelmenix.ebike.module.main.dialog.SharePreviewDialog
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsData
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsDataList
import com.pelmenix.ebike.module.main.utils.setBikeImage
import com.pelmenix.ebike.module.main.viewmodel.MyRoutesDetailsViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min

@IViewModel(MyRoutesDetailsViewModel::class)
@Route(path = "/main/activity/myroutesdetails")
class MyRoutesDetailsActivity : BaseMvvmActivity<MyRoutesDetailsViewModel>() {

    override val binding by lazy { MainActivityMyRoutesDetailsBinding.inflate(layoutInflater) }

    /**
     * Returns the activity itself, so the adapters and the share dialog can take a `Context`
     * through the same call.
     */
    private fun requireContext(): Context = this

    /**
     * Two-column grid of title/value pairs. It starts with a null list and is filled by
     * `setDatas(data.dataList, true)` on each emission.
     */
    val dataAdapter by lazy {
        CommonAdapter<MyRouterDetailsDataList>(
            requireContext(),
            null,
            MainItemMyRoutesDetailsDataBinding::class.java
        ) {
            binding<MainItemMyRoutesDetailsDataBinding>().apply {
                text1.text = it.title
                text2.text = it.valueUi()
            }
        }
    }

    /**
     * `qujian` and `colors` are indexed by `positionInside`, and the label number is `5 -
     * positionInside`. Position 0 therefore reads "zone 5", ">170 BPM", with the first colour.
     * This order only matches because `initData` passes the zone list reversed.
     */
    val hrmAdapter by lazy {
        val qujian = listOf(
            ">170 BPM",
            "152-170 BPM",
            "133-151 BPM",
            "114-132 BPM",
            "95-113 BPM",
        )
        val colors = listOf(
            ResUtils.getColor(R.color.color_FE0235),
            ResUtils.getColor(R.color.color_FF9F10),
            ResUtils.getColor(R.color.color_71EB26),
            ResUtils.getColor(R.color.color_13A7EC),
            ResUtils.getColor(R.color.color_888888),
        )
        CommonAdapter<MyRouterDetailsData.HeartRateZones>(
            requireContext(),
            null,
            MainItemMyRoutesDetailsHrmBinding::class.java
        ) {
            binding<MainItemMyRoutesDetailsHrmBinding>().apply {
                text1.text = SpannableUtils.getBuilder(ResUtils.getString(R.string.main_router_zone) + " " + (5 - positionInside))
                    .append("\n" + qujian.getOrNull(positionInside))
                    .setForegroundColor(R.color.gray_83)
                    .create()
                // `getOrNull` keeps rows past the fifth from throwing; they get colour 0.
                view1.setBackgroundColor(colors.getOrNull(positionInside) ?: 0)

                val layoutParams = view1.layoutParams as ConstraintLayout.LayoutParams
                // The bar width is a fraction of the constrained width: percent 45 gives 0.45.
                // `min` caps it at 1, so a percent of 130 still gives a full-width bar instead of
                // overflowing.
                layoutParams.matchConstraintPercentWidth = min(it.percent / 100f, 1f)
                view1.layoutParams = layoutParams

                text2.text = it.fomatTime.toString()
                text3.text = "${it.percent}%"
            }
        }
    }

    /**
     * Both marker bitmaps are built once at the drawable's intrinsic size and reused on every
     * emission.
     */
    val markerStart by lazy {
        val drawable = ResUtils.getDrawable(R.drawable.main_ic_map_start)
        BitmapUtil.drawableToBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    val markerEnd by lazy {
        val drawable = ResUtils.getDrawable(R.drawable.main_ic_map_end)
        BitmapUtil.drawableToBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun initView() {
        toolBar?.apply {
            setBack(activity)
            setTitle(intent.getStringExtra("FLAG_TITLE"))
        }

        binding.apply {
            mapView.setLook()
            rvData.let {
                // Nested scrolling is turned off so this list does not scroll on its own.
                it.isNestedScrollingEnabled = false
                it.layoutManager = GridLayoutManager(requireContext(), 2)
                it.addItemDecoration(
                    HorizontalDivider(
                        requireContext(),
                        DimensUtils.dp2px(29),
                        ResUtils.getColor(R.color.translucent)
                    )
                )
                it.adapter = dataAdapter

                // `rvHrm` is configured inside the `rvData.let` block, but it uses only its own
                // binding reference.
                rvHrm.layoutManager = LinearLayoutManager(requireContext())
                rvHrm.adapter = hrmAdapter
                rvHrm.addItemDecoration(
                    HorizontalDivider(
                        requireContext(),
                        DimensUtils.dp2px(4),
                        ResUtils.getColor(R.color.translucent)
                    )
                )
            }
            // An empty string is passed when no user service or phone is available, so the default
            // header drawable is used.
            headerIv.loadImageWithDefaults(
                RouterManage.userService()?.phone ?: "",
                R.drawable.ic_default_header
            )
            heartRateChartView.apply {
                // Levels are 60, 80, … 200, giving eight gridlines.
                chartView.yLevel = (60..200).filter { it % 20 == 0 }
                chartView.setLineColors(
                    ResUtils.getColor(R.color.color_FFD10672),
                    intArrayOf(
                        ResUtils.getColor(R.color.color_AAD22007),
                        ResUtils.getColor(R.color.color_AAD22295)
                    )
                )
                // Value slots 1 and 2 are the same indices that `initData` later fills with
                // `setValueText`.
                setValueVisible(1, title = "AVG")
                setValueVisible(2, title = "MAX")
            }

            speedChartView.apply {
                // Y levels are 0, 10, … 60, labelled in the unit from getUnitH2().
                chartView.yLevel = (0..60).filter { it % 10 == 0 }
                chartView.setLineColors(
                    ResUtils.getColor(R.color.color_FFB93941),
                    intArrayOf(
                        ResUtils.getColor(R.color.color_AAB93941),
                        ResUtils.getColor(R.color.color_AAD19A09)
                    )
                )
                setValueVisible(1, title = "AVG")
                setValueVisible(2, title = "MAX")
                setDanwei(getUnitH2())
            }

            cadenceChartView.apply {
                // Levels are 0, 20, … 100, giving six gridlines.
                chartView.yLevel = (0..100).filter { it % 20 == 0 }
                chartView.setLineColors(
                    ResUtils.getColor(R.color.color_FF740683),
                    intArrayOf(
                        ResUtils.getColor(R.color.color_AA740683),
                        ResUtils.getColor(R.color.color_AAD10672)
                    )
                )
                setValueVisible(1, title = "AVG")
                setValueVisible(2, title = "MAX")
            }

            elevationChartView.apply {
                // Levels are 0, 5, … 35, giving eight gridlines. Elevation uses only slot 1.
                chartView.yLevel = (0..35).filter { it % 5 == 0 }
                chartView.setLineColors(
                    ResUtils.getColor(R.color.color_FF08A0C3),
                    intArrayOf(
                        ResUtils.getColor(R.color.color_AA08A0C3),
                        ResUtils.getColor(R.color.color_AA6BD18A)
                    )
                )
                setValueVisible(1, title = "Total")
            }
            setBikeImage(haibaoBikeImg)
        }
    }

    /**
     * Retry reloads the ride; the result arrives again through the `routerDetails` observer.
     */
    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        viewModel.getData()
    }

    /**
     * Created lazily once, so `initData` can remove and re-add this same instance.
     */
    val shareAction by lazy {
        ImageAction(toolBar!!, R.drawable.ic_share).apply {
            id = 1000
        }.setOnActionClick { _, _ ->
            val shareDialog = SharePreviewDialog(requireContext())
            val uiHandle = HttpUiHandle.create(activity)
            uiHandle.showLoading()
            binding.apply {
                // If the coroutine fails, this handler hides the loading indicator and dismisses
                // the dialog.
                var launchContext: CoroutineContext =
                    EmptyCoroutineContext + CoroutineExceptionHandler { _, _ -> uiHandle.hideLoading(); shareDialog.dismiss() }
                // Fall back to the app-wide coroutine exception handler
                if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                    launchContext += BaseUtils.exceptionHandler!!
                }
                lifecycleScope.launch(launchContext) {
                    delay(0)
                    val bitmap = mapView.captureScreenshot()

                    uiHandle.hideLoading()
                    shareDialog.show()
                    // A null screenshot leaves `mapShare` showing whatever it held before.
                    if (bitmap != null) {
                        mapShare.setImageBitmap(bitmap)
                    }

                    // Poster mode: the footer tip is hidden, the poster group is shown, and the QR
                    // group is shown only when the flavour supports QR codes.
                    footTipTv.visibility = View.GONE
                    haibaoGroup.visibility = View.VISIBLE
                    qrCodeGroup.visibility = if (supportsQrCode()) View.VISIBLE else View.GONE

                    // `post` defers rendering until the visibility changes above have been laid
                    // out, so the captured bitmap shows the poster layout.
                    binding.contentView.post {
                        var postContext: CoroutineContext =
                            EmptyCoroutineContext + CoroutineExceptionHandler { _, _ -> shareDialog.dismiss() }
                        if (postContext[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                            postContext += BaseUtils.exceptionHandler!!
                        }
                        lifecycleScope.launch(postContext) {
                            delay(0)
                            // `contentView` is rendered at scale 1 inside `withContextIO`, and the
                            // result becomes the dialog's preview.
                            shareDialog.previewBitmap = (withContextIO {
                                BitmapUtil.viewToBitmap(binding.contentView, 1f)
                            })
                            // This restores the normal layout. `haibaoFootImg` is also hidden
                            // here, although nothing in this class makes it visible.
                            haibaoGroup.visibility = View.GONE
                            haibaoFootImg.visibility = View.GONE
                            if (qrCodeGroup.visibility != View.GONE) {
                                qrCodeGroup.visibility = View.GONE
                            }
                            footTipTv.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Every emission overwrites all views, so a reload through `onRetryClick` replaces the
     * previous ride's content rather than adding to it.
     */
    override fun initData() {
        super.initData()
        viewModel.routerDetails.observe(this) { data ->
            binding.apply {
                toolbar?.apply {
                    setTitle(data.localizedDate)
                    // Removing before adding keeps repeated emissions from stacking several share
                    // icons.
                    removeAction(shareAction)
                    addAction(shareAction)
                }
                text3.text = data.speedUI()
                text5.text = data.headerFirst
                text6.text = data.headerSecond
                dataAdapter.setDatas(data.dataList, true)

                data.gpsPoints?.let {
                    // Start and end markers are placed only with two or more points. A single
                    // point still gets centred and drawn. The fixed keys "start" and "end" make
                    // later emissions move these markers instead of adding new ones.
                    if (it.size > 1) {
                        mapView.addOrUpdataMarker("start", gpsLatLng = it[0], bitmap = markerStart)
                        mapView.addOrUpdataMarker("end", gpsLatLng = it.last(), bitmap = markerEnd)
                    }
                    //加载所有的点
                    mapView.showCenterPoint(it)
                    // The polyline key "riding_details" is fixed, so a new emission updates the
                    // same line. Its segment colours come from `data.colors`.
                    mapView.drawPolyline("riding_details", gpss = it, colors = data.colors)
                }

                //添加节点图片
                data.routes?.forEach {
                    // Routes with a blank picture get no marker.
                    if (it.picture.isNotBlank()) {
                        loadMakView(it)
                    }
                }

                //设置心率区间
                hrmAdapter.setDatas(data.heartRateZones?.reversed(), true)
                // The whole heart-rate section is hidden when the ride has no heart-rate data.
                // Visibility is only written when it actually changes.
                if (data.hasHrm()) {
                    if (hrmGroup.visibility != View.VISIBLE) {
                        hrmGroup.visibility = View.VISIBLE
                    }
                    heartRateChartView.chartView.apply {
                        // Each chart gets `tripTime` as the full x span, and its data is mapped to
                        // floats, using an empty list when missing.
                        xTimeAll = data.tripTime
                        showData = data.heartRates?.map { it.toFloat() } ?: emptyList()
                    }
                    heartRateChartView.setValueText(1, data.avgHeartRate)
                    heartRateChartView.setValueText(2, data.maxHeartRate)
                } else {
                    if (hrmGroup.visibility != View.GONE) {
                        hrmGroup.visibility = View.GONE
                    }
                }

                //速度
                //设置所有时间范围
                speedChartView.chartView.apply {
                    xTimeAll = data.tripTime
                    // Speeds go through `toUnitValue`, and the averages through `convertForUnit`,
                    // to match the unit label set by `setDanwei(getUnitH2())` in `initView`.
                    showData = data.speeds?.map { it.toUnitValue() } ?: emptyList()
                }
                speedChartView.setValueText(1, data.avgSpeed.convertForUnit())
                speedChartView.setValueText(2, data.maxSpeed.convertForUnit())

                //踏频
                cadenceChartView.chartView.apply {
                    xTimeAll = data.tripTime
                    showData = data.candences?.map { it.toFloat() } ?: emptyList()
                }
                cadenceChartView.setValueText(1, data.avgCandence)
                cadenceChartView.setValueText(2, data.maxCandence)

                //海拔
                elevationChartView.chartView.apply {
                    xTimeAll = data.tripTime
                    showData = data.elevations?.map { it.toFloat() } ?: emptyList()
                }
                elevationChartView.setValueText(1, data.totalElevation)

                // This starts as an empty context, so the app-wide handler from `BaseUtils` is
                // added whenever one is set.
                var launchContext: CoroutineContext = EmptyCoroutineContext
                if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                    launchContext += BaseUtils.exceptionHandler!!
                }
                lifecycleScope.launch(launchContext) {
                    delay(0)
                    // The QR bitmap is produced and set inside the coroutine, after the rest of
                    // the views have been bound.
                    ivQrCode.setImageBitmap(data.qrBitmap())
                }

            }
        }
    }

    /**
     * Inflates the marker layout at 37×43 dp, renders it straight away and adds a marker keyed
     * "Router Img <latLng>". When Glide succeeds, it re-renders under the same key, which replaces
     * the placeholder marker. Two routes at the same coordinates share a key, so the later one
     * wins.
     */
    private fun loadMakView(it: MyRouterDetailsData.Route) {
        val bitmapBinding = MainViewMyRouterMarkerBinding.inflate(layoutInflater)
        bitmapBinding.root.apply {
            val width = DimensUtils.dp2px(37)
            val height = DimensUtils.dp2px(43)
            // -2 is `WRAP_CONTENT`, used only when the inflated root has no params; both sizes are
            // then overwritten.
            val params = layoutParams ?: ViewGroup.LayoutParams(-2, -2)
            params.height = height
            params.width = width
            layoutParams = params
        }
        binding.mapView.addOrUpdataMarker(
            "Router Img ${it.toLatLng()}",
            gpsLatLng = it.toLatLng(),
            bitmap = BitmapUtil.viewToBitmap(bitmapBinding.root, 1f),
            anchorX = 0.5f,
            anchorY = 1f
        )
        //图片
        bitmapBinding.image.loadImage(
            it.picture,
            requestOptions = GlideUtils.defaultOptions(),
            requestListener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide; the placeholder marker
                    // stays on the map.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The default image is hidden and the loaded drawable is set by hand, because
                    // the layout is never attached to a window and must be redrawn into a new
                    // bitmap.
                    bitmapBinding.defaultImage.visibility = View.GONE
                    bitmapBinding.image.setImageDrawable(resource)
                    binding.mapView.addOrUpdataMarker(
                        "Router Img ${it.toLatLng()}",
                        gpsLatLng = it.toLatLng(),
                        bitmap = BitmapUtil.viewToBitmap(bitmapBinding.root, 1f),
                        anchorX = 0.5f,
                        anchorY = 1f
                    )
                    // Returning false lets Glide also deliver the drawable to its target as usual.
                    return false
                }
            }
        )
    }
}

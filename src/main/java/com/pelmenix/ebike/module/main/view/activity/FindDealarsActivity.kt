/*
 * Shows dealers on a map alongside two views of the same list: a list in a bottom sheet and a
 * ViewPager2 of cards, with one map marker per dealer. initView wires the sheet, list, pager and
 * map listeners, and the map-ready callback requests the first load. The dealers observer in
 * initData refills both adapters, restores the selection by dealersId, drops stale markers and
 * redraws the rest with the selected one highlighted. Page changes and marker clicks keep
 * currentPosition, selectedDealer and the marker icons in step, with pendingPosition filtering
 * page callbacks. User camera moves beyond a distance threshold trigger a debounced reload.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.graphics.drawable.toBitmap
import com.welranor.utils.ui.image.DrawableUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.XBottomSheetBehavior
import com.pelmenix.ebike.common.utils.map.MapConvert
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityFindDealarsBinding
import com.pelmenix.ebike.module.main.databinding.MainItemFindDealarsBinding
import com.pelmenix.ebike.module.main.databinding.MainItemViewPagerFindDealarsBinding
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData
import com.pelmenix.ebike.module.main.viewmodel.FindDealarsViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@IViewModel(FindDealarsViewModel::class)
@Route(path = "/main/activity/finddealars")
class FindDealarsActivity : BaseMvvmActivity<FindDealarsViewModel>() {
    override val binding: MainActivityFindDealarsBinding by lazy { MainActivityFindDealarsBinding.inflate(layoutInflater) }

    // 经销商列表
    val adapter by lazy {
        // Starts with no data; its contents come only from setDatas in the dealers observer, which
        // gives it the same list as viewPagerAdapter.
        CommonAdapter<FindDealersData>(
            context,
            null,
            MainItemFindDealarsBinding::class.java,
            convert = FindDealarsItemBinder(this),
            onItemClick = FindDealarsAdapterPositionLambda(this)
        )
    }

    // viewpager 适配器
    val viewPagerAdapter by lazy {
        // Holds the same list as adapter, so one index addresses the same dealer in both, which
        // the changedIndex observer relies on.
        CommonAdapter<FindDealersData>(context, null, MainItemViewPagerFindDealarsBinding::class.java).apply {
            // The listener registered here is the one onPageSelected later invokes through
            // onSelectListener for each newly selected dealer.
            onSelect(DealerSelectHandler(this@FindDealarsActivity))
            convert = DealerItemBinder(this@FindDealarsActivity, this)
        }
    }
    /** 当前页索引 */
    var currentPosition = 0

    /** 当前选中的经销商数据 */
    var selectedDealer: FindDealersData? = null

    /** 点击marker时的页码，用于过滤onPageSelected回调 */
    var pendingPosition: Int? = null
    /**
     * Holds the pending delayed reload so a newer qualifying camera move can cancel it before its
     * 500 ms delay ends.
     */
    var markerJob: Job? = null
    var isBusy = false

    /** 代码设置页码中 */
    var isResetPosition = false

    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // While the sheet is collapsed, the map's bottom padding equals the sheet height;
                // any other state clears it back to 0.
                binding.mapView.mapViewHelp.setPadding(0, 0, 0, if (newState == BottomSheetBehavior.STATE_COLLAPSED) bottomSheet.height else 0)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
    }
    /**
     * Read from the RecyclerView's CoordinatorLayout params; the cast throws if the layout does
     * not attach an XBottomSheetBehavior there.
     */
    val xBottomSheetBehavior: XBottomSheetBehavior<View> by lazy { (binding.recyclerView.layoutParams as CoordinatorLayout.LayoutParams).behavior as XBottomSheetBehavior<View> }

    override fun initData() {
        super.initData()
        viewModel.dealers.observe(this) { dealers ->
            adapter.setDatas(dealers, true)

            // 如果数据为空，显示提示并设置底部弹窗为隐藏状态
            if (adapter.isEmpty()) {
                SuperToast.show(ResUtils.getString(R.string.ui_page_find_dealers_empty))
                xBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

            viewPagerAdapter.setDatas(dealers, true)
            binding.actionList.isVisible = !adapter.isEmpty()
            // The map's bottom padding is set to the pager's height, so the map keeps room for the
            // card strip.
            binding.viewPager.resetSize {
                binding.mapView.mapViewHelp.setPadding(0, 0, 0, binding.viewPager.height)
            }
            // The selection is restored by dealersId rather than by index: if the selected id
            // moved from index 3 to 1, position becomes 1; if it is gone, indexOfFirst gives -1,
            // which is clamped to 0 below.
            val position = if (selectedDealer != null) {
                dealers.indexOfFirst { it.dealersId == selectedDealer?.dealersId }
            } else {
                viewPagerCurrentItem
            }
            currentPosition = position
            if (currentPosition < 0) {
                currentPosition = 0
            }
            // The flag is true only for the duration of this non-animated setCurrentItem call.
            isResetPosition = true
            binding.viewPager.setCurrentItem(currentPosition, false)
            isResetPosition = false

            // Markers whose key matches no dealer in the new list are removed; the remaining
            // dealers are passed to addOrUpdataMarker in the next loop.
            binding.mapView.markerKeys.forEach { key ->
                dealers.find { it.dealersId == key } ?: run {
                    binding.mapView.removeMarker(key)
                }
            }
            // The dealer at currentPosition gets the selected icon and zIndex 2, all others the
            // default icon at 1. The icon is picked by type0() as an array index; out-of-range
            // values fall back to index 0, e.g. type0() = 5 uses markerSelectBitmap[0].
            dealers.forEachIndexed { index, data ->
                binding.mapView.addOrUpdataMarker(
                    data.dealersId,
                    data,
                    data.gpsLatlng,
                    if (currentPosition == index) markerSelectBitmap.getOrElse(data.type0()) { markerSelectBitmap[0] } else markerDefBitmap.getOrElse(data.type0()) { markerDefBitmap[0] },
                    zIndex = if (currentPosition == index) 2f else 1f
                )
            }
        }
        // One index is refreshed in both adapters, since they hold the same list.
        viewModel.changedIndex.observe(this) { index ->
            adapter.notifyItemChanged(index)
            viewPagerAdapter.notifyItemChanged(index)
        }
    }

    override fun initView() {
        toolBar?.setBack(this)

        binding.apply {
            xBottomSheetBehavior.setHideThreshold(0.2f)
            // The peek height is 76% of the screen, e.g. 2000 px becomes 1520 px.
            xBottomSheetBehavior.peekHeight = (ScreenUtils.screenHeight() * 0.76).toInt()
            xBottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

            // White background with 8dp radii on the two top corners only.
            recyclerView.setBackground(fillColorId = R.color.white, radii = floatArrayOf(8f, 8f, 0f, 0f))
            // 初始化recyclerView
            recyclerView.setLayoutManager(LinearLayoutManager(context))
            // Divider colored gray_e5; the padding listener returns 0 to 0 for every item.
            recyclerView.addItemDecoration(
                HorizontalDivider(
                    context,
                    1,
                    ResUtils.getColor(R.color.gray_e5),
                    paddingListener = { _, _ -> 0 to 0 },
                )
            )
            recyclerView.adapter = adapter

            viewPager.adapter = viewPagerAdapter
            // Keeps three pages on each side of the current one laid out, so neighbouring cards
            // are ready when visible.
            viewPager.viewPager.offscreenPageLimit = 3
            val itemMargin = DimensUtils.dp2px(16)
            viewPager.clipChildren = false
            // With no item animator, notifyItemChanged from changedIndex rebinds cards without a
            // change animation.
            viewPager.recyclerView.itemAnimator = null
            // Pads the pager's inner RecyclerView by 25dp plus itemMargin (41dp), and with
            // clipToPadding and clipChildren turned off, neighbouring cards stay visible inside
            // that padding.
            UiUtils.setPadding(
                viewPager.recyclerView,
                null,
                DimensUtils.dp2px(25f) + itemMargin,
                null,
                itemMargin + DimensUtils.dp2px(25f),
                null,
                0L,
                null
            )
            viewPager.recyclerView.clipToPadding = false

            actionList.setOnSingleClickListener {
                xBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            actionLocation.setOnSingleClickListener {
                mapView.mapViewHelp.moveCameraLocation()
            }
            // pendingPosition is set only when the tapped dealer is on another page, so
            // onPageSelected ignores callbacks for other positions until the target one arrives.
            mapView.setOnMarkerClickListener { data ->
                (data as? FindDealersData)?.let {
                    val position = viewModel.dealers.value?.indexOf(it) ?: 0
                    if (position != viewPager.currentItem) pendingPosition = position
                    viewPager.setCurrentItem(position, true)
                }
            }
            mapView.setMinZoom(7f)
            // Zoom cannot go below 7, and the map starts at 11.
            mapView.mapViewHelp.zoom = 11f
            mapView.setOnCameraChange {
                if (it.isUserTouch) {
                    // Without a previous camera position the distance is taken as 10000, so the
                    // first user move always passes the >100 check; e.g. a move of 80 is ignored,
                    // one of 150 schedules a reload.
                    val distance = if (viewModel.lastCameraPosition == null) 10000f else MapConvert.distance(viewModel.lastCameraPosition!!.target, it.target)
                    if (distance > 100) {
                        markerJob?.cancel()
                        // The context starts empty, so the handler check only depends on whether
                        // BaseUtils.exceptionHandler is set; the same pattern guards each launch
                        // in this file.
                        var context: CoroutineContext = EmptyCoroutineContext
                        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                            context += BaseUtils.exceptionHandler!!
                        }
                        markerJob = lifecycleScope.launch(context) {
                            // 延迟0.5秒刷新地图
                            delay(500)
                            viewModel.getFindDealers(cameraPosition = it)
                        }
                    }
                }
            }

            // 地图准备完毕
            mapView.runOnMapHelpNoDefault(isOne = true) {
                var context: CoroutineContext = EmptyCoroutineContext
                if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                    context += BaseUtils.exceptionHandler!!
                }
                lifecycleScope.launch(context) {
                    viewModel.getFindDealers()
                }
            }

            // ViewPager2页面切换
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var lastPosition: Int? = null
                private var hasScrolled: Boolean = false

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state != ViewPager2.SCROLL_STATE_IDLE) {
                        hasScrolled = true
                    } else {
                        lastPosition = null
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // 如果正在过滤其他点击位置的回调，则忽略
                    pendingPosition?.let {
                        if (it != position) return
                        // 匹配到目标位置，清除标记
                        pendingPosition = null
                    }

                    LogUtils.d("onPageSelected   position = $position ,getCurrentItem = $viewPagerCurrentItem")

                    // The previously selected dealer's marker goes back to the default icon and
                    // zIndex 1, but only if its marker still exists after the last data update.
                    if (selectedDealer != null && binding.mapView.hasMarkerKey(selectedDealer!!.dealersId)) {
                        binding.mapView.addOrUpdataMarker(
                            key = selectedDealer!!.dealersId,
                            data = selectedDealer,
                            gpsLatLng = selectedDealer!!.gpsLatlng,
                            bitmap = markerDefBitmap.getOrElse(selectedDealer!!.type0()) { markerDefBitmap[0] },
                            zIndex = 1f
                        )
                    }
                    currentPosition = position
                    // currentPosition and selectedDealer are updated before the select listener
                    // runs, so it sees the new selection.
                    selectedDealer = viewPagerAdapter?.getItemData(position)
                    selectedDealer?.let { viewPagerAdapter.onSelectListener?.invoke(it) }
                    selectedDealer?.let {
                        var context: CoroutineContext = EmptyCoroutineContext
                        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
                            context += BaseUtils.exceptionHandler!!
                        }
                        // 更新选中marker图标
                        lifecycleScope.launch(context) {
                            // The new selection is drawn with the selected icon above the others,
                            // then the camera animates to it.
                            binding.mapView.addOrUpdataMarker(
                                key = it.dealersId,
                                data = selectedDealer,
                                gpsLatLng = it.gpsLatlng,
                                bitmap = markerSelectBitmap.getOrElse(it.type0()) { markerSelectBitmap[0] },
                                zIndex = 2f
                            )
                            if (position != pendingPosition) {
                                binding.mapView.moveCamera(it.gpsLatlng, true)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Icons are indexed by type0(): 0 store, 1 agent, 2 service center; markerSelectBitmap follows
     * the same order. Both arrays are built on first marker drawing.
     */
    val markerDefBitmap: Array<Bitmap> by lazy {
        arrayOf(
            R.mipmap.icon_dealer_store.getBitmapFromResourceVector(),
            R.mipmap.icon_dealer_agent.getBitmapFromResourceVector(),
            R.mipmap.icon_dealer_service_center.getBitmapFromResourceVector()
        )
    }
    val markerSelectBitmap: Array<Bitmap> by lazy {
        arrayOf(
            R.mipmap.icon_dealer_store_site.getBitmapFromResourceVector(),
            R.mipmap.icon_dealer_agent_site.getBitmapFromResourceVector(),
            R.mipmap.icon_dealer_service_center_site.getBitmapFromResourceVector()
        )
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        // A retry repeats the request with default arguments.
        viewModel.getFindDealers()
    }

    val viewPagerCurrentItem: Int
        get() = binding.viewPager.currentItem
}

/** The drawable resource drawn into a bitmap at its own size. */
internal fun Int.getBitmapFromResourceVector(): Bitmap = ResUtils.getDrawable(this)!!.toBitmap()

/** A background of [fillColorId] with the corner radii [radii] (dp: top-left, top-right, bottom-right, bottom-left). */
internal fun View.setBackground(@ColorRes fillColorId: Int, radii: FloatArray) {
    // Each dp radius is converted to px and written twice, turning four corners into eight values,
    // e.g. [8, 8, 0, 0] becomes [r, r, r, r, 0, 0, 0, 0] with r = dp2px(8).
    background = DrawableUtils.createShapeDrawable(
        solidColor = fillColorId,
        radii = radii.flatMap { DimensUtils.dp2px(it).toFloat().let { r -> listOf(r, r) } }.toFloatArray()
    )
}

/*
 * Drives a place-search screen over a map as a four-state machine held in
 * viewModel.currentTypeLiveData: 1 shows the action shortcuts, 2 the history list, 3 the result
 * fragment, and 4 one selected place with its map marker and info card. Search-box taps, focus,
 * the search icon and the IME key all go through doSearch, which picks the next state. History
 * taps go through showMarker, which moves to state 4 when the place has coordinates. One observer
 * in initData turns each state into view visibility and fragment show/hide, and onBackPressed
 * walks the states backwards before leaving the screen.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.ui.extend.click
import com.welranor.utils.ui.extend.gone
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.extend.visible
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.keyboard.KeyboardUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.status.StatusBarCompat
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.common.utils.extend.setDefaults
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.google.toGoogleLatLng
import com.pelmenix.ebike.common.utils.skin.DayNightUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityNavSearchBinding
import com.pelmenix.ebike.module.main.databinding.MainItemNavResultBinding
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData
import com.pelmenix.ebike.module.main.viewmodel.map_nav.NavSearchViewModel

@Route(path = "/main/activity/nav/search")
@IViewModel(NavSearchViewModel::class)
class NavSearchActivity : BaseMvvmActivity<NavSearchViewModel>() {
    override val binding by lazy { MainActivityNavSearchBinding.inflate(layoutInflater) }
    override val isStatusTranslucent: Boolean = true


    /**
     * In night mode this screen is forced to the day theme and given a light window background;
     * both are applied before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (DayNightUtils.instance.isNightMode()) {
            window.setBackgroundDrawableResource(com.pelmenix.ebike.common.R.color.activity_backgound_light)
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * 历史记录列表
     */
    val adapterList: CommonAdapter<MapNavPlaceData> by lazy {
        // Starts from the saved history. Tapping an entry shows it on the map, writes its name
        // into the search box and saves it to history again. The start icon calls the item's
        // start() directly without selecting it.
        CommonAdapter<MapNavPlaceData>(
            context, MapNavPlaceData.getSaveHistory(), MainItemNavResultBinding::class.java,
            onItemClick = { item ->
                showMarker(item, true)
                item.saveHistory()
            }
        ) { item ->
            val bv = binding<MainItemNavResultBinding>()
            bv.iconIv.setImageResource(item.getLeftIconRes(viewModel))
            bv.nameTv.text = item.name.toString()
            bv.vicinityTv.text = item.vicinity.toString()
            bv.startIv.setOnSingleClickListener {
                item.start()
            }
        }.apply {
            // A long press asks for confirmation, then removes the entry both from saved history
            // and from this adapter's data.
            onItemLongClick = { item ->
                MaterialDialog(this@NavSearchActivity.context).show {
                    title(R.string.ui_showmessage_tips)
                    message(R.string.main_nav_tips_delete)
                    setDefaults()
                    positiveButton { dia ->
                        item.deleteHistory()
                        this@apply.dataHandle.remove(item, true)
                    }
                }
                true
            }
        }
    }

    /**
     * 搜索结果页面
     */
    val fragmentResult by lazy { NavSearchResultFragment() }

    /**
     * 选择地址的icon
     */
    val selectAddressMarkerBitmap by lazy {
        // Rasterised once at the drawable's intrinsic size and reused for every marker update;
        // showMarker anchors it at its centre (0.5, 0.5).
        ResUtils.getDrawable(R.drawable.main_ic_nav_point).run {
            BitmapUtil.drawableToBitmap(this@run, intrinsicWidth, intrinsicHeight)
        }
    }

    /**
     * Called before every search, selection and back press, so the keyboard is closed whenever the
     * state changes.
     */
    fun clearSearchFocus() {
        binding.searchEt.clearFocus()
        KeyboardUtils.hideKeyboard(binding.searchEt)
    }

    override fun initView() {
        statusBar?.setStatusDark(true)
        StatusBarCompat.fitStatusBar(binding.topView)
        /**
         * 返回
         */
        binding.backIv.setOnSingleClickListener {
            onBackPressed()
        }


        binding.searchLayout.background = DrawableUtils.createShapeDrawable(
            solidColor = R.color.white,
            radius = 30f
        )

        // Tapping or focusing the box runs doSearch(false). From state 1 this opens the history
        // list (2), or the results (3) if text is already present.
        binding.searchEt.setOnClickListener {
            doSearch(false)
        }
        binding.searchEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                doSearch(false)
            }
        }
        /**
         * 清空搜索框
         */
        binding.editClearIv.setOnClickListener {
            binding.searchEt.setText("")
        }
        /**
         * 搜索编辑框文字监听
         */
        binding.searchEt.addTextChangedListener(afterTextChanged = {
            binding.editClearIv.isVisible = !it.isNullOrEmpty()
            fragmentResult.viewModel.pendingQuery = it.toString().trim()
        })
        /**
         * 搜索
         */
        binding.searchIv.setOnSingleClickListener {
            clearSearchFocus()
            doSearch(true)
        }
        // The IME search key acts like the search icon; returning false leaves the event to the
        // default editor handling as well.
        binding.searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clearSearchFocus()
                doSearch(true)
            }
            false
        }

        /**
         * 历史列表
         */
        binding.historyRv.layoutManager = LinearLayoutManager(context)
        binding.historyRv.adapter = adapterList

        /**
         * 地图回到定位位置
         */
        binding.locationIv.setOnClickListener {
            binding.mapView.moveCameraLocation()
        }

        // The result fragment is attached synchronously and hidden at once, so state 3 only has to
        // show it. Its max lifecycle is set to RESUMED, so being hidden does not cap its
        // lifecycle.
        supportFragmentManager.commitNow {
            replace(R.id.resultFragment, fragmentResult)
            hide(fragmentResult)
            setMaxLifecycle(fragmentResult, Lifecycle.State.RESUMED)
        }
        updateHomeWorkIcons()
        /**
         * 回家
         */
        binding.homeLayout.click {
            viewModel.homePlace?.start()
        }

        /**
         * 上班
         */
        binding.workLayout.click {
            viewModel.workPlace?.start()
        }
        /**
         * 收藏列表
         */
        binding.favorLayout.click {
            RouterJump.openFavorMap()
        }

        /**
         * 地图移动到当前选点
         */
        binding.pointRoot.click {
            // Recentres only when the card holds a place with coordinates.
            if (binding.pointRoot.currentPointData?.gpsLatLng != null) {
                binding.mapView.moveCamera(binding.pointRoot.currentPointData?.gpsLatLng, true)
            }
        }

        /**
         * 选择地图选点
         */
        binding.actionChooseGroup.referencedIds.forEach {
            // Each view referenced by the group is looked up in the group's parent, which must be
            // a ConstraintLayout; otherwise none of them gets the select-point click.
            binding.actionChooseGroup.parent.let {
                it as? ConstraintLayout
            }?.findViewById<View?>(it)?.setOnSingleClickListener {
                RouterJump.openNavSelectPoint()
            }
        }
    }

    /**
     * Picks the next state from the state before the call and whether the trimmed text is empty.
     * isFangdajing is true for the search icon and IME key, and false for taps and focus. Example:
     * in state 1 with text "  cafe ", tapping the icon gives value "cafe", sets state 3 and calls
     * startSearch("cafe").
     */
    private fun doSearch(isFangdajing: Boolean) {
        val value = binding.searchEt.text.toString().trim()
        val mode = viewModel.currentTypeLiveData.value
        var handled = false
        LogUtils.d("开始搜索 mode = $mode,  isFangdajing = $isFangdajing, currentMode = ${viewModel.currentTypeLiveData.value}")
        // On this path, empty text always ends in state 2, and so do state 4 and a null state
        // whatever the text. Because the path always counts as handled, a non-empty box lands on
        // or stays in 3 and reruns the search.
        if (isFangdajing) {
            when (mode) {
                2 -> {
                    if (value.isNotEmpty()) {
                        viewModel.currentTypeLiveData.value = 3
                    }
                }
                1 -> {
                    if (value.isNotEmpty()) {
                        viewModel.currentTypeLiveData.value = 3
                    } else {
                        viewModel.currentTypeLiveData.value = 2
                    }
                }
                3 -> {
                    if (value.isEmpty()) {
                        viewModel.currentTypeLiveData.value = 2
                    }
                }
                else -> viewModel.currentTypeLiveData.value = 2
            }
            handled = true
        } else {
            // On the tap/focus path, only state 1 with text reaches the results and starts a
            // search. State 3 with text is left alone, so the shown results stay as they are, and
            // every other case falls back to history (2).
            when (mode) {
                1 -> {
                    if (value.isEmpty()) {
                        viewModel.currentTypeLiveData.value = 2
                    } else {
                        viewModel.currentTypeLiveData.value = 3
                        handled = true
                    }
                }
                3 -> {
                    if (value.isEmpty()) {
                        viewModel.currentTypeLiveData.value = 2
                    }
                }
                else -> viewModel.currentTypeLiveData.value = 2
            }
        }
        // The state is read again after the update, so a search starts only when this call ended
        // in state 3.
        if (handled && viewModel.currentTypeLiveData.value == 3) {
            fragmentResult.startSearch(value)
        }
    }

    /**
     * The selected flag marks whether a home or work place is set, and it is written only when it
     * differs. Runs at start and on each searchTextLiveData change.
     */
    private fun updateHomeWorkIcons() {
        val homeSelected = viewModel.homePlace != null
        if (binding.homeIconIv.isSelected != homeSelected) {
            binding.homeIconIv.isSelected = homeSelected
        }
        val workSelected = viewModel.workPlace != null
        if (binding.workIconIv.isSelected != workSelected) {
            binding.workIconIv.isSelected = workSelected
        }
    }

    /**
     * 选中数据在地图上显示
     */
    fun showMarker(data: MapNavPlaceData, isSetSearchEditView: Boolean = false) {
        LogUtils.d("showMarker${data}，data.gpsLatLng = ${data.gpsLatLng}  google:${data.gpsLatLng?.toGoogleLatLng()}")
        // Places without coordinates are ignored, so the state, marker and card stay as they were.
        if (data.gpsLatLng == null) return
        clearSearchFocus()
        //设置编辑框的地址
        if (isSetSearchEditView && !data.name.isNullOrEmpty()) binding.searchEt.setText(data.name)
        binding.mapView.moveCamera(data.gpsLatLng!!, true)
        // The key "select_address" is the one state 1 removes, so re-selecting a place updates
        // this marker rather than adding another.
        binding.mapView.addOrUpdataMarker(
            "select_address", data, data.gpsLatLng!!,
            selectAddressMarkerBitmap, 0.5f, 0.5f
        )
        viewModel.setSelectedPlace(data)
        // The info card gets both the place and the map's current location.
        binding.pointRoot.bind(data, binding.mapView.location)
        // State 4 is set last, so the observer shows the card only after the marker, the selection
        // and the card data are ready.
        viewModel.currentTypeLiveData.value = 4
    }

    override fun initData() {
        super.initData()
        // A "NAV_END" event on the bus closes this screen.
        EventBus.get("NAV_END").observeXCreate(this) {
            finish()
        }
        viewModel.currentTypeLiveData.observe(this) {
            when (it) {
                // State 1 also clears the selection marker and hides the fragment at once.
                1 -> {
                    binding.mapView.removeMarker("select_address")
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.lishiGroup.gone()
                    binding.actionGroup.visible()
                    binding.pointRoot.gone()
                    binding.actionChooseGroup.visible()
                    supportFragmentManager.commitNow {
                        hide(fragmentResult)
                    }
                }

                2 -> {
                    binding.pointRoot.gone()
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.lishiGroup.visible()
                    binding.actionGroup.visible()
                    // In state 2 the result fragment is hidden 300 ms later rather than at once,
                    // after the transition has started.
                    MainHandle.get().postDelayed(this@NavSearchActivity, 300L) {
                        supportFragmentManager.commitNow {
                            hide(fragmentResult)
                        }
                    }
                }

                // The fragment is shown before the transition starts, while history, actions and
                // the card are all hidden.
                3 -> {
                    supportFragmentManager.commitNow {
                        show(fragmentResult)
                    }
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.lishiGroup.gone()
                    binding.actionGroup.gone()
                    binding.pointRoot.gone()
                }

                // State 4 hides the results, but onBackPressed can bring them back by returning to
                // state 3.
                4 -> {
                    supportFragmentManager.commitNow {
                        hide(fragmentResult)
                    }
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.lishiGroup.gone()
                    binding.actionGroup.gone()
                    binding.pointRoot.visible()
                    binding.actionChooseGroup.gone()
                }
            }
        }
        // Each history update replaces the adapter's whole data set.
        viewModel.historyLiveData.observe(this) {
            adapterList.setDatas(it, true)
        }
        viewModel.searchTextLiveData.observe(this) {
            updateHomeWorkIcons()
        }
    }

    /**
     * Back steps through the states: 2 and 3 go to 1, and 4 goes to 3 when viewModel.currentType
     * is 3, otherwise to 1. The activity closes only from state 1 or when no state has been set
     * yet.
     */
    override fun onBackPressed() {
        clearSearchFocus()
        when (viewModel.currentTypeLiveData.value) {
            null -> {
                super.onBackPressed()
            }

            1 -> {
                super.onBackPressed()
            }

            2, 3 -> {
                viewModel.currentTypeLiveData.value = 1
            }

            4 -> {
                if (viewModel.currentType == 3) {
                    viewModel.currentTypeLiveData.value = 3
                } else {
                    viewModel.currentTypeLiveData.value = 1
                }
            }
        }
    }
}

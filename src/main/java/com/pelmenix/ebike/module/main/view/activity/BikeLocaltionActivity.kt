/*
 * Shows a bike's lock, light, signal and battery state together with its position on a map, and
 * lets the user send lock and light commands, start navigation to the bike or share a time-limited
 * location link. initView wires the toolbar and the click handlers, which call the view model
 * through sendCmd and requestShareData. initData observes two LiveData streams. Each locationData
 * value redraws the cards, icons, address text and map marker, and each shareData value opens a
 * share sheet for the returned URL. The mapLoaded flag is shared between emissions so the camera
 * centres on the bike only once for each activity instance.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.app.Activity
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.supertoobar.Action
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.ClipboardUtils
import com.welranor.utils.ui.extend.click
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.ToastUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.dialog.ShareDialog
import com.pelmenix.ebike.common.mode.enumm.VBoxCmd
import com.pelmenix.ebike.common.mode.javabean.KeyAndValus
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.common.utils.sdk.share.PlatformlType
import com.pelmenix.ebike.common.utils.sdk.share.ShareContentType
import com.pelmenix.ebike.common.utils.sdk.share.ShareManage
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeLocationBinding
import com.pelmenix.ebike.module.main.viewmodel.BikeLocaltionViewModel

/**
 * 车辆位置页面
 */

@IViewModel(BikeLocaltionViewModel::class)
@Route(path = "/main/activity/bike/location")
class BikeLocaltionActivity : BaseMvvmActivity<BikeLocaltionViewModel>() {
    //region 初始化
    override val binding by lazy { MainActivityBikeLocationBinding.inflate(layoutInflater) }

    /**
     * Built lazily on first use in initView, after the toolbar exists; the !! throws if toolBar is
     * still null at that point. A tap passes the action and its id to showShareDialog.
     */
    private val shareAction by lazy {
        ImageAction(toolBar!!, R.drawable.ic_share).setOnActionClick { s, action ->
            showShareDialog(this, s, action)
        }
    }

    /**
     * The list keys are durations in seconds: 3600, 43200 (12 × 3600) and 86400. Picking "12"
     * passes 43200 to requestShareData, and the result comes back through the shareData observer
     * in initData.
     */
    private fun showShareDialog(ac: Activity, id: Int, action: Action) {
        CommonSelectListDialog(
            ac,
            showTitle = ResUtils.getString(R.string.main_bike_location_share_title),
            datas = mutableListOf(
                KeyAndValus(3600, value = "1 ${ResUtils.getString(R.string.main_bike_location_share_hour)}"),
                KeyAndValus(
                    12 * 3600, value = "12 ${ResUtils.getString(R.string.main_bike_location_share_hour)}"
                ),
                KeyAndValus(
                    24 * 3600, value = "24 ${ResUtils.getString(R.string.main_bike_location_share_hour)}"
                )
            ),
            onSelectChang = {
                viewModel.requestShareData(it.key)
            }
        ).show()
    }

    //endregion

    var mapLoaded = false
    override fun initData() {
        super.initData()
        // An empty locationUrl is treated as a failed request and only shows the failure toast.
        viewModel.shareData.observe(this@BikeLocaltionActivity) { data ->
            if (data.locationUrl.isNotEmpty()) {
                // The Save entry hands the URL to ClipboardUtils and shows the success toast;
                // every other entry shares the URL as plain text through ShareManage.
                ShareDialog.show(
                    this@BikeLocaltionActivity, mutableListOf(
                        ShareDialog.Item(
                            PlatformlType.Facebook, "Facebook", R.mipmap.ic_share_facebook
                        ), ShareDialog.Item(
                            PlatformlType.Twitter, "Twitter", R.mipmap.ic_share_twitter
                        ), ShareDialog.Item(
                            PlatformlType.InstagramText, "Instagram", R.mipmap.ic_share_instagram
                        ), ShareDialog.Item(
                            PlatformlType.Wechat, "Wechat", R.mipmap.ic_share_wx
                        ), ShareDialog.Item(
                            PlatformlType.Save, "Copy", R.drawable.ic_save
                        )
                    )
                ) { item ->
                    if (item.platform == PlatformlType.Save) {
                        ClipboardUtils.a(data.locationUrl)
                        ToastUtils.show(ResUtils.getString(R.string.ui_page_tips_success))
                    } else {
                        ShareManage.share(
                            item.platform, ShareContentType.TEXT, text = data.locationUrl
                        )
                    }

                    true
                }
            } else {
                ToastUtils.show(ResUtils.getString(R.string.ui_page_tips_failed))
            }
        }
        // The selected state set here drives the selector backgrounds and drawables configured in
        // initView. For example, isLock = true selects lockIcon, so it shows main_ic_lock2 instead
        // of main_ic_unlock2.
        viewModel.locationData.observe(this@BikeLocaltionActivity) { info ->
            binding.apply {
                lockCard.isSelected = info.isLock
                lockIcon.isSelected = info.isLock
                lightIcon.isSelected = info.isLight
                lightCard.isSelected = info.isLight
                addressTitleText.text = info.bikeName
                // The map marker and the navigation card appear only for a VBox bike with a valid
                // GPS fix. In every other case the card is hidden and map zoom is re-enabled,
                // undoing the zoom lock set in initView.
                if (info.isVBox && info.gpsLatlng().check()) {
                    actionNavCard.visibility = View.VISIBLE
                    mapView.runOnMapHelp(false) {
                        // Centre the map on the bike only the first time the map is ready
                        if (!mapLoaded) {
                            // Set on the first ready callback, so later updates only move the
                            // marker and never pull the camera away from where the user has
                            // panned.
                            mapLoaded = true
                            val latLng = info.gpsLatlng()
                            if (latLng.check()) {
                                mapView.moveCamera(latLng, true, MapUtils.defaultZoom)
                            }
                        }
                        // The fixed key makes each update replace the single bike marker instead
                        // of adding a new one. The bitmap is decoded at 153×165, and the 0.5/1
                        // anchor puts its bottom centre on the position.
                        mapView.addOrUpdataMarker(
                            key = "bikeLocation",
                            gpsLatLng = info.gpsLatlng(),
                            bitmap = BitmapUtil.decodeResource(
                                R.mipmap.main_ic_map_bike_location,
                                153,
                                165
                            ),
                            anchorX = 0.5f,
                            anchorY = 1f
                        )
                    }

                } else {
                    actionNavCard.visibility = View.GONE
                    mapView.runOnMapHelp(false) {
                        mapView.mapViewHelp?.setZoomEnabled(true)
                    }
                }
                // There are three cases. A VBox bike with a fix shows its address and the GPS time
                // tinted by gpsTimeColorUI. A VBox bike without a fix shows the unknown-location
                // text and hides the time. A bike without a VBox shows the unknown-location text
                // and hides both VBox groups.
                if (info.isVBox) {
                    vboxGroup.visibility = View.VISIBLE
                    locationVboxGroup.visibility = View.VISIBLE
                    if (info.gpsLatlng().check()) {
                        addressText.text = info.addressOrEmpty()
                        addressTimeText.visibility = View.VISIBLE
                        addressTimeText.setTextColor(info.gpsTimeColorUI)
                        addressTimeText.text = info.gpsTime
                    } else {
                        addressText.text = ResUtils.getString(R.string.ui_page_ebike_unknownlocation)
                        addressTimeText.visibility = View.GONE
                    }
                } else {
                    addressText.text = ResUtils.getString(R.string.ui_page_ebike_unknownlocation)
                    locationVboxGroup.visibility = View.GONE
                    vboxGroup.visibility = View.GONE
                }
                // Each level chooses which state of the icon's drawable is shown.
                sign4gIcon.setImageLevel(info.get4GLevel())
                signGpsIcon.setImageLevel(info.getGpsLevel())
                signBatteryIcon.setImageLevel(info.getBatteryLevel())
                // gpsSource 1 adds the phone icon after the time and 2 removes it; any other value
                // leaves whatever icon was set by an earlier update.
                if(info.gpsSource == 1){
                    // Phone icon on the right of the time, at its intrinsic size
                    val icon = ResUtils.getDrawable(addressTimeText.context, R.drawable.main_ic_bike_location_phone)?.let {
                        // setCompoundDrawables draws nothing unless bounds are set, so they are
                        // given here. The wrapped drawable is mutated so that shared drawable
                        // state is not altered.
                        DrawableCompat.wrap(it).mutate().apply {
                            setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        }
                    }
                    addressTimeText.setCompoundDrawables(null, null, icon, null)
                }else if(info.gpsSource == 2){
                    addressTimeText.setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }

    //region 初始化视图、数据、回调
    override fun initView() {
        toolBar?.setBack(this)
        // This first access creates the lazy shareAction.
        toolBar?.addAction(shareAction)
        binding.apply {
            // Recentres the map on the bike's latest known position, but only when that position
            // is valid.
            addressCard.setOnSingleClickListener {
                viewModel.locationData.value?.gpsLatlng()?.also {
                    if (it.check()) {
                        mapView.moveCamera(it, true, MapUtils.defaultZoom)
                    }
                }
            }
            // Zoom starts disabled and is turned back on by the locationData observer when no
            // valid position is shown.
            binding.mapView.runOnMapHelp(false) {
                binding.mapView.mapViewHelp?.setZoomEnabled(false)
            }
            locationCard.setOnClickListener {
                mapView.startLocation()
            }
            // Both cards are white at rest and color_3C while pressed.
            lockCard.setCardBackgroundColor(DrawableUtils.pressedColors(R.color.white, R.color.color_3C))
            lockIcon.setImageDrawable(
                DrawableUtils.selectedDrawable(
                    R.drawable.main_ic_unlock2,
                    R.drawable.main_ic_lock2
                )
            )
            lightCard.setCardBackgroundColor(DrawableUtils.pressedColors(R.color.white, R.color.color_3C))
            // Each tap sends one command to the view model; the cards' selected state changes only
            // when a new locationData value arrives.
            lockCard.setOnSingleClickListener {
                viewModel.sendCmd(VBoxCmd.motorLock, true)
            }
            lightCard.setOnSingleClickListener {
                viewModel.sendCmd(VBoxCmd.flashLight, true)
            }
            // The card is only visible when the position is valid, and the check is repeated
            // before starting find-bike navigation.
            actionNavCard.click {
                viewModel.locationData.value?.gpsLatlng()?.also {
                    if (it.check()) {
                        RouterJump.startFindBikeNav(it)
                    }
                }
            }
        }
    }
}

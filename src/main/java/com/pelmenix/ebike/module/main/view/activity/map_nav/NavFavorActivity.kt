/*
 * Lists the places saved as navigation favourites, draws each row with the place view and the last
 * known location, and lets the user delete entries. A delete removes the entry from the saved
 * favourites and from the adapter's data. The screen closes when a NAV_END event is posted, and it
 * renders in day mode even when the app is in night mode.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.DataHandle
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.activity.BaseActivity
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.skin.DayNightUtils
import com.pelmenix.ebike.libcore.utils.extend.showActivityToast
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityNavFavorPointBinding
import com.pelmenix.ebike.module.main.databinding.MainItemNavFavorBinding
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData

@Route(path = "/main/activity/nav/favor/point")
class NavFavorActivity : BaseActivity() {

    override val binding by lazy {
        MainActivityNavFavorPointBinding.inflate(layoutInflater)
    }
    override fun getLoadSwitchView(): View? {
        // This view is returned by getLoadSwitchView().
        return binding.recyclerView
    }

    override fun initView() {
        toolBar?.setBack(this)
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@NavFavorActivity)
            recyclerView.adapter = adapter
            // The check runs once, when the view is built, so deleting the last favourite later
            // shows no toast.
            if (adapter.isEmpty()) {
                showActivityToast()
            }
        }
    }

    override fun initData() {
        super.initData()
        EventBus.get<Unit>("NAV_END")
            .observeXCreate(this@NavFavorActivity) {
                finish()
            }
    }

    val adapter by lazy {
        CommonAdapter<MapNavPlaceData>(
            context, MapNavPlaceData.saveFavor,
            MainItemNavFavorBinding::class.java, convert = { t ->
                val b = this.binding<MainItemNavFavorBinding>()
                b.actionDelete.background = DrawableUtils.createShapeDrawable(
                    solidColor = R.color.gray_92,
                    radius = 40f
                )
                b.actionDelete.setOnClickListener { view ->
                    // Block repeated clicks for 500 ms
                    view.isClickable = false
                    t.deleteFavor()
                    (this.ownerAdapter()?.dataHandle as? DataHandle<MapNavPlaceData>)?.remove(t, true)
                    // Clicks are turned back on because RecyclerView may bind this view to another
                    // item.
                    view.postDelayed({ view.isClickable = true }, 500L)
                }
                val actionPointSave = b.placesView.binding.saveButton
                if (actionPointSave.visibility != View.GONE) {
                    // Every row is already a favourite, so the save button is hidden.
                    actionPointSave.visibility = View.GONE
                }
                b.placesView.bind(t, LocationUtils.lastLatLng)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The night-mode override is set before super.onCreate, so the day configuration is in
        // place when the activity is created.
        if (DayNightUtils.instance.isNightMode()) {
            window.setBackgroundDrawableResource(com.pelmenix.ebike.common.R.color.activity_backgound_light)
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
        super.onCreate(savedInstanceState)
    }
}

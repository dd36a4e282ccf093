/*
 * Shows one map place in a bottom panel, with its name, vicinity and distance, a go button that
 * starts navigation, and a save button that marks the place as home, work or favourite. The saved
 * home, work and favourite entries are copied from MapNavPlaceData when the view is built.
 * Event-bus messages replace those copies, and each update redraws the save button for the current
 * place. currentPointData is set through bind, which calls refreshButtons, and go, save and bus
 * updates do nothing while it is null.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import com.welranor.flatbutton.FlatButton
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.a
import com.welranor.utils.ui.extend.click
import com.welranor.utils.ui.extend.e
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainViewNavBottomPlacesBinding
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData
import kotlin.math.max

class NavBottomPlacesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated on first access with this view as parent, and init reads it, so inflation happens
     * during construction.
     */
    val binding by lazy { MainViewNavBottomPlacesBinding.inflate(a(), this) }
    /**
     * Place now on screen, assigned by refreshButtons; stays null until the first bind.
     */
    var currentPointData: MapNavPlaceData? = null

    // 当前保存的数据
    var saveHomeChace: MapNavPlaceData? = null
    var saveWorkChace: MapNavPlaceData? = null
    /**
     * Read only to derive saveFavorIdChace, which the favourite check uses.
     */
    var saveFavorChace: List<MapNavPlaceData> = emptyList()

    // 收藏的数据
    var saveFavorIdChace: List<String> = emptyList()

    init {
        with(AppUtils) { initAppEditMode() }
        // In the layout editor the stored saves are not read, so home and work stay null and the
        // favourite lists stay empty.
        if (!isInEditMode) {
            saveHomeChace = MapNavPlaceData.saveHome
            saveWorkChace = MapNavPlaceData.saveWork
            saveFavorChace = MapNavPlaceData.saveFavor
            saveFavorIdChace = saveFavorChace.map { it.place_id }
        }
        // Each observer replaces one copy and re-renders the current place, so saves made
        // elsewhere show on the button; a payload that is not a MapNavPlaceData clears home or
        // work to null.
        e { owner ->
            EventBus.get("NAV_SEARCH_HOME_CHANGED").observeX(owner, Observer { data ->
                saveHomeChace = data as? MapNavPlaceData
                currentPointData?.let { this.refreshButtons(it) }
            })
            EventBus.get("NAV_SEARCH_WORK_CHANGED").observeX(owner, Observer { data ->
                saveWorkChace = data as? MapNavPlaceData
                currentPointData?.let { this.refreshButtons(it) }
            })
            EventBus.get("NAV_SEARCH_FAVOR_CHANGED").observeX(owner, Observer { data ->
                @Suppress("UNCHECKED_CAST")
                val list = data as List<MapNavPlaceData>
                // The cast above is unchecked, so a payload that is not a List throws here; a list
                // that is not mutable is copied.
                saveFavorChace = if (list is MutableList) list else list.toMutableList()
                // Rebuilt together with the list so the id set never lags behind it.
                saveFavorIdChace = saveFavorChace.map { it.place_id }
                currentPointData?.let { this.refreshButtons(it) }
            })
        }
        UiUtils.setPadding(binding.root, null, null, null, null, DimensUtils.dp2px(15), 0L, null)
        background = DrawableUtils.createShapeDrawable(null, null, R.color.white, null, 0, 0.0f, 10.0f, 0, null, null)
        binding.goButton.click {
            currentPointData?.start()
        }
        // Each row is an icon, two spaces and a label; the callback finds the chosen row by
        // checking whether its text contains a label, testing home first, then work, then
        // favourite.
        binding.saveButton.click {
            CommonSelectListDialog(
                context,
                ResUtils.getString(R.string.main_nav_save),
                null,
                listOf(
                    SpannableUtils.getBuilder("")
                        .l(R.drawable.main_ic_nav_home_select)
                        .append("  ")
                        .append(ResUtils.getString(R.string.main_nav_home))
                        .create(),
                    SpannableUtils.getBuilder("")
                        .l(R.drawable.main_ic_nav_work_select)
                        .append("  ")
                        .append(ResUtils.getString(R.string.main_nav_work))
                        .create(),
                    SpannableUtils.getBuilder("")
                        .l(R.drawable.main_ic_nav_favor)
                        .append("  ")
                        .append(ResUtils.getString(R.string.main_nav_favor))
                        .create(),
                )
            ) { text: CharSequence ->
                currentPointData?.let { point ->
                    if (text.contains(ResUtils.getString(R.string.main_nav_home))) {
                        point.saveHome()
                    } else if (text.contains(ResUtils.getString(R.string.main_nav_work))) {
                        point.saveWork()
                    } else if (text.contains(ResUtils.getString(R.string.main_nav_favor))) {
                        point.saveFavor()
                    }
                    // Redraws at once from the local copies; a bus event for the same save may
                    // redraw it again.
                    this@NavBottomPlacesView.refreshButtons(point)
                }
            }.show()
        }
    }

    fun bind(
        data: MapNavPlaceData,
        currentLocation: MyLatLng?,
    ) {
        binding.titleText.text = data.name
        binding.detailsText.text = data.vicinity
        // Distance is shown only when both coordinates are known; otherwise it is cleared so a
        // previous place's value does not remain.
        if (data.gpsLatLng != null && currentLocation != null) {
            binding.distanceText.text = data.getJuli(currentLocation)
        } else {
            binding.distanceText.text = ""
        }
        refreshButtons(data)
    }


    /**
     * Also records info as the current place; priority is home, then work, then favourite, then
     * plain save, so a place that is both home and a favourite shows as home.
     */
    private fun refreshButtons(
        info: MapNavPlaceData,
    ) {
        currentPointData = info
        val isHome = info.isHome(saveHomeChace)
        if (isHome) {
            binding.saveButton.text = ResUtils.getString(R.string.main_nav_home)
            binding.saveButton.setStrokeColor(R.color.colorPrimary)
            binding.saveButton.setTextColor(ResUtils.getColor(R.color.colorPrimary))
            binding.saveButton.setLeftDrawable(R.drawable.main_ic_nav_home_select, DimensUtils.dp2px(18))
        } else if (info.isWork(saveWorkChace)) {
            binding.saveButton.text = ResUtils.getString(R.string.main_nav_work)
            binding.saveButton.setStrokeColor(R.color.colorPrimary)
            binding.saveButton.setTextColor(ResUtils.getColor(R.color.colorPrimary))
            binding.saveButton.setLeftDrawable(R.drawable.main_ic_nav_work_select, DimensUtils.dp2px(18))
        } else if (info.isFavor(saveFavorIdChace)) {
            binding.saveButton.text = ResUtils.getString(R.string.main_nav_favor)
            binding.saveButton.setStrokeColor(R.color.color_FFCC00)
            binding.saveButton.setTextColor(ResUtils.getColor(R.color.color_FFCC00))
            binding.saveButton.setLeftDrawable(R.drawable.main_ic_nav_favor, DimensUtils.dp2px(18))
        } else {
            binding.saveButton.text = ResUtils.getString(R.string.main_nav_save)
            binding.saveButton.setStrokeColor(R.color.colorPrimary)
            binding.saveButton.setTextColor(ResUtils.getColor(R.color.colorPrimary))
            // Size 0 makes the save icon keep its intrinsic size.
            binding.saveButton.setLeftDrawable(R.drawable.main_ic_nav_save, 0)
        }
    }

    // 设置左侧图标，size 为 0 时使用图片原始大小
    private fun FlatButton.setLeftDrawable(drawableId: Int, size: Int) {
        // Only the left slot is filled; the other three stay null and are cleared on the button.
        val drawables = arrayOf<Drawable?>(null, null, null, null)
        var drawable: Drawable? = null
        val source = ResUtils.getDrawable(context, drawableId)
        if (source != null) {
            // Negative sizes are clamped to 0, which means "use intrinsic size".
            var width = max(0, size)
            var height = max(0, size)
            val intrinsicWidth = source.intrinsicWidth.toFloat()
            val intrinsicHeight = source.intrinsicHeight.toFloat()
            // With one side 0 the other is scaled by aspect ratio: height 36 on a 24x48 image
            // gives width 36/48*24 = 18. Callers here pass one size for both sides, so a size of
            // 18 gives 18x18.
            if (width == 0 && height == 0) {
                width = intrinsicWidth.toInt()
                height = intrinsicHeight.toInt()
            } else if (width == 0) {
                width = (height / intrinsicHeight * intrinsicWidth).toInt()
            } else if (height == 0) {
                height = (width / intrinsicWidth * intrinsicHeight).toInt()
            }
            // mutate gives this button its own drawable state instead of sharing it with other
            // uses of the same resource.
            drawable = DrawableCompat.wrap(source).mutate()
            drawable.setBounds(0, 0, width, height)
        }
        // setCompoundDrawables uses the bounds set above; if the resource could not be loaded, the
        // left icon is cleared.
        setCompoundDrawables(drawable ?: drawables[0], drawables[1], drawables[2], drawables[3])
    }
}

package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.formatDecimal
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.utils.extend.getUnit2
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MapConvert
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.viewmodel.map_nav.NavSearchViewModel
import java.io.Serializable

/**
 * A navigation destination: a Google Places nearby-search row (place_id, name, vicinity, geometry) or a point
 * picked on the map. Home, work, favourites and the search history are kept in the store; each change is posted
 * on NAV_SEARCH_{HOME,WORK,FAVOR,HISTORY}_CHANGED.
 */
data class MapNavPlaceData(
    var address: String? = null,
    var geometry: Geometry? = null,
    var name: String? = null,
    var vicinity: String? = null,
    /** A picked point has no Places id: its coordinates stand for it. */
    var place_id: String = geometry?.location?.let { "${it.lat},${it.lng}" } ?: "",
) : Serializable {
    data class Geometry(var location: Location? = null) : Serializable {
        data class Location(var lat: Double = 0.0, var lng: Double = 0.0) : Serializable
    }

    /** The position in the app's (GPS) coordinates: the geometry's, until [toGps] converts it. */
    var gpsLatLng: MyLatLng? = null
        get() = field ?: geometry?.location?.let { MyLatLng(it.lat, it.lng) }

    /** Places answers in China in GCJ-02; the app's maps and navigation take GPS (WGS-84) points. */
    fun toGps() {
        val location = geometry?.location ?: return
        val latLng = MyLatLng(location.lat, location.lng)
        gpsLatLng = if (MapConvert.isInChina(latLng)) MapConvert.gcjToWgs84(location.lat, location.lng) else latLng
    }

    /** Starts navigating to this place and closes the pages that chose it. */
    fun start() {
        val target = gpsLatLng ?: return
        RouterJump.startMapNav(target)
        EventBus.get("NAV_END").post(Unit)
    }

    /** The distance from [current] in the user's unit ("" without both points). */
    fun getJuli(current: MyLatLng? = LocationUtils.lastLatLng): String {
        val here = current ?: return ""
        val target = gpsLatLng ?: return ""
        return "${(target.distance(here) / 1000f).toUnitValue().formatDecimal(1)} ${getUnit2()}"
    }

    fun getLeftIconRes(viewModel: NavSearchViewModel): Int = when {
        isHome(viewModel.homePlace) -> R.drawable.main_ic_nav_home_select
        isWork(viewModel.workPlace) -> R.drawable.main_ic_nav_work_select
        isFavor(viewModel.favorPlaceIds) -> R.drawable.main_ic_nav_favor
        else -> R.drawable.main_ic_nav_point
    }

    fun isHome(home: MapNavPlaceData?): Boolean = home != null && home.place_id == place_id

    fun isWork(work: MapNavPlaceData?): Boolean = work != null && work.place_id == place_id

    fun isFavor(favorIds: List<String>): Boolean = place_id in favorIds

    fun saveHome() {
        StoreUtils.putObject(KEY_HOME, this)
        EventBus.get("NAV_SEARCH_HOME_CHANGED").post(this)
    }

    fun saveWork() {
        StoreUtils.putObject(KEY_WORK, this)
        EventBus.get("NAV_SEARCH_WORK_CHANGED").post(this)
    }

    /** Puts this place first in the favourites. */
    fun saveFavor() = saveList(KEY_FAVOR, "NAV_SEARCH_FAVOR_CHANGED", getSaveFavor().also { it.add(0, this) })

    fun deleteFavor() = saveList(KEY_FAVOR, "NAV_SEARCH_FAVOR_CHANGED", getSaveFavor())

    /** Puts this place first in the history (at most [HISTORY_SIZE] places). */
    fun saveHistory() = saveList(KEY_HISTORY, "NAV_SEARCH_HISTORY_CHANGED", getSaveHistory().also { it.add(0, this) })

    fun deleteHistory() = saveList(KEY_HISTORY, "NAV_SEARCH_HISTORY_CHANGED", getSaveHistory())

    /** Stores [list] without other copies of this place and posts it on [event]. */
    private fun saveList(key: String, event: String, list: MutableList<MapNavPlaceData>) {
        val kept = list.filterIndexed { i, it -> it.place_id != place_id || (i == 0 && it === this) }
            .let { if (key == KEY_HISTORY) it.take(HISTORY_SIZE) else it }
        StoreUtils.putObject(key, kept)
        EventBus.get(event).post(kept.toMutableList())
    }

    companion object {
        private const val KEY_HOME = "NAV_HOME"
        private const val KEY_WORK = "NAV_WORK"
        private const val KEY_FAVOR = "NAV_FAVOR"
        private const val KEY_HISTORY = "NAV_HISTORY"
        private const val HISTORY_SIZE = 20

        fun getSaveHome(): MapNavPlaceData? = StoreUtils.getObject(KEY_HOME, null, MapNavPlaceData::class.java)

        fun getSaveWork(): MapNavPlaceData? = StoreUtils.getObject(KEY_WORK, null, MapNavPlaceData::class.java)

        fun getSaveFavor(): MutableList<MapNavPlaceData> =
            StoreUtils.getObject(KEY_FAVOR, null, Array<MapNavPlaceData>::class.java).orEmpty().toMutableList()

        fun getSaveHistory(): MutableList<MapNavPlaceData> =
            StoreUtils.getObject(KEY_HISTORY, null, Array<MapNavPlaceData>::class.java).orEmpty().toMutableList()

        val saveHome: MapNavPlaceData?
            @JvmName("savedHome") get() = getSaveHome()

        val saveWork: MapNavPlaceData?
            @JvmName("savedWork") get() = getSaveWork()

        val saveFavor: MutableList<MapNavPlaceData>
            @JvmName("savedFavor") get() = getSaveFavor()
    }
}

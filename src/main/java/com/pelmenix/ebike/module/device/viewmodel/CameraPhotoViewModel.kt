/*
 * Pages through the SDK's picture files and publishes them both as a growing flat list and as
 * date-labelled groups. loadPhotos requests either page 1 or the page after currentPage, then
 * stores the response's currentPage and pageCount, which drive hasNextPage. It maps each file to a
 * CameraPhotoData with a thumbnail URL and a date label. groupedPhotos holds only the latest
 * page's groups, and onCreate starts the first load.
 */
package com.pelmenix.ebike.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.ktx.await
import com.welranor.core.BaseUtils
import com.welranor.utils.other.DateUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.coroutineExceptionHandler
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.mode.javabean.CameraPhotoData
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraPhotoViewModel : BaseListViewModel() {

    val photos: MutableLiveData<List<CameraPhotoData>> = MutableLiveData()

    val groupedPhotos: MutableLiveData<List<Pair<String, List<CameraPhotoData>>>> =
        MutableLiveData()

    /**
     * Both values are overwritten by each response: currentPage 2 with pageCount 3 gives
     * hasNextPage true, and 3 with 3 gives false.
     */
    var currentPage = 1
    var pageCount = 0

    val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", RouterManage.commonService()?.locale)
    }

    /**
     * 是否可以加载下一页
     */
    val hasNextPage: Boolean
        get() = currentPage < pageCount

    fun loadPhotos(isStart: Boolean) {
        val handle = HttpUiHandle.create(this)
        handle.bindList(this)
        handle.showLoading()
        // A start request fetches page 1; otherwise it asks for currentPage + 1, so page 3 follows
        // page 2.
        val page: Int
        if (isStart) {
            page = 1
        } else {
            page = currentPage + 1
        }
        var context: CoroutineContext = handle.coroutineExceptionHandler()
        // Fall back to the app-wide exception handler when none is set
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context += BaseUtils.exceptionHandler!!
        }
        viewModelScope.launch(context) {
            delay(0)
            val response =
                RideSafety.files().files(FileType.PICTURE, page).await()
            currentPage = response.currentPage
            pageCount = response.pageCount
            // A restart clears the existing list in place, so the new first page replaces the
            // earlier results.
            if (isStart) {
                resetPage()
                (photos.value as MutableList<CameraPhotoData>?)?.clear()
            }
            val pathList = response.files.map {
                val date = DateUtils.f(Calendar.getInstance().apply {
                    timeInMillis = it.time
                })
                // If the DateUtils.f flag is true, the label is the "today" string; otherwise it
                // is the yyyy-MM-dd date, and any exception gives an empty label.
                val time = runCatching {
                    if (date) ResUtils.getString(R.string.device_camera_today) else dateFormat.format(
                        it.time
                    )
                }.getOrNull() ?: ""
                // The id adds the file time to the hash of the thumbnail URL and then applies abs.
                // The URL is awaited twice, once for the id and once for url.
                CameraPhotoData(
                    id = Math.abs(
                        it.time + RideSafety.files().thumbnailUrl(it.type, it.path)
                            .await().hashCode()
                    ),
                    file = it,
                    url = RideSafety.files().thumbnailUrl(it.type, it.path).await(),
                    time = time
                )
            }
            // Files on this page with the same label share one group, and groups keep first-seen
            // order.
            val grouped = pathList.groupBy { it.time }
            if (RideSafetyUtils.isDebug()) {
                LogUtils.d("摄像头: 相册文件$pathList")
            }
            handle.hideLoading()
            // The first load stores the list directly. Later loads append to it and reassign the
            // same list so observers are notified.
            if (photos.value == null) {
                photos.value = pathList
            } else {
                (photos.value as MutableList<CameraPhotoData>).addAll(pathList)
                photos.value = photos.value
            }
            groupedPhotos.value = grouped.map { it.toPair() }
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadPhotos(true)
    }
}

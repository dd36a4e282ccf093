/*
 * Uploads a compressed ride photo, and on success stores the returned resourceId on RidingManage
 * and saves the ride.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain

/**
 * 上传骑行照片
 */
internal suspend fun RidingManage.ridingManageUploadImg(compressPath: String) {
    val handle = HttpUiHandle.create(currentActivity())
    val response = ApiMain.api.ridingImgUpload(filePath = compressPath, handle = handle)
    if (response.isSucceed) {
        val path = response.getStringValue("data", "resourceId")
        // A blank resourceId is ignored, so any earlier id is kept and nothing is saved.
        if (!path.isBlank()) {
            setResourceId(path)
            saveRiding()
        }
    }
}

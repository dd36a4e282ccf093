/*
 * Helpers for the main module that find the running home screen and pick the picture for the
 * selected bike. setBikeImage shows the bike model's picture when it has one, otherwise the
 * resource from getDefaultBikeImageRes, and keeps that resource id in a view tag so a repeated
 * call does not reload the same default.
 */
package com.pelmenix.ebike.module.main.utils

import android.widget.ImageView
import com.welranor.utils.ui.ActivityManager
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.flavors.isCustomAppType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelImgData
import com.pelmenix.ebike.module.main.view.activity.HomeActivity

/**
 * Gives null when no HomeActivity is found, because the cast is to a nullable type.
 */
fun findHomeActivity() = ActivityManager.get().findActivity(HomeActivity::class.java) as HomeActivity?

fun getDefaultBikeImageRes(): Int = if (isCustomAppType()) {
    // The alternate image is used only in custom app builds when userLevel is 2. A null user
    // service falls through to the standard image.
    if (RouterManage.userService()?.userLevel == 2) R.mipmap.main_bg_ebike_my_car_nv else R.mipmap.main_bg_ebike_my_car
} else {
    R.mipmap.main_bg_ebike_my_car
}

/**
 * 设置车图片,如果没有图片，就是默认图片
 */
fun setBikeImage(imgView: ImageView, bikeImgData: BikeModelImgData? = EBikeManage.instance.getSelectedBike()?.bikeModelPicture) {
    val avatar = bikeImgData?.picture
    if (avatar.isNullOrEmpty()) {
        val fallback = getDefaultBikeImageRes()
        // Skips setImageResource when this default is already the one shown.
        if (imgView.getTag(R.id.image_default_res_tag) != fallback) {
            imgView.setTag(R.id.image_default_res_tag, fallback)
            imgView.setImageResource(fallback)
        }
    } else {
        // Clearing the tag means a later switch back to the default is not skipped as already
        // shown.
        imgView.setTag(R.id.image_default_res_tag, null)
        imgView.loadImage(avatar)
    }
}

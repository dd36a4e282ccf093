/*
 * Opens a selection list of all VkVideoParameter values, titled with device_camera_format_title.
 * play.videoFormat is passed to the dialog, and VideoParameterHandler(play) is given as the
 * onSelectChang callback. Its size scales with the screen height and with whether play is full
 * screen.
 */
package com.pelmenix.ebike.module.device.widget

import android.content.Context
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.utils.camera.VkVideoParameter

/**
 * Full-screen playback gets 0.8 of ScreenUtils.screenHeight(), otherwise 0.4; for example, 1000 gives 800 or
 * 400. The value is truncated by toInt().
 */
internal suspend fun showVideoFormatDialog(play: VkLiveMediaPlay, context: Context) {
    val dialogHeight =
        if (play.isFull) ScreenUtils.screenHeight() * 0.8 else ScreenUtils.screenHeight() * 0.4
    val dialogWidth =
        if (play.isFull) ScreenUtils.screenHeight() * 0.8 else ScreenUtils.screenHeight() * 0.4
    // The dialog is created and shown in one expression, and only VideoParameterHandler(play)
    // receives a selection.
    CommonSelectListDialog(
        context,
        ResUtils.getString(R.string.device_camera_format_title),
        play.videoFormat,
        VkVideoParameter.values().toList(),
        dialogHeight.toInt(),
        width = dialogWidth.toInt(),
        onSelectChang = VideoParameterHandler(play)
    ).show()
}

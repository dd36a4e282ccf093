/*
 * Drives one camera photo job through the env that CameraJob provides. A shutter tap in the live
 * view must show the picture and leave exactly one picture on env.camera. The toolbar's first
 * action then opens CameraPhotoActivity, whose single photo must name that picture's file. A tap
 * on the photo's row must start ImageLockActivity.
 */
package com.pelmenix.ebike.module.device

import android.Manifest
import android.view.View
import com.pelmenix.ebike.module.device.view.activity.CameraPhotoActivity
import com.pelmenix.ebike.start.StartEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A picture taken from the live view shows there, is listed on the camera's photo page under today's heading,
 * and opens in the image viewer.
 */
class CameraPhotosTest : CameraJob() {
    @Test
    fun pictureTakenFromTheLiveViewIsListedUnderToday() {
        // Granted on the Robolectric application before any page opens, so storage permission
        // checks on the camera and photo pages pass.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = env.pairedCameraPage()
        val live = env.liveView(main)
        StartEnv.settle(600)
        live.binding.actionPhoto.performClick()
        StartEnv.runUntil("the picture shown") { live.binding.imageView.visibility == View.VISIBLE }
        assertEquals(1, env.camera.pictures.size)

        main.binding.toolbar.e(0).view!!.performClick()
        val photos = env.open<CameraPhotoActivity>("the photos")
        StartEnv.runUntil("the day heading") { StartEnv.screenText().contains("Today") }
        val photo = photos.viewModel.photos.value!!.single()
        // The url must contain the picture's file name, meaning the text after the last '/' in its
        // second element; the url doubles as the failure message.
        assertTrue(photo.url, photo.url.contains(env.camera.pictures.single().second.substringAfterLast('/')))

        // Position 1 rather than 0: with one photo and the Today heading on screen, the photo's
        // row comes after the heading.
        val row = photos.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        StartEnv.settle(600)
        row.findViewById<View>(com.pelmenix.ebike.module.device.R.id.imageView)!!.performClick()
        val viewer = StartEnv.nextPage("the image viewer")
        assertTrue(viewer.component!!.className, viewer.component!!.className.endsWith("ImageLockActivity"))
    }
}

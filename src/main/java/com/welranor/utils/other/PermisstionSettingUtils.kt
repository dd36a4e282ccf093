package com.welranor.utils.other

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.welranor.utils.AppUtils

/**
 * The system settings page of this app, where permissions can be granted by hand.
 */
object PermisstionSettingUtils {
    /** Opens this app's details page in the system settings; false when it cannot be opened. */
    fun a(): Boolean = IntentUtils.startNewTask(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", AppUtils.packageName, null))
    )
}

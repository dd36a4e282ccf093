/*
 * Supplies the foreground notification: each invocation builds a new ForegroundNotification from
 * the my_app_name string, the ui_showmessage_notifica_keep string and the app_logo_tran drawable.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.keeplive.config.ForegroundNotification
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

private object KeepNotificationFactory : () -> ForegroundNotification by {
    ForegroundNotification(
        ResUtils.getString(R.string.my_app_name),
        ResUtils.getString(R.string.ui_showmessage_notifica_keep),
        R.drawable.app_logo_tran
    )
}

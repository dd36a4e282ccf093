package com.dranerel.ridesafetysdk.domain.notification

import com.dranerel.ridesafetysdk.FlowableCall
import com.dranerel.ridesafetysdk.domain.connection.models.Notification as CameraNotification

interface Notification {
    /** Every notification the camera pushes over the current session. */
    fun notifications(): FlowableCall<CameraNotification<*>>
}

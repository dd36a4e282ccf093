package com.welranor.utils.other

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.welranor.utils.other.store.StoreUtils

/**
 * Runtime permission checks. Requests are recorded ([e]) so that a later check can tell a
 * permission refused for good from one never asked.
 */
object PermissionUtils {
    private fun askedKey(permission: String) = "PERMISSION_ASKED_$permission"

    /** Whether every one of [permissions] is granted. */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * [PermissionStatus.SUCCESS] when all are granted; [PermissionStatus.REFUSE_PERMANENT] when one
     * was asked before and the system no longer shows a rationale (refused with "don't ask
     * again"); otherwise [PermissionStatus.REFUSE].
     */
    fun a(activity: Activity, vararg permissions: String): PermissionStatus {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) return PermissionStatus.SUCCESS
        val permanent = denied.any {
            StoreUtils.getBoolean(askedKey(it)) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        return if (permanent) PermissionStatus.REFUSE_PERMANENT else PermissionStatus.REFUSE
    }

    /** Records the permissions of a finished request. */
    fun e(results: Map<String, Boolean>) {
        for (permission in results.keys) {
            StoreUtils.putBoolean(askedKey(permission), true)
        }
    }
}

package com.welranor.utils.other

/**
 * Result of [PermissionUtils.a].
 */
enum class PermissionStatus {
    /** Every permission is granted. */
    SUCCESS,

    /** Not granted, and asking again can still show the system dialog. */
    REFUSE,

    /** Asked before and refused for good: only the settings page can grant it. */
    REFUSE_PERMANENT
}

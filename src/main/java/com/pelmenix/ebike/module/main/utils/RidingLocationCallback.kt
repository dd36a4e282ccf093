/*
 * Location callback that forwards each fix to addGpsLocation while the ride is not stopped; fixes
 * that arrive after the stop are dropped.
 */
package com.pelmenix.ebike.module.main.utils

import android.location.Location

class RidingLocationCallback(
    private val manage: RidingManage
) : (Location) -> Unit by { location ->
    with(manage) {
        if (!isStopped) {
            addGpsLocation(location)
        }
    }
}

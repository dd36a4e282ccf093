/*
 * Ties an EBikeManage to lifecycle events: pause stops it and cancels its jobs, and resume
 * restarts the bike list fetch.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.core.mvvm.SimpleLifecycleObserver

class EBikeManageObserver(private val manage: EBikeManage) : SimpleLifecycleObserver {
    override fun onPause() {
        super.onPause()
        manage.isRunning = false
        EBikeManage.cancelJobsFor(manage)
    }

    override fun onResume() {
        super.onResume()
        // Resume only triggers a fetch when the manager is not already running, so repeated
        // resumes don't start it twice.
        if (!manage.isRunning) {
            manage.isRunning = true
            manage.getBikeList()
        }
    }
}

package com.welranor.loadswitch

import android.view.View
import com.welranor.core.BaseUtils

/**
 * Builds a [LoadSwitchService] for one view. Custom views given here replace the default
 * layouts of that state.
 */
class LoadSwitch(
    var emptyView: View? = null,
    var loadingView: View? = null,
    var retryView: View? = null
) {
    /**
     * Views not given explicitly keep the default layouts.
     */
    fun withDefaults(): LoadSwitch = this

    /**
     * Wraps [view] so that it can be switched with the loading, retry and empty states.
     */
    fun register(view: View, click: OnLoadSwitchClick?): LoadSwitchService {
        return LoadSwitchService(
            LoadSwitchUtils.createTargetContext(view),
            this,
            BaseUtils.createLoadLayout(view.context, click)
        )
    }
}

/*
 * Receives the view and ContextData for each of the empty, loading and retry states.
 */
package com.welranor.loadswitch

import android.view.View

interface OnLoadLayoutListener {
    fun onEmptyLayout(emptyView: View, data: ContextData)
    fun onLoadingLayout(loadingView: View, data: ContextData)
    fun onRetryLayout(retryView: View, data: ContextData)
}

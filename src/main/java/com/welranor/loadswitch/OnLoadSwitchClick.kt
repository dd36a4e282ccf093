/*
 * Click callbacks for the retry and load actions, each given ContextData.
 */
package com.welranor.loadswitch

interface OnLoadSwitchClick {
    fun onRetryClick(data: ContextData)
    fun onLoadClick(data: ContextData)
}

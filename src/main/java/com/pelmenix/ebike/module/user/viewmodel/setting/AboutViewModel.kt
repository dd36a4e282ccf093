/*
 * Loads the about information when the view model is created. It exposes the website URL from that
 * information as LiveData, which AboutActivity reads when the website row is tapped.
 */
package com.pelmenix.ebike.module.user.viewmodel.setting

import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser

class AboutViewModel : BaseViewModel() {

    /** The brand's website, from the about information (data.website.url); empty until it has loaded. */
    val websiteUrl = MutableLiveData("")

    fun getData() = launch {
        ApiUser.api.website(HttpUiHandle.create(this@AboutViewModel)).apply {
            // On failure, websiteUrl keeps its previous value, which is empty before the first
            // success.
            if (isSucceed) websiteUrl.value = getStringValue("data", "website", "url")
        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
    }
}

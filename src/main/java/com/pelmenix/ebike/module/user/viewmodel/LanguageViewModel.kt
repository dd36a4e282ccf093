/*
 * Holds a private, lazily created string LiveData for the language screen; onCreate only calls the
 * base.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel

class LanguageViewModel : BaseViewModel() {
    private val mainData by lazy {
        MutableLiveData<String>()
    }

    override fun onCreate() {
        super.onCreate()
    }

}

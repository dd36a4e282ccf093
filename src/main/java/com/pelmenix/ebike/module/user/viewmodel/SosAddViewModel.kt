/*
 * Backs a screen that adds or edits one emergency contact. parseIntent may seed sosData and
 * selectedCountry from an intent extra, which switches isEditMode on; onCreate then loads the
 * country list. submitSos copies the form values into sosData, sends it, and on success signals
 * listeners and closes the screen.
 */
package com.pelmenix.ebike.module.user.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.CountryCodeData
import com.pelmenix.ebike.module.user.mode.javabean.SosListData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SosAddViewModel : BaseViewModel() {
    val sosData = MutableLiveData(SosListData())
    private var hasData = false
    val countryCodes = MutableLiveData<List<CountryCodeData>>()
    var selectedCountry: CountryCodeData? = null

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // A missing extra, or one of another type, yields null, which keeps the empty SosListData
        // and add mode.
        val data = intent.getSerializableExtra("FLAG_DATA") as? SosListData
        hasData = data != null
        data?.let {
            // Pre-selects the saved country so that resubmitting without touching the picker keeps
            // it.
            selectedCountry = CountryCodeData(it.countryCode, it.countryName)
            sosData.value = it.copy()
        }
    }

    val isEditMode: Boolean get() = hasData

    override fun onCreate() {
        super.onCreate()
        loadCountryCodes()
    }

    fun loadCountryCodes(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is given
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.create(this@SosAddViewModel)
            // Failures stay silent here: countryCodes is simply left without a new value.
            handle.showError = false
            val result = ApiUser.api.countries(handle)
            // A null result or a failed call leaves countryCodes as it was, so observers get no
            // update.
            if (result != null && result.isSucceed) {
                countryCodes.value = result.dataX
            }
        }
    }

    fun submitSos(name: String, pnone: String): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is given
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.create(this@SosAddViewModel)
            handle.showError = false
            sosData.value!!.contactName=name
            // With no country picked, empty strings are sent for both code and name.
            sosData.value!!.countryCode=selectedCountry?.countryCode ?: ""
            sosData.value!!.countryName=selectedCountry?.countryName ?: ""
            sosData.value!!.phoneNumber=pnone
            // The same sosData object is sent in both modes; edit mode differs only in the fields
            // loaded from the intent.
            val response = ApiUser.api.sosAdd(sosData.value!!, handle)
            if (response != null && response.isSucceed) {
                // The null payload is only a change signal for subscribers; on failure nothing is
                // posted and the screen stays open.
                EventBus.get("SOS_CHANG").post(null)
                finish()
            }
        }
    }
}

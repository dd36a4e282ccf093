package com.welranor.core.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A [ViewModelProvider] that remembers the view models a page has asked for, in order, so the
 * page can pass intents and load switches to all of them.
 */
class XViewModelProvider(owner: ViewModelStoreOwner, private val factory: ViewModelFactoryImp) {
    private val provider = ViewModelProvider(owner, factory)
    private val viewModels = mutableListOf<ViewModel>()

    fun <VM : ViewModel> get(cls: Class<VM>): VM {
        val vm = provider.get(cls)
        if (!viewModels.contains(vm)) {
            viewModels.add(vm)
            factory.attach(vm)
        }
        return vm
    }

    fun forEach(action: (ViewModel) -> Unit) {
        viewModels.toList().forEach(action)
    }
}

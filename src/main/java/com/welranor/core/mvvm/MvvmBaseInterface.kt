package com.welranor.core.mvvm

/**
 * A page that observes the view models created for it.
 */
interface MvvmBaseInterface {
    fun observeViewModel(vm: BaseViewModel)
}

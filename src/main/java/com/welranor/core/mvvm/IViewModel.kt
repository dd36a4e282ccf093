package com.welranor.core.mvvm

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Names the view model a page creates; read by [ViewModelFactoryImp.getViewModelClass].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IViewModel(val value: KClass<out ViewModel>)

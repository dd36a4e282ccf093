package com.welranor.core.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Creates view models for a page and hands each one to the page: the view model is bound to the
 * page's lifecycle and the page observes it.
 */
class ViewModelFactoryImp(private val owner: MvvmBaseInterface) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getDeclaredConstructor().newInstance()
    }

    /**
     * Binds a view model the page has just obtained, whether it was created now or kept from an
     * earlier instance of the page.
     */
    fun attach(vm: ViewModel) {
        if (vm is BaseViewModel) {
            if (owner is LifecycleOwner) {
                vm.bindLifecycleOwner(owner)
            }
            owner.observeViewModel(vm)
        }
    }

    companion object {
        /**
         * The class named by the page's [IViewModel] annotation, or null.
         */
        fun getViewModelClass(cls: Class<*>): Class<*>? {
            return cls.getAnnotation(IViewModel::class.java)?.value?.java
        }

        /**
         * The first [BaseViewModel] type argument of the page's generic superclasses, or null.
         */
        fun getSuperViewModelClass(cls: Class<*>): Class<*>? {
            var type: Class<*>? = cls
            while (type != null) {
                val generic = type.genericSuperclass
                if (generic is ParameterizedType) {
                    generic.actualTypeArguments.forEach {
                        if (it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it)) {
                            return it
                        }
                    }
                }
                type = type.superclass
            }
            return null
        }
    }
}

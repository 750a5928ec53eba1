package com.zendero.consumer.app.ui.fragments.dialog

import kotlin.reflect.KClass

/**
 * Provides the view model class name used as the view model key
 */
class ViewModelNameProvider2(private val viewModelClass: KClass<*>) : () -> String {
  override operator fun invoke(): String {
    // This returns the same key as ViewModelNameProvider for the same class.
    return viewModelClass.java.name
  }
}

package com.zendero.consumer.app.ui.fragments.dialog

import kotlin.reflect.KClass

/**
 * Provides the view model class name used as the view model key
 */
class ViewModelNameProvider(private val viewModelClass: KClass<*>) : () -> String {
  override operator fun invoke(): String {
    // The JVM class name gives one key per view model class.
    return viewModelClass.java.name
  }
}

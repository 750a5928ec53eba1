/*
 * Returns the JVM binary name of the given class as a string each time it is invoked.
 */
package com.zendero.consumer.app.ui.fragments.me

import kotlin.reflect.KClass

class ViewModelNameProvider(private val viewModelClass: KClass<*>) : Function0<String> {
  override fun invoke(): String {
    return viewModelClass.java.name
  }
}

/*
 * Returns the fully qualified JVM name of the given class, for use as a view model key.
 */
package com.zendero.consumer.app.ui.fragments.discover

import kotlin.reflect.KClass

class ViewModelClassNameProvider3(
    private val viewModelClass: KClass<*>,
) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}

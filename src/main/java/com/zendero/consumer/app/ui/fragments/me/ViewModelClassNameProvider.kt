/*
 * Returns the given class's fully qualified JVM name on each invoke.
 */
package com.zendero.consumer.app.ui.fragments.me

import kotlin.reflect.KClass

class ViewModelClassNameProvider(private val viewModelClass: KClass<*>) :
    () -> String {
    override fun invoke() = viewModelClass.java.name
}

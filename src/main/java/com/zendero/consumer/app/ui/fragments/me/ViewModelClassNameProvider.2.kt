/*
 * Supplies a class's JVM binary name, for example Outer$Inner for a nested class, as a view model
 * key string.
 */
package com.zendero.consumer.app.ui.fragments.me

import kotlin.reflect.KClass

class ViewModelClassNameProvider(private val viewModelClass: KClass<*>) :
    () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}

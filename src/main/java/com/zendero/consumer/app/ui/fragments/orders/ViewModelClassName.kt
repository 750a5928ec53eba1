/*
 * Returns the JVM binary name of the wrapped class on each call. Nested classes come out with $
 * separators.
 */
package com.zendero.consumer.app.ui.fragments.orders

import kotlin.reflect.KClass

class ViewModelClassName(
    private val viewModelClass: KClass<*>
) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}

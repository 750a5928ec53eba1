/*
 * Returns the fully qualified JVM name of the given class, one string per class.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import kotlin.reflect.KClass

class ViewModelNameProviderF5(private val viewModelKClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        return viewModelKClass.java.name
    }
}

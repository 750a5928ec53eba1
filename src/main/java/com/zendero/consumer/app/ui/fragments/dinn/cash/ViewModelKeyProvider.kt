/*
 * Produces a view model key from the given class's fully qualified JVM name.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import kotlin.reflect.KClass

class ViewModelKeyProvider(private val viewModelClass: KClass<*>) : () -> String {
    override operator fun invoke(): String {
        return viewModelClass.java.name
    }
}

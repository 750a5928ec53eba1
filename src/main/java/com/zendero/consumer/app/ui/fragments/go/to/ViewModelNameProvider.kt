/*
 * Yields the given class's fully qualified Java name on each call.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import kotlin.reflect.KClass

class ViewModelNameProvider(private val viewModelClass: KClass<*>) {
    fun provide(): String {
        return viewModelClass.java.name
    }
}

/*
 * Returns the given class's fully qualified Java name, usable as a key.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import kotlin.reflect.KClass

class ViewModelClassNameProvider(private val viewModelClass: KClass<*>) {
    fun provide(): String {
        return viewModelClass.java.name
    }
}

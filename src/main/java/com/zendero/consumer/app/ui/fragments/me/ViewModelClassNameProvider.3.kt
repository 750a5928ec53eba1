/*
 * Returns the Java class name of the wrapped KClass each time it is invoked.
 */
package com.zendero.consumer.app.ui.fragments.me

import kotlin.reflect.KClass

class ViewModelClassNameProvider(private val viewModelClass: KClass<*>) : Function0<String> {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}

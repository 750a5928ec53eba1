/*
 * On each call, returns the Java binary name of the wrapped Kotlin class.
 */
package com.zendero.consumer.app.ui.dialog

import kotlin.reflect.KClass

class ViewModelClassNameProvider(private val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}

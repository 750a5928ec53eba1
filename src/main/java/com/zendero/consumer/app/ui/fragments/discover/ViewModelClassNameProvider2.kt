/*
 * Returns the Java binary class name; for example, a nested class yields Outer$Inner.
 */
package com.zendero.consumer.app.ui.fragments.discover

import kotlin.reflect.KClass

class ViewModelClassNameProvider2(
    private val viewModelClass: KClass<*>,
) : () -> String {

    override fun invoke(): String = viewModelClass.java.name
}

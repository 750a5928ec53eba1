package com.zendero.consumer.app.ui.fragments.discover

import kotlin.reflect.KClass

// Default view model key: the view model's class name.
internal class ViewModelClassNameProvider(
    private val viewModelClass: KClass<*>
) : Function0<String> {

    /**
     * JVM binary name, e.g. Outer$Inner for a nested class, not the dotted name.
     */
    override operator fun invoke() = viewModelClass.java.name
}

package com.zendero.consumer.app.ui.fragments.discover

import kotlin.reflect.KClass

// Default view model key: the view model's class name.
internal class ViewModelClassNameGetter(
    private val viewModelClass: KClass<*>
) : Function0<String> {
    /**
     * Returns the JVM binary name, so the key is stable per class, e.g. Outer$Inner.
     */
    override operator fun invoke() = viewModelClass.java.name
}

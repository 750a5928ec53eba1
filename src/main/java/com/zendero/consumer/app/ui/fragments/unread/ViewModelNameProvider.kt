package com.zendero.consumer.app.ui.fragments.unread

import kotlin.reflect.KClass

class ViewModelNameProvider(
    private val viewModelClass: KClass<*>
) : () -> String {
    /**
     * The JVM binary name is returned, so nested classes contain "$".
     */
    override fun invoke() = viewModelClass.java.name
}

/*
 * Returns the Java binary class name of the wrapped KClass on each call.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import kotlin.reflect.KClass

class SettingViewModelNameProvider(private val kc: KClass<*>) {
    operator fun invoke(): String {
        return kc.java.name
    }
}

/*
 * Supplies a concurrent map keyed by Kotlin class, and a class's JVM name, such as Outer$Inner for
 * nested classes.
 */
package app.tools

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ReflectionNames {
    fun createCache(): MutableMap<KClass<*>, String> = ConcurrentHashMap()

    fun getClassName(kClass: KClass<*>): String = kClass.java.name
}

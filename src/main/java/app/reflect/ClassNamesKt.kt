/*
 * Looks up a class's full name in a cache, computing it with ReflectionNames and storing it when
 * absent.
 */
package app.reflect

import app.tools.ReflectionNames
import kotlin.reflect.KClass

private val fullNameCache = ReflectionNames.createCache()

fun KClass<*>.getFullName(): String = fullNameCache[this] ?: saveCache()

fun KClass<*>.saveCache(): String = ReflectionNames.getClassName(this).also { fullNameCache[this] = it }

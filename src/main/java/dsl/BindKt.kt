package dsl

import org.koin.core.definition.BeanDefinition
import kotlin.reflect.KClass

/**
 * Bind a class to a bean
 */
infix fun BeanDefinition<*>.bind(clazz: KClass<*>): BeanDefinition<*> {
    // Adds the type to this definition; returning the same definition lets several bind calls
    // chain.
    secondaryTypes += clazz

    return this
}

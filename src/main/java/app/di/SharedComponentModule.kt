/*
 * Binds TickSource in Koin's root scope as a singleton IntervalTickSource from
 * SharedComponentFactory, so all resolvers in that Koin context share one tick source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import app.holding.IntervalTickSource
import app.holding.TickSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition

val SharedComponentModule: Module.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = makeOptions(false, false)
    val beanDefinition = BeanDefinition(
        rootScope,
        TickSource::class,
        null,
        SharedComponentFactory,
        Kind.Single,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
}

object SharedComponentFactory : (Scope, DefinitionParameters) -> TickSource {
    /**
     * Ignores scope and params; because the binding is Kind.Single, whatever ticking state
     * IntervalTickSource keeps is shared rather than recreated per request.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TickSource {
        return IntervalTickSource()
    }
}

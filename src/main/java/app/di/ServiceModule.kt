/*
 * Binds the tutorial-package DelayProvider in Koin's root scope as a singleton
 * SevenSecondDelayProvider created by TutorialDelayFactory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import app.location.tutorial.DelayProvider
import app.location.tutorial.SevenSecondDelayProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition

/**
 * Its key is app.location.tutorial.DelayProvider, not the discover DelayProvider, so both delay
 * bindings can be loaded together without one overriding the other.
 */
val ServiceModule: Module.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = makeOptions(false, false)
    val beanDefinition = BeanDefinition(
        rootScope,
        DelayProvider::class,
        null,
        TutorialDelayFactory,
        Kind.Single,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
}

object TutorialDelayFactory : (Scope, DefinitionParameters) -> DelayProvider {
    /**
     * Returns a new instance with no dependencies; Koin stores it after the first resolution
     * because the definition is Kind.Single.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): DelayProvider {
        return SevenSecondDelayProvider()
    }
}

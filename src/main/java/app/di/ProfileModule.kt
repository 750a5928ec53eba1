/*
 * Binds ProfileFormRelay in Koin's root scope as one ProfileFormRelayImpl from
 * ProfileFragmentFactory, using Koin internals reached through the file's suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.zendero.consumer.app.ui.fragments.me.ProfileFormRelay
import com.zendero.consumer.app.ui.fragments.me.ProfileFormRelayImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition

/**
 * The Module receiver supplies rootScope and definitions; addDefinition puts the single definition
 * into this module's set, which takes effect once the module is loaded into Koin.
 */
val ProfileModule: Module.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = makeOptions(false, false)
    val beanDefinition = BeanDefinition(
        rootScope,
        ProfileFormRelay::class,
        null,
        ProfileFragmentFactory,
        Kind.Single,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
}

object ProfileFragmentFactory : (Scope, DefinitionParameters) -> ProfileFormRelay {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileFormRelay {
        return ProfileFormRelayImpl()
    }
}

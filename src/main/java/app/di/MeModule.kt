/*
 * Binds SignupViewModel in Koin's root scope as a single SignupViewModelImpl from
 * MeFragmentFactory, so lookups in that Koin context share one instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.zendero.consumer.app.ui.fragments.me.SignupViewModel
import com.zendero.consumer.app.ui.fragments.me.SignupViewModelImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition

val MeModule: Module.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = makeOptions(false, false)
    val beanDefinition = BeanDefinition(
        rootScope,
        SignupViewModel::class,
        null,
        MeFragmentFactory,
        Kind.Single,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
}

object MeFragmentFactory : (Scope, DefinitionParameters) -> SignupViewModel {
    /**
     * Builds the implementation with no arguments; because the definition is Kind.Single, state
     * kept in the returned object lasts as long as the Koin container.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SignupViewModel {
        return SignupViewModelImpl()
    }
}

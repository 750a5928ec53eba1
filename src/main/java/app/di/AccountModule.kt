/*
 * Binds ReferralView in Koin's root scope as a singleton built by AccountFragmentFactory, using
 * internal Koin APIs that the file-wide suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.zendero.consumer.app.ui.fragments.me.ProfileBadgesRelay
import com.zendero.consumer.app.ui.fragments.me.ReferralView
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition

/**
 * With the Module as receiver, the null qualifier leaves the binding unnamed and the empty list
 * adds no secondary types, so only a request for ReferralView itself resolves it.
 */
val AccountModule: Module.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = makeOptions(false, false)
    val beanDefinition = BeanDefinition(
        rootScope,
        ReferralView::class,
        null,
        AccountFragmentFactory,
        Kind.Single,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
}

object AccountFragmentFactory : (Scope, DefinitionParameters) -> ReferralView {
    override fun invoke(scope: Scope, params: DefinitionParameters): ReferralView {
        return ProfileBadgesRelay()
    }
}

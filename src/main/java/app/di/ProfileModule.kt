package app.di

import com.zendero.consumer.app.ui.fragments.me.ProfileFormRelay
import com.zendero.consumer.app.ui.fragments.me.ProfileFormRelayImpl

val ProfileModule: bf.a_2.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = e(false, false)
    val beanDefinition = xe.a_2(
        b(),
        ProfileFormRelay::class,
        null,
        ProfileFragmentFactory,
        xe.e_2.Single,
        emptyList(),
        options
    )
    bf.b_2.a(a(), beanDefinition)
}

/**
 * Each call creates a new ProfileFormRelayImpl typed as ProfileFormRelay. Scope and params are
 * ignored, so nothing is injected into it.
 */
object ProfileFragmentFactory : (ff.a_2, cf.a_2) -> ProfileFormRelay {
    override fun invoke(scope: ff.a_2, params: cf.a_2): ProfileFormRelay {
        return ProfileFormRelayImpl()
    }
}

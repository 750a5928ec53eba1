package app.di

import app.location.tutorial.DelayProvider
import app.location.tutorial.SevenSecondDelayProvider

val ServiceModule: bf.a_2.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = e(false, false)
    val beanDefinition = xe.a_2(
        b(),
        DelayProvider::class,
        null,
        ServiceFactory,
        xe.e_2.Single,
        emptyList(),
        options
    )
    bf.b_2.a(a(), beanDefinition)
}

/**
 * Binds the tutorial package's DelayProvider, not the discover one. Scope and params are unused;
 * each call makes a SevenSecondDelayProvider.
 */
object ServiceFactory : (ff.a_2, cf.a_2) -> DelayProvider {
    override fun invoke(scope: ff.a_2, params: cf.a_2): DelayProvider {
        return SevenSecondDelayProvider()
    }
}

package app.di

import com.zendero.consumer.app.ui.fragments.discover.DelayProvider
import com.zendero.consumer.app.ui.fragments.discover.RxDelayProvider

val DiscoverModule: bf.a_2.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = e(false, false)
    val beanDefinition = xe.a_2(
        b(),
        DelayProvider::class,
        null,
        DiscoverFragmentFactory,
        xe.e_2.Single,
        emptyList(),
        options
    )
    bf.b_2.a(a(), beanDefinition)
}

/**
 * This DelayProvider is the discover package's type, separate from
 * app.location.tutorial.DelayProvider; each invoke returns a new RxDelayProvider.
 */
object DiscoverFragmentFactory : (ff.a_2, cf.a_2) -> DelayProvider {
    override fun invoke(scope: ff.a_2, params: cf.a_2): DelayProvider {
        return RxDelayProvider()
    }
}

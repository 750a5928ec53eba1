package app.di

import app.holding.IntervalTickSource
import app.holding.TickSource

val SharedComponentModule: bf.a_2.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = e(false, false)
    val beanDefinition = xe.a_2(
        b(),
        TickSource::class,
        null,
        SharedComponentFactory,
        xe.e_2.Single,
        emptyList(),
        options
    )
    bf.b_2.a(a(), beanDefinition)
}

/**
 * Callers see only TickSource. Replacing IntervalTickSource here changes what every consumer of
 * that interface receives.
 */
object SharedComponentFactory : (ff.a_2, cf.a_2) -> TickSource {
    override fun invoke(scope: ff.a_2, params: cf.a_2): TickSource {
        return IntervalTickSource()
    }
}

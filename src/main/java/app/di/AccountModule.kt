package app.di

import com.zendero.consumer.app.ui.fragments.me.ProfileBadgesRelay
import com.zendero.consumer.app.ui.fragments.me.ReferralView

val AccountModule: bf.a_2.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = e(false, false)
    val beanDefinition = xe.a_2(
        b(),
        ReferralView::class,
        null,
        AccountFragmentFactory,
        xe.e_2.Single,
        emptyList(),
        options
    )
    bf.b_2.a(a(), beanDefinition)
}

/**
 * The ReferralView binding is served by ProfileBadgesRelay, whose name differs from the interface;
 * scope and params are ignored.
 */
object AccountFragmentFactory : (ff.a_2, cf.a_2) -> ReferralView {
    override fun invoke(scope: ff.a_2, params: cf.a_2): ReferralView {
        return ProfileBadgesRelay()
    }
}

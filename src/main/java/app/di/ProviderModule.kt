package app.di

import app.dialog.day7.DayLeftRepository

/**
 * Registers DayLeftRepository, built by ServiceFactory, as a Single definition; invoke only
 * forwards here.
 */
internal object ProviderModule : (bf.a_2) -> Unit {
    fun registerModule(module: bf.a_2) {
        val definition = ServiceFactory
        val options = module.e(false, false)
        val beanDefinition = xe.a_2(
            module.b(),
            DayLeftRepository::class,
            null,
            definition,
            xe.e_2.Single,
            listOf(),
            options
        )
        bf.b_2.a(module.a(), beanDefinition)
    }

    override fun invoke(module: bf.a_2) {
        registerModule(module)
    }

}

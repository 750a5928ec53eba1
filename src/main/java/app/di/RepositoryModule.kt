package app.di

import app.location.state.LocationStream

/**
 * Registers LocationStream, built by LocalStoreFactory, as a Single definition; invoke only
 * forwards here.
 */
internal object RepositoryModule : (bf.a_2) -> Unit {
    fun registerModule(module: bf.a_2) {
        val definition = LocalStoreFactory
        val options = module.e(false, false)
        val beanDefinition = xe.a_2(
            module.b(),
            LocationStream::class,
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

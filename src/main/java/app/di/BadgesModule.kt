/*
 * Adds one singleton definition for BadgesRepository to a Koin Module: invoke runs defineModule on
 * the module passed in, which wraps the BadgesRepositoryFactory object in a BeanDefinition under
 * rootScope and appends it to the module's definitions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.zendero.consumer.app.data.repositories.BadgesRepository
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

object BadgesModule : (Module) -> Unit {
	override fun invoke(
		p1: Module,
	) = p1.defineModule()


	fun Module.defineModule() {
		val context_ = BadgesRepositoryFactory
		// Registers BadgesRepository with the BadgesRepositoryFactory object and Kind.Single, as
		// PermissionModule does.
		BeanDefinition(
			rootScope,
			BadgesRepository::class,
			null,
			context_,
			Kind.Single,
			emptyList(),
			makeOptions(false, false),
		).also(definitions::add)
	}
}

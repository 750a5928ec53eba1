/*
 * Registers PermissionRepository in a Koin Module: invoke calls defineModule on the given module,
 * which wraps the PermissionRepositoryFactory object in a BeanDefinition under rootScope and
 * appends it to the module's definitions. The file-level Suppress lets this code use Koin members
 * past their normal visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.zendero.consumer.app.data.view_model.PermissionRepository
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

object PermissionModule : (Module) -> Unit {
	override fun invoke(
		p1: Module,
	) = p1.defineModule()


	fun Module.defineModule() {
		val context_ = PermissionRepositoryFactory
		// Registers PermissionRepository with the shared PermissionRepositoryFactory object and
		// Kind.Single.
		BeanDefinition(
			rootScope,
			PermissionRepository::class,
			null,
			context_,
			Kind.Single,
			emptyList(),
			makeOptions(false, false),
		).also(definitions::add)
	}
}

/*
 * Creates PermissionRepository instances for Koin as a stateless object. Koin calls invoke, which
 * goes through the scope extension to create; create can also be called directly with any scope
 * and parameters, and each call returns a new PermissionRepositoryImpl over LocalData.
 */
package app.di

import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.view_model.PermissionRepository
import com.zendero.consumer.app.data.view_model.PermissionRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object PermissionRepositoryFactory : (Scope, DefinitionParameters) -> PermissionRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): PermissionRepository = p1.createPermissionRepository(p2)


	fun Scope.createPermissionRepository(
		parameters: DefinitionParameters,
	): PermissionRepository = create(this, parameters)

	fun create(scope: Scope, parameters: DefinitionParameters): PermissionRepository {
		return PermissionRepositoryImpl(LocalData)
	}
}

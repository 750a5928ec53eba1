package app.di

import com.zendero.consumer.app.data.view_model.PermissionRepository

object PermissionRepositoryFactory : (ff.a_2, cf.a_2) -> PermissionRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): PermissionRepository = p1.createPermissionRepository(p2)


	/**
	 * PermissionRepository needs no Context, so this factory is an object with no state.
	 */
	fun ff.a_2.createPermissionRepository(
		parameters: cf.a_2,
	): PermissionRepository = PermissionRepository()
}

package app.di

import bf.a
import com.zendero.consumer.app.data.view_model.PermissionRepository
import xe.e_2

object PermissionModule : (bf.a_2) -> Unit {
	override fun invoke(
		p1: bf.a_2,
	) = p1.defineModule()


	fun bf.a_2.defineModule() {
		val context_ = PermissionRepositoryFactory
		// Registers PermissionRepository with the shared PermissionRepositoryFactory object and
		// e_2.Single.
		xe.a_2(
			b(),
			PermissionRepository::class,
			null,
			context_,
			e_2.Single,
			emptyList(),
			e(false, false),
		).also(a()::a)
	}
}

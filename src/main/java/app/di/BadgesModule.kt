package app.di

import bf.a
import com.zendero.consumer.app.data.repositories.BadgesRepository
import xe.e_2

object BadgesModule : (bf.a_2) -> Unit {
	override fun invoke(
		p1: bf.a_2,
	) = p1.defineModule()


	fun bf.a_2.defineModule() {
		val context_ = BadgesRepositoryFactory
		// Registers BadgesRepository with the BadgesRepositoryFactory object and e_2.Single, as
		// PermissionModule does.
		xe.a_2(
			b(),
			BadgesRepository::class,
			null,
			context_,
			e_2.Single,
			emptyList(),
			e(false, false),
		).also(a()::a)
	}
}

package app.di

import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.BadgesRepository
import com.zendero.consumer.app.data.repositories.BadgesRepositoryImpl

object BadgesRepositoryFactory : (ff.a_2, cf.a_2) -> BadgesRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): BadgesRepository = p1.createBadgesRepository(p2)


	/**
	 * Needs no Context. The repository is built only from the LocalData object.
	 */
	fun ff.a_2.createBadgesRepository(
		parameters: cf.a_2,
	): BadgesRepository = BadgesRepositoryImpl(LocalData)
}

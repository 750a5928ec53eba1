package app.di

import android.content.Context
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepositoryImpl
import com.zendero.consumer.app.room.ZendeRoDatabase

class TemporaryOrderRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> TemporaryOrderRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): TemporaryOrderRepository = p1.createTemporaryOrderRepository(p2)


	/**
	 * The database comes from i(ZendeRoDatabase::class, null, null) rather than from a new
	 * DatabaseFactory call.
	 */
	fun ff.a_2.createTemporaryOrderRepository(
		parameters: cf.a_2,
	): TemporaryOrderRepository = TemporaryOrderRepositoryImpl(context, i(ZendeRoDatabase::class, null, null))
}

package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.PointsApi
import com.zendero.consumer.app.data.repositories.HistoryRepository
import com.zendero.consumer.app.data.repositories.HistoryRepositoryImpl
import app.network.ApiClientFactory

class HistoryRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> HistoryRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): HistoryRepository = p1.createHistoryRepository(p2)


	/**
	 * HistoryRepositoryImpl is backed by PointsApi, not an API named after history, so swapping it
	 * changes the interface the repository calls.
	 */
	fun ff.a_2.createHistoryRepository(
		parameters: cf.a_2,
	): HistoryRepository = HistoryRepositoryImpl(context, ApiClientFactory(context).retrofit().create(PointsApi::class.java))
}

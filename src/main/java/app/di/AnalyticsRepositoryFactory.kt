package app.di

import android.content.Context
import com.zendero.consumer.app.data.repositories.AnalyticsRepository
import com.zendero.consumer.app.data.repositories.AnalyticsRepositoryImpl

class AnalyticsRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> AnalyticsRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): AnalyticsRepository = p1.createAnalyticsRepository(p2)


	/**
	 * Needs only the context held by this factory, and no API client is built.
	 */
	fun ff.a_2.createAnalyticsRepository(
		parameters: cf.a_2,
	): AnalyticsRepository = AnalyticsRepositoryImpl(context)
}

package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.FeedbackApi
import com.zendero.consumer.app.data.repositories.FeedbackRepository
import com.zendero.consumer.app.data.repositories.FeedbackRepositoryImpl
import app.network.ApiClientFactory

class FeedbackRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> FeedbackRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): FeedbackRepository = p1.createFeedbackRepository(p2)


	/**
	 * FeedbackApi is created on each call from a new ApiClientFactory, and the repository gets the
	 * same context as that factory.
	 */
	fun ff.a_2.createFeedbackRepository(
		parameters: cf.a_2,
	): FeedbackRepository = FeedbackRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(FeedbackApi::class.java)
	)
}

package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.ReferralApi
import com.zendero.consumer.app.data.repositories.ReferralRepository
import com.zendero.consumer.app.data.repositories.ReferralRepositoryImpl
import app.network.ApiClientFactory

class ReferralRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> ReferralRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): ReferralRepository = p1.createReferralRepository(p2)


	/**
	 * Each call builds a fresh ApiClientFactory from context, and Retrofit's create returns a
	 * proxy implementing ReferralApi for the repository.
	 */
	fun ff.a_2.createReferralRepository(
		parameters: cf.a_2,
	): ReferralRepository = ReferralRepositoryImpl(context, ApiClientFactory(context).retrofit().create(ReferralApi::class.java))
}

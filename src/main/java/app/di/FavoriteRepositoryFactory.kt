package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.FavoriteApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.FavoriteRepository
import com.zendero.consumer.app.data.repositories.FavoriteRepositoryImpl
import app.network.ApiClientFactory

class FavoriteRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> FavoriteRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): FavoriteRepository = p1.createFavoriteRepository(p2)


	/**
	 * Combines a FavoriteApi proxy with the shared LocalData object, and context goes both to the
	 * repository and to ApiClientFactory.
	 */
	fun ff.a_2.createFavoriteRepository(
		parameters: cf.a_2,
	): FavoriteRepository = FavoriteRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(FavoriteApi::class.java),
		LocalData
	)
}

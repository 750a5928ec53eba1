/*
 * Builds a FavoriteRepository for Koin from three inputs: the Context given at construction, a
 * FavoriteApi made by a new ApiClientFactory on every call, and the LocalData object. invoke only
 * redirects Koin's two arguments to createFavoriteRepository.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.FavoriteApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.FavoriteRepository
import com.zendero.consumer.app.data.repositories.FavoriteRepositoryImpl
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class FavoriteRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> FavoriteRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): FavoriteRepository = p1.createFavoriteRepository(p2)


	fun Scope.createFavoriteRepository(
		parameters: DefinitionParameters,
	): FavoriteRepository = FavoriteRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(FavoriteApi::class.java),
		LocalData
	)
}

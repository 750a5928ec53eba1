/*
 * Builds a NonceCheckerRepository for Koin over the SharedPreferences file named nonce_cache,
 * opened from the stored Context in MODE_PRIVATE. No API client is created here; whatever the
 * repository writes there stays in that file across launches.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository
import com.zendero.consumer.app.data.repositories.NonceCheckerRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class NonceCheckerRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> NonceCheckerRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): NonceCheckerRepository = p1.createNonceCheckerRepository(p2)


	fun Scope.createNonceCheckerRepository(
		parameters: DefinitionParameters,
	): NonceCheckerRepository = NonceCheckerRepositoryImpl(
		context.getSharedPreferences("nonce_cache", Context.MODE_PRIVATE)
	)
}

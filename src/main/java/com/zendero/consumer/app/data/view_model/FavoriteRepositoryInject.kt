/*
 * Supplies a FavoriteRepository when invoked, fetched through getDefaultScope on the held
 * ComponentCallbacks with the stored qualifier and parameters.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import com.zendero.consumer.app.data.repositories.FavoriteRepository

// Resolves the repository from the injection container of the given component
class FavoriteRepositoryInject(private val `$callbacks`: ComponentCallbacks,
		private val `$qualifier`: Qualifier?,
		private val `$parameters`: (() -> DefinitionParameters)?) : Function0<FavoriteRepository> {
	public override fun invoke(): FavoriteRepository {
		// Null qualifier or parameters are forwarded as they are; nothing is cached here, so each
		// invoke queries the scope again.
		return `$callbacks`.getDefaultScope().get(
				FavoriteRepository::class, `$qualifier`,
				`$parameters`)
	}
}

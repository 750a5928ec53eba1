package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.FavoriteRepository

// Resolves the repository from the injection container of the given component
class FavoriteRepositoryInject(private val `$callbacks`: ComponentCallbacks,
		private val `$qualifier`: df.a_2?,
		private val `$parameters`: Function0<*>?) : Function0<FavoriteRepository> {
	/**
	 * Each call does a fresh container lookup; the qualifier and parameters are passed through
	 * unchanged.
	 */
	public override fun invoke(): FavoriteRepository {
		return pe.a_2.a(`$callbacks`).i(
				FavoriteRepository::class, `$qualifier`,
				`$parameters`)
	}
}

/*
 * Resolves a ReferralRepository through Koin on each invoke, by asking the default scope of the
 * held ComponentCallbacks for that type with the stored qualifier and parameter factory. The
 * lookup therefore happens when the function is called, not when it is built.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import com.zendero.consumer.app.data.repositories.ReferralRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class ReferralViewModelCompanionCreateInjectDefault internal constructor(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> DefinitionParameters)?
) : Function0<ReferralRepository> {


	override operator fun invoke(): ReferralRepository {
		return callbacks.getDefaultScope().get(ReferralRepository::class, qualifier, parameters)
	}


}

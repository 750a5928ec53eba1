/*
 * Gives Koin a PhoneUtil backed by libphonenumber: createPhoneUtil asks
 * PhoneNumberUtil.createInstance for an instance tied to the stored Context and wraps it in
 * PhoneUtilImpl; invoke only forwards to it.
 */
package app.di

import android.content.Context
import app.ui.updatephone.PhoneUtil
import app.ui.updatephone.PhoneUtilImpl
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class PhoneUtilFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> PhoneUtil {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): PhoneUtil = p1.createPhoneUtil(p2)


	fun Scope.createPhoneUtil(
		parameters: DefinitionParameters,
	): PhoneUtil = PhoneUtilImpl(PhoneNumberUtil.createInstance(context))
}

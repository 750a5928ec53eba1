package app.di

import android.content.Context
import app.ui.updatephone.PhoneUtil
import app.ui.updatephone.PhoneUtilImpl
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneUtilFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> PhoneUtil {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): PhoneUtil = p1.createPhoneUtil(p2)


	/**
	 * Each call creates a new PhoneNumberUtil from context and wraps it in PhoneUtilImpl.
	 */
	fun ff.a_2.createPhoneUtil(
		parameters: cf.a_2,
	): PhoneUtil = PhoneUtilImpl(PhoneNumberUtil.createInstance(context))
}

package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.SettingApi
import com.zendero.consumer.app.data.repositories.SettingRepository
import com.zendero.consumer.app.data.repositories.SettingRepositoryImpl
import app.network.ApiClientFactory

class SettingRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> SettingRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): SettingRepository = p1.createSettingRepository(p2)


	/**
	 * Context goes both to the repository and to ApiClientFactory, which builds the SettingApi
	 * proxy through Retrofit's create.
	 */
	fun ff.a_2.createSettingRepository(
		parameters: cf.a_2,
	): SettingRepository = SettingRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(SettingApi::class.java)
	)
}

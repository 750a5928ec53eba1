/*
 * Supplies NotificationRepository to Koin: invoke forwards Koin's scope and parameters to
 * createNotificationRepository, which combines the Context held since construction with a
 * NotificationApi created through a new ApiClientFactory. The scope is not queried, so no other
 * definitions need to exist first.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.NotificationApi
import com.zendero.consumer.app.data.repositories.NotificationRepository
import com.zendero.consumer.app.data.repositories.NotificationRepositoryImpl
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class NotificationRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> NotificationRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): NotificationRepository = p1.createNotificationRepository(p2)


	fun Scope.createNotificationRepository(
		parameters: DefinitionParameters,
	): NotificationRepository = NotificationRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(NotificationApi::class.java)
	)
}

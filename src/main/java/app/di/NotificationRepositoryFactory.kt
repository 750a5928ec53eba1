package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.NotificationApi
import com.zendero.consumer.app.data.repositories.NotificationRepository
import com.zendero.consumer.app.data.repositories.NotificationRepositoryImpl
import app.network.ApiClientFactory

class NotificationRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> NotificationRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): NotificationRepository = p1.createNotificationRepository(p2)


	/**
	 * The repository receives the same context as the ApiClientFactory that creates its
	 * NotificationApi proxy on each call.
	 */
	fun ff.a_2.createNotificationRepository(
		parameters: cf.a_2,
	): NotificationRepository = NotificationRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(NotificationApi::class.java)
	)
}

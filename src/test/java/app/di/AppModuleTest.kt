/*
 * A Robolectric test that builds the real dependency graph and checks that Koin can produce every
 * listed repository. It initialises LocalData, starts Koin with AppModule.modules(context),
 * resolves each class, asserts the result is of that class and then stops Koin.
 */
package app.di

import android.app.Application
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.AnalyticsRepository
import com.zendero.consumer.app.data.repositories.AuthRepository
import com.zendero.consumer.app.data.repositories.BadgesRepository
import com.zendero.consumer.app.data.repositories.FavoriteRepository
import com.zendero.consumer.app.data.repositories.FeedbackRepository
import com.zendero.consumer.app.data.repositories.HistoryRepository
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.repositories.LocationRepository
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository
import com.zendero.consumer.app.data.repositories.NotificationRepository
import com.zendero.consumer.app.data.repositories.OrderRepository
import com.zendero.consumer.app.data.repositories.OtpRepository
import com.zendero.consumer.app.data.repositories.PaymentRepository
import com.zendero.consumer.app.data.repositories.ProfileRepository
import com.zendero.consumer.app.data.repositories.ReferralRepository
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import com.zendero.consumer.app.data.repositories.SettingRepository
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import com.zendero.consumer.app.data.view_model.PermissionRepository
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the one the manifest names, so only what the test itself sets up
 * has run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModuleTest {

    @Test
    fun everyRepositoryIsBuiltFromTheAppModules() {
        val context = RuntimeEnvironment.getApplication()
        // LocalData.init runs before startKoin, so it is ready before any definition is resolved.
        LocalData.init(context)
        // startKoin registers a global container and throws if one is already running, which is
        // why the finally block below matters for later tests.
        val koin = startKoin { modules(AppModule.modules(context)) }.koin
        try {
            // get resolves by class with no qualifier or parameters. A missing or failing
            // definition throws and fails the test, and isInstance catches a definition of the
            // wrong type.
            listOf(
                AnalyticsRepository::class, AuthRepository::class, BadgesRepository::class, FavoriteRepository::class,
                FeedbackRepository::class, HistoryRepository::class, LiveCheckRepository::class, LocationRepository::class,
                NonceCheckerRepository::class, NotificationRepository::class, OrderRepository::class, OtpRepository::class,
                PaymentRepository::class, ProfileRepository::class, ReferralRepository::class, RestaurantsRepository::class,
                SettingRepository::class, TemporaryOrderRepository::class, PermissionRepository::class
            ).forEach { type -> assertTrue(type.isInstance(koin.get<Any>(type, null, null))) }
        } finally {
            // Runs even after a failure, so the next test can call startKoin again.
            stopKoin()
        }
    }
}

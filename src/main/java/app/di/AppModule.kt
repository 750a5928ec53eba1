/*
 * Builds the list of Koin modules that supplies the app's repositories, APIs, database and
 * helpers, all created from the one Context passed to modules. Most entries are inline modules:
 * each makes a factory object over that Context, wraps it in a BeanDefinition bound to the root
 * scope with no qualifier, and adds it to that module's definitions. The other entries pass a
 * named module object to module in place of an inline block. Since every inline definition has
 * start-time creation off, Koin builds each instance only when its type is first resolved. The
 * suppression lets the file use Koin declarations that are internal to the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.content.Context
import android.location.Geocoder
import app.ui.updatephone.PhoneUtil
import com.zendero.consumer.app.data.api.AuthApi
import com.zendero.consumer.app.data.api.PaymentApi
import com.zendero.consumer.app.data.repositories.AnalyticsRepository
import com.zendero.consumer.app.data.repositories.AuthRepository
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
import com.zendero.consumer.app.gps.context.GooglePlayServicesContext
import com.zendero.consumer.app.gps.context.GooglePlayServicesContextImpl
import com.zendero.consumer.app.room.ZendeRoDatabase
import com.zendero.consumer.app.ui.fragments.enter.location.LocationEditorActions
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition
import org.koin.dsl.module

/**
 * Holds no state of its own; each call to modules builds new factory objects over the Context it
 * is given, so two calls yield two independent module lists.
 */
object AppModule {

    /**
     * Adapts the captured Context to the (Scope, DefinitionParameters) shape that BeanDefinition
     * expects, through a bound reference to create.
     */
    class GooglePlayServicesContextFactory(private val context: Context) {
        /**
         * Ignores the scope and parameters and returns a new GooglePlayServicesContextImpl on
         * every call. Because the definition below is Kind.Single, Koin calls it once for the root
         * scope and every caller then shares that instance.
         */
        fun create(scope: Scope, parameters: DefinitionParameters): GooglePlayServicesContext {
            return GooglePlayServicesContextImpl(context)
        }
    }

    // Each module registers a single singleton definition in the module's root scope.
    @JvmStatic
    fun modules(context: Context): List<Module> = listOf(
        module(false, false) {
            // Made once per modules call and captured by the bound reference below, so the Context
            // is held for as long as this definition is registered.
            val googlePlayServicesContextFactory = GooglePlayServicesContextFactory(context)

            // Both flags are false: no override of an existing definition and no creation at
            // start. With both false, the result does not depend on which argument carries which
            // meaning.
            val options = makeOptions(false, false)
            // Arguments in order: owning scope, the primary type callers resolve by, the qualifier
            // (null, so this is the plain unnamed binding), the definition function, the kind,
            // secondary types (empty, so a request for any other type will not match this
            // definition), and the options.
            val bd = BeanDefinition(
                rootScope,
                GooglePlayServicesContext::class,
                null,
                googlePlayServicesContextFactory::create,
                Kind.Single,
                listOf(),
                options
            )
            // Without this step the definition is built but never registered, and resolving
            // GooglePlayServicesContext would fail with no definition found.
            definitions.addDefinition(bd)
        },

        module(false, false) {
            // The factory object itself is passed as the definition, so its class must be callable
            // with a scope and parameters. Koin invokes it the first time RestaurantsRepository is
            // resolved.
            val restaurantRepositoryFactory = RestaurantsRepositoryFactory(context)

            val options = makeOptions(false, false)
            // Same layout as the first module. Because override is false, a second unqualified
            // RestaurantsRepository definition in another module would clash with this one rather
            // than replace it.
            val bd = BeanDefinition(
                rootScope,
                RestaurantsRepository::class,
                null,
                restaurantRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            // Like every repository here, the profile repository gets only the Context from its
            // factory's constructor. Scope and parameters reach the factory only when Koin invokes
            // it.
            val profileRepositoryFactory = ProfileRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                ProfileRepository::class,
                null,
                profileRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            // PaymentApi is a single, so every resolution returns the instance its factory
            // produced on the first request.
            val paymentApiFactory = PaymentApiFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                PaymentApi::class,
                null,
                paymentApiFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {
            // The database is a single, so every resolution of ZendeRoDatabase from the root scope
            // returns the same instance.
            val zendeRoDatabaseFactory = ZendeRoDatabaseFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                ZendeRoDatabase::class,
                null,
                zendeRoDatabaseFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            // AuthApi is registered with the same layout as PaymentApi: single, unnamed, root
            // scope, with no secondary types.
            val authApiFactory = AuthApiFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                AuthApi::class,
                null,
                authApiFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            // Orders, favorites, locations, referrals and notifications below each get their own
            // module with one Single definition. Adding a binding means copying this block and
            // changing the factory and the primary type together.
            val orderRepositoryFactory = OrderRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                OrderRepository::class,
                null,
                orderRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            val favoriteRepositoryFactory = FavoriteRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                FavoriteRepository::class,
                null,
                favoriteRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            // The primary type given to BeanDefinition, not the local variable name, decides what
            // callers can resolve. Here that type is LocationRepository.
            val locationRepositoryFactory = LocationRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                LocationRepository::class,
                null,
                locationRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            val referralRepositoryFactory = ReferralRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                ReferralRepository::class,
                null,
                referralRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            // No qualifier is used, so only one NotificationRepository can be bound through these
            // modules.
            val notificationRepositoryFactory = NotificationRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                NotificationRepository::class,
                null,
                notificationRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            val historyRepositoryFactory = HistoryRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                HistoryRepository::class,
                null,
                historyRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            val paymentRepositoryFactory = PaymentRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                PaymentRepository::class,
                null,
                paymentRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            // SettingRepository follows the same single, root-scope pattern, so one instance
            // serves every caller.
            val settingRepositoryFactory = SettingRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                SettingRepository::class,
                null,
                settingRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {
            val feedbackRepositoryFactory = FeedbackRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                FeedbackRepository::class,
                null,
                feedbackRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(
            false,
            false,
            BadgesModule
        ),

        module(false, false) {
            // AuthRepository sits after the wrapped BadgesModule entry. The position in the list
            // does not change how it is registered.
            val authRepositoryFactory = AuthRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                AuthRepository::class,
                null,
                authRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {
            // One PhoneUtil instance, built from the captured Context, is shared by every caller
            // that resolves it.
            val phoneUtilFactory = PhoneUtilFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                PhoneUtil::class,
                null,
                phoneUtilFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {
            // One Geocoder instance is created on the first resolution and then reused by every
            // caller.
            val geocoderFactory = GeocoderFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                Geocoder::class,
                null,
                geocoderFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },
        module(
            false,
            false,
            ReportModule
        ),

        module(false, false) {
            // From here on the local is simply named factory; the name plays no part in
            // registration.
            val factory = LocationEditorActionsFactory(context)
            val options = makeOptions(false, false)
            // Unlike every other inline definition here, this one uses Kind.Factory. Each
            // resolution calls the factory again and returns a new LocationEditorActions, so no
            // two callers share an instance.
            val bd = BeanDefinition(
                rootScope,
                LocationEditorActions::class,
                null,
                factory,
                Kind.Factory,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {
            // OtpRepository goes back to Kind.Single after the factory-kind entry above.
            val otpRepositoryFactory = OtpRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                OtpRepository::class,
                null,
                otpRepositoryFactory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(
            false,
            false,
            DiscoverModule
        ),

        module(
            false,
            false,
            DiscoverStateModule
        ),

        module(
            false,
            false,
            SharedComponentModule
        ),

        module(
            false,
            false,
            ServiceModule
        ),

        module(
            false,
            false,
            CoreModule
        ),

        module(
            false,
            false,
            MeModule
        ),

        module(
            false,
            false,
            ProfileModule
        ),

        module(
            false,
            false,
            PointsModule
        ),
        
        module(
            false,
            false,
            AccountModule
        ),

        module(
            false,
            false,
            RepositoryModule
        ),

        module(
            false,
            false,
            ProviderModule
        ),

        module(
            false,
            false,
            PermissionModule
        ),

        module(false, false) {

            // AnalyticsRepository and the three repositories after it are singles built on first
            // resolution. If one of their factories throws, the failure surfaces at that first
            // resolution, not while this list is assembled.
            val factory = AnalyticsRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                AnalyticsRepository::class,
                null,
                factory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            // TemporaryOrderRepository is a single despite its name, so one instance holds across
            // every caller in the root scope.
            val factory = TemporaryOrderRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                TemporaryOrderRepository::class,
                null,
                factory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            // LiveCheckRepository is registered the same way: single, unnamed, root scope.
            val factory = LiveCheckRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                LiveCheckRepository::class,
                null,
                factory,
                Kind.Single,
                listOf(),
                options
            )
            definitions.addDefinition(bd)
        },

        module(false, false) {

            // NonceCheckerRepository is the last inline binding and has the same options as the
            // rest: no override and no start-time creation.
            val factory = NonceCheckerRepositoryFactory(context)
            val options = makeOptions(false, false)
            val bd = BeanDefinition(
                rootScope,
                NonceCheckerRepository::class,
                null,
                factory,
                Kind.Single,
                listOf(),
                options
            )
            // Each inline module adds to its own definitions set, so removing one entry from this
            // list drops only that binding.
            definitions.addDefinition(bd)
        },


        )
}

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

/**
 * Every factory made in modules() keeps the context passed in, so the caller decides which context
 * these definitions hold on to.
 */
object AppModule {

    /**
     * Adapts the two-argument create signature used for registration to a constructor that needs
     * only a Context.
     */
    class GooglePlayServicesContextFactory(private val context: Context) {
        /**
         * Both arguments are ignored. Each call builds a new GooglePlayServicesContextImpl around
         * the stored context, so whether one instance is reused depends on how the definition is
         * registered, not on this method.
         */
        fun create(scope: ff.a_2, parameters: cf.a_2): GooglePlayServicesContext {
            return GooglePlayServicesContextImpl(context)
        }
    }

    // Each module registers a single singleton definition in the module's root scope.
    @JvmStatic
    fun modules(context: Context): List<bf.a_2> = listOf(
        hf.b_2.b(false, false) {
            // Built once per call to modules(), not once per lookup, and shares the context with
            // every other factory in the list.
            val googlePlayServicesContextFactory = GooglePlayServicesContextFactory(context)

            val options = this.e(false, false)
            // The class literal matches the factory's declared return type, the interface rather
            // than GooglePlayServicesContextImpl. Keep the two in step if either changes.
            val bd = xe.a_2(
                this.b(),
                GooglePlayServicesContext::class,
                null,
                googlePlayServicesContextFactory::create,
                xe.e_2.Single,
                listOf(),
                options
            )
            // bd is handed on only here. Dropping this call leaves the definition built above
            // unused.
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {
            // Same pattern as the block above: one factory, one options value, one definition,
            // passed on once.
            val restaurantRepositoryFactory = RestaurantsRepositoryFactory(context)

            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                RestaurantsRepository::class,
                null,
                restaurantRepositoryFactory::createRestaurantsRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val profileRepositoryFactory = ProfileRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                ProfileRepository::class,
                null,
                profileRepositoryFactory::createProfileRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val paymentApiFactory = PaymentApiFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                PaymentApi::class,
                null,
                paymentApiFactory::createPaymentApi,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {
            // The database follows the same pattern as the repositories, with the same options and
            // empty list, so any ordering between it and its users is not set here.
            val zendeRoDatabaseFactory = ZendeRoDatabaseFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                ZendeRoDatabase::class,
                null,
                zendeRoDatabaseFactory::createZendeRoDatabase,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val authApiFactory = AuthApiFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                AuthApi::class,
                null,
                authApiFactory::createAuthApi,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val orderRepositoryFactory = OrderRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                OrderRepository::class,
                null,
                orderRepositoryFactory::createOrderRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val favoriteRepositoryFactory = FavoriteRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                FavoriteRepository::class,
                null,
                favoriteRepositoryFactory::createFavoriteRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val locationRepositoryFactory = LocationRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                LocationRepository::class,
                null,
                locationRepositoryFactory::createLocationRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val referralRepositoryFactory = ReferralRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                ReferralRepository::class,
                null,
                referralRepositoryFactory::createReferralRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val notificationRepositoryFactory = NotificationRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                NotificationRepository::class,
                null,
                notificationRepositoryFactory::createNotificationRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val historyRepositoryFactory = HistoryRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                HistoryRepository::class,
                null,
                historyRepositoryFactory::createHistoryRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val paymentRepositoryFactory = PaymentRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                PaymentRepository::class,
                null,
                paymentRepositoryFactory::createPaymentRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val settingRepositoryFactory = SettingRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                SettingRepository::class,
                null,
                settingRepositoryFactory::createSettingRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {
            val feedbackRepositoryFactory = FeedbackRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                FeedbackRepository::class,
                null,
                feedbackRepositoryFactory::createFeedbackRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(
            false,
            false,
            BadgesModule::defineModule
        ),

        hf.b_2.b(false, false) {
            val authRepositoryFactory = AuthRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                AuthRepository::class,
                null,
                authRepositoryFactory::createAuthRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {
            // PhoneUtil comes from a ui package but is registered exactly like the data-layer
            // types.
            val phoneUtilFactory = PhoneUtilFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                PhoneUtil::class,
                null,
                phoneUtilFactory::createPhoneUtil,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {
            // Geocoder is registered by its concrete platform class, since there is no interface
            // type in between.
            val geocoderFactory = GeocoderFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                Geocoder::class,
                null,
                geocoderFactory::createGeocoder,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },
        hf.b_2.b(
            false,
            false,
            ReportModule::declareModule
        ),

        hf.b_2.b(false, false) {
            val otpRepositoryFactory = OtpRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                OtpRepository::class,
                null,
                otpRepositoryFactory::createOtpRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(
            false,
            false,
            DiscoverModule::declareModule
        ),

        hf.b_2.b(
            false,
            false,
            DiscoverStateModule::declareModule
        ),

        hf.b_2.b(
            false,
            false,
            SharedComponentModule::declareModule
        ),

        hf.b_2.b(
            false,
            false,
            ServiceModule::declareModule
        ),

        hf.b_2.b(
            false,
            false,
            CoreModule::declareModule
        ),

        hf.b_2.b(
            false,
            false,
            MeModule::declareModule
        ),

        hf.b_2.b(
            false,
            false,
            ProfileModule::declareModule
        ),

        hf.b_2.b(
            false,
            false,
            PointsModule::declareModule
        ),
        
        hf.b_2.b(
            false,
            false,
            AccountModule::declareModule
        ),

        hf.b_2.b(
            false,
            false,
            RepositoryModule::registerModule
        ),

        hf.b_2.b(
            false,
            false,
            ProviderModule::registerModule
        ),

        hf.b_2.b(
            false,
            false,
            PermissionModule::defineModule
        ),

        hf.b_2.b(false, false) {

            // From here on the local is just called factory, but the steps are the same as in the
            // earlier blocks.
            val factory = AnalyticsRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                AnalyticsRepository::class,
                null,
                factory::createAnalyticsRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val factory = TemporaryOrderRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                TemporaryOrderRepository::class,
                null,
                factory::createTemporaryOrderRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val factory = LiveCheckRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                LiveCheckRepository::class,
                null,
                factory::createLiveCheckRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },

        hf.b_2.b(false, false) {

            val factory = NonceCheckerRepositoryFactory(context)
            val options = this.e(false, false)
            val bd = xe.a_2(
                this.b(),
                NonceCheckerRepository::class,
                null,
                factory::createNonceCheckerRepository,
                xe.e_2.Single,
                listOf(),
                options
            )
            bf.b_2.a(this.a(), bd)
        },


        )
}

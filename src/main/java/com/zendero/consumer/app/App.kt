/*
 * Application class that sets up process-wide services once per launch and exposes the app's
 * repositories. Each repository is built lazily by its provider on first access, under a lock.
 * onCreate publishes the instance first and then initialises local storage and startup code. It
 * then configures Epoxy, starts Koin with the app modules, and runs the remaining initializers,
 * screen metrics and Lottie setup in a fixed order.
 */
package com.zendero.consumer.app

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.zendero.consumer.app.data.local.LocalData
import app.di.AppModule
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.zendero.consumer.app.data.repositories.AnalyticsRepository
import com.zendero.consumer.app.data.repositories.AuthRepository
import com.zendero.consumer.app.data.repositories.BadgesRepository
import com.zendero.consumer.app.data.repositories.OrderRepository
import com.zendero.consumer.app.data.repositories.ProfileRepository
import com.zendero.consumer.app.data.repositories.ReferralRepository
import com.zendero.consumer.app.data.repositories.SettingRepository
import com.zendero.consumer.app.ui.activities.AnalyticsRepositoryProvider
import com.zendero.consumer.app.ui.activities.AuthRepositoryProvider
import com.zendero.consumer.app.ui.activities.BadgesRepositoryProvider
import com.zendero.consumer.app.ui.activities.OrderRepositoryProvider
import com.zendero.consumer.app.ui.activities.ProfileRepositoryProvider
import com.zendero.consumer.app.ui.activities.ReferralRepositoryProvider
import com.zendero.consumer.app.ui.activities.SettingRepositoryProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import setup.AppSetup
import startup.StartupInitializer
import unnamed.AppInitializer
import app.util.ScreenMetrics

class App : MultiDexApplication() {

    /**
     * With SYNCHRONIZED, only one thread runs the provider on a concurrent first read; later reads
     * return the stored instance. Each provider receives the app and two null arguments.
     */
    val orderRepository: OrderRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, OrderRepositoryProvider(this, null, null))
    val settingRepository: SettingRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SettingRepositoryProvider(this, null, null))
    val badgesRepository: BadgesRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, BadgesRepositoryProvider(this, null, null))
    val authRepository: AuthRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AuthRepositoryProvider(this, null, null))
    val analyticsRepository: AnalyticsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsRepositoryProvider(this, null, null))
    val profileRepository: ProfileRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProfileRepositoryProvider(this, null, null))
    val referralRepository: ReferralRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ReferralRepositoryProvider(this, null, null))

    private fun initHooks() {

    }

    private fun configureLibraries() {
        // Model building and diffing both run on Epoxy's async background handler instead of the
        // main thread, sharing that one handler.
        EpoxyController.defaultModelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
        EpoxyController.defaultDiffingHandler = EpoxyController.defaultModelBuildingHandler
        // A null factory leaves carousels without a default snap helper.
        Carousel.setDefaultGlobalSnapHelperFactory(null)
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before any initializer runs, so code called later in onCreate can read
        // App.instance.
        instance = this

        LocalData.init(this)
        StartupInitializer.initialize(this)
        configureLibraries()

        // Koin starts only after LocalData and StartupInitializer have run, so those two run
        // before any Koin definitions are registered.
        startKoin {
            androidContext(this@App)
            modules(AppModule.modules(this@App.applicationContext))
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppInitializer.initialize(this)
        initHooks()
        AppSetup.initialize(this)
        ScreenMetrics.initScreenMetrics(this)
        // Lottie is configured last, with systrace markers turned off before the config is built
        // and passed to Lottie.initialize.
        LottieConfig.Builder().also { order ->
            order.setEnableSystraceMarkers(false)
            Lottie.initialize(order.build())
        }
    }

    companion object {
        /**
         * Reading instance before onCreate assigns it throws UninitializedPropertyAccessException,
         * and only App itself can set it.
         */
        lateinit var instance: App
            private set
        /**
         * Mutable process-wide string held in the companion, read and written with no
         * synchronization.
         */
        var sharedValue = ""
    }
}

package com.zendero.consumer.app

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.zendero.consumer.app.data.local.LocalData
import app.di.AppModule
import injection.Injection
import injectionandroid.AndroidInjection
import model.BaseOrderModel
import model.WeekDay
import setup.AppSetup
import startup.StartupInitializer
import unnamed.AppInitializer
import app.util.ScreenMetrics

class App : MultiDexApplication() {

    private fun initHooks() {

    }

    private fun configureLibraries() {
        // Model building and diffing share one background handler, keeping both off the main
        // thread.
        EpoxyController.defaultModelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
        EpoxyController.defaultDiffingHandler = EpoxyController.defaultModelBuildingHandler
        // Passing null removes the default snap helper from every Carousel.
        Carousel.setDefaultGlobalSnapHelperFactory(null)
    }

    override fun onCreate() {
        super.onCreate()

        LocalData.init(this)
        StartupInitializer.initialize(this)
        configureLibraries()

        // Koin starts after library setup and before AppInitializer and AppSetup, so those two run
        // with modules registered.
        Injection.startKoin {
            AndroidInjection.bindContext(this, this@App)
            modules(AppModule.modules(this@App.applicationContext))
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppInitializer.initialize(this)
        initHooks()
        AppSetup.initialize(this)
        ScreenMetrics.initScreenMetrics(this)
        BaseOrderModel().also { order ->
            order.setEnabled(false)
            WeekDay.install(order)
        }
    }

    companion object {
        var sharedValue = ""
    }
}

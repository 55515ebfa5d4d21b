/*
 * Starts the messenger's own Koin container once per process. It builds a standalone application
 * from the Retrofit, cache, view-model, Coil, shared-prefs and main modules and stores it in
 * MessengerKoinDiHolder. On the first run it then clears the legacy cache.
 */
package de.syrozo.nuernberg.mobil.crm

import android.app.Application

import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinDiHolder
import de.syrozo.nuernberg.mobil.crm.di.modules.messengerCoilModule
import de.syrozo.nuernberg.mobil.crm.di.modules.messengerKoinCacheModule
import de.syrozo.nuernberg.mobil.crm.di.modules.messengerKoinModule
import de.syrozo.nuernberg.mobil.crm.di.modules.messengerKoinRetrofitModule
import de.syrozo.nuernberg.mobil.crm.di.modules.messengerSharedPrefsKoinModule
import de.syrozo.nuernberg.mobil.crm.di.modules.messengerViewModelModule
import de.syrozo.nuernberg.mobil.crm.internal.sharedprefs.MessengerSharedPrefsHandler

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication

object MessengerModule {
    fun startUp(
        application: Application,
        url: String,
        messengerModuleInterface: MessengerModuleInterface,
    ) {
        // A second startUp returns here, so a later url or interface is ignored and the first
        // container stays in use.
        if (MessengerKoinDiHolder.isInitialized()) {
            return
        }

        // koinApplication creates a separate container instead of starting global Koin, so these
        // bindings stay apart from any host container.
        val messengerKoinApplication =
            koinApplication {
                androidContext(application)
                modules(
                    messengerKoinRetrofitModule(url, messengerModuleInterface),
                    messengerKoinCacheModule(),
                    messengerViewModelModule(),
                    messengerCoilModule(application.applicationContext),
                    messengerSharedPrefsKoinModule(),
                    messengerKoinModule(),
                )
            }

        // Must run before the inject below, which reads the holder's lateinit property.
        MessengerKoinDiHolder.setKoinApplication(messengerKoinApplication)

        // The legacy cache is cleared only until the flag has been stored.
        val messengerSharedPrefsHandler by MessengerKoinDiHolder.koinApplication.koin.inject<MessengerSharedPrefsHandler>()
        if (!messengerSharedPrefsHandler.isLegacyCacheCleared()) {
            MessengerModuleApi.clearLegacyCache(application.cacheDir)
            messengerSharedPrefsHandler.setLegacyCacheCleared()
        }
    }
}

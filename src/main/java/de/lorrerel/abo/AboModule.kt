/*
 * Sets up dependency injection for the abo and Germany ticket features. startUp builds a Koin
 * application from the Android context and the networking, view-model, Retrofit, repository and
 * use-case modules, then stores it in AboKoinDiHolder. The host's url and AboInterface flow into
 * the module factories that take them.
 */
package de.lorrerel.abo

import android.app.Application
import de.lorrerel.abo.di.AboKoinDiHolder
import de.lorrerel.abo.di.modules.aboNetworkingModule
import de.lorrerel.abo.feature.abo.di.aboKoinRepositoryModule
import de.lorrerel.abo.feature.abo.di.aboKoinRetrofitModule
import de.lorrerel.abo.feature.abo.di.aboKoinUseCaseModule
import de.lorrerel.abo.feature.abo.di.aboKoinViewModelModule
import de.lorrerel.abo.feature.germanyticket.di.germanyTicketKoinRepositoryModule
import de.lorrerel.abo.feature.germanyticket.di.germanyTicketKoinRetrofitModule
import de.lorrerel.abo.feature.germanyticket.di.germanyTicketKoinUseCaseModule
import de.lorrerel.abo.feature.germanyticket.di.germanyTicketKoinViewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication

public object AboModule {
    public fun startUp(
        application: Application,
        url: String,
        aboInterface: AboInterface,
    ) {
        // Once the holder reports that it is initialized, later calls return here. Their url and
        // aboInterface are ignored, and the first ones stay in effect.
        if (AboKoinDiHolder.isInitialized) {
            return
        }

        // koinApplication creates an isolated container that is not registered globally, so it can
        // only be reached through the reference stored below.
        val app = koinApplication {
            androidContext(application)
            modules(
                aboNetworkingModule(url = url, aboInterface = aboInterface),
                aboKoinViewModelModule(aboInterface = aboInterface),
                aboKoinRetrofitModule(),
                aboKoinRepositoryModule(aboInterface = aboInterface),
                aboKoinUseCaseModule(),
                germanyTicketKoinViewModelModule(aboInterface = aboInterface),
                germanyTicketKoinRetrofitModule(),
                germanyTicketKoinRepositoryModule(),
                germanyTicketKoinUseCaseModule(),
            )
        }

        AboKoinDiHolder.koinApplication = app
    }

}

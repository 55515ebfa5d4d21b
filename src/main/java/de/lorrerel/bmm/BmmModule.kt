package de.lorrerel.bmm

import android.app.Application
import de.lorrerel.bmm.di.BmmKoinDiHolder
import de.lorrerel.bmm.di.modules.bmmKoinRepositoryModule
import de.lorrerel.bmm.di.modules.bmmKoinRetrofitModule
import de.lorrerel.bmm.di.modules.bmmKoinViewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication

/**
 * object representing the bmm module
 */
object BmmModule {
    /**
     * starts up the bmm module
     * @param application the android application
     * @param url the base url of the bmm API
     * @param bmmInterface the interface
     */
    fun startUp(application: Application, url: String, bmmInterface: BmmInterface) {
        // Repeated calls are ignored, so a later url or bmmInterface never replaces the first one.
        if (BmmKoinDiHolder.isInitialized) {
            return
        }

        // koinApplication, not startKoin, keeps these modules out of any global Koin context the
        // host app uses.
        val koinApp =
                koinApplication {
                    androidContext(application)
                    modules(
                        bmmKoinViewModelModule(),
                        bmmKoinRetrofitModule(url, bmmInterface),
                        bmmKoinRepositoryModule(bmmInterface)
                    )
                }
        // BmmKoinComponent resolves everything against this stored application.
        BmmKoinDiHolder.setKoinApplication(koinApp)
    }
}

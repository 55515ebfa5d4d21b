/*
 * Process-wide slot for the messenger's KoinApplication. Reading koinApplication before it is set
 * throws, so callers check isInitialized before they read it.
 */
package de.syrozo.nuernberg.mobil.crm.di

import org.koin.core.KoinApplication

object MessengerKoinDiHolder {
    lateinit var koinApplication: KoinApplication

    // Keeps the first application; later calls are ignored.
    internal fun setKoinApplication(koinApplication: KoinApplication) {
        if (isInitialized()) {
            return
        }
        this.koinApplication = koinApplication
    }

    internal fun isInitialized(): Boolean = ::koinApplication.isInitialized
}

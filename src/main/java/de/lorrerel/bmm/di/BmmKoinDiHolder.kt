/*
 * Holds a single KoinApplication; only the first setKoinApplication call stores it, and later
 * calls leave it unchanged.
 */
package de.lorrerel.bmm.di

import org.koin.core.KoinApplication

/**
 * a holder for a KoinApplication
 */
object BmmKoinDiHolder {

    /**
     * Being lateinit, reading it before it is set throws.
     */
    lateinit var koinApplication: KoinApplication

    internal val isInitialized: Boolean
        get() = this::koinApplication.isInitialized

    /**
     * init the koinApplication
     */
    internal fun setKoinApplication(koinApplication: KoinApplication) {
        if (this.isInitialized) {
            return
        }

        this.koinApplication = koinApplication
    }
}

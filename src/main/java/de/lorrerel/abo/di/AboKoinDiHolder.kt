package de.lorrerel.abo.di

import org.koin.core.KoinApplication

/**
 * Koin holder.
 */
object AboKoinDiHolder {
    /**
     * Reading this before setKoinApplication throws UninitializedPropertyAccessException; check
     * isInitialized first.
     */
    lateinit var koinApplication: KoinApplication

    internal val isInitialized: Boolean
        get() = ::koinApplication.isInitialized

    // Only the first application passed in is kept.
    internal fun setKoinApplication(koinApplication: KoinApplication) {
        if (isInitialized) return
        this.koinApplication = koinApplication
    }
}

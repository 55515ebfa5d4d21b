package de.lorrerel.bmm.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * a KoinComponent whose dependencies are resolved using the custom
 * KoinApplication held by [BmmKoinDiHolder]
 */
interface BmmKoinComponent : KoinComponent {
    /**
     * Resolving before startUp throws, because koinApplication is still an uninitialized lateinit.
     */
    override fun getKoin(): Koin = BmmKoinDiHolder.koinApplication.koin
}

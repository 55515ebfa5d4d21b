/*
 * Redirects Koin lookups in implementing classes to the abo feature's own Koin application instead
 * of the global one.
 */
package de.lorrerel.abo.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface AboKoinComponent: KoinComponent {
    override fun getKoin(): Koin = AboKoinDiHolder.koinApplication.koin
}

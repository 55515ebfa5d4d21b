/*
 * Sends KoinComponent lookups to the messenger's container; they throw until startUp has run.
 */
package de.syrozo.nuernberg.mobil.crm.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface MessengerKoinComponent : KoinComponent {
    override fun getKoin(): Koin = MessengerKoinDiHolder.koinApplication.koin
}

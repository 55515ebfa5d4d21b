/*
 * Lazily resolves MessengerSharedPrefsHandler from the messenger's container through
 * MessengerKoinComponent, so the first access needs startUp to have run.
 */
package de.syrozo.nuernberg.mobil.crm

import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.internal.sharedprefs.MessengerSharedPrefsHandler

import org.koin.core.component.inject

object MessengerSharedPrefsManager : MessengerKoinComponent {
    private val messengerSharedPrefsHandler by inject<MessengerSharedPrefsHandler>()
}

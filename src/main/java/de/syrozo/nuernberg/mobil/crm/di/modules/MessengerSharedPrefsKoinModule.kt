/*
 * Registers a Koin module that provides one shared MessengerSharedPrefsHandler backed by
 * MessengerSharedPrefsHandlerImpl.
 */
package de.syrozo.nuernberg.mobil.crm.di.modules

import android.content.Context
import de.syrozo.nuernberg.mobil.crm.internal.sharedprefs.MessengerSharedPrefsHandler
import de.syrozo.nuernberg.mobil.crm.internal.sharedprefs.MessengerSharedPrefsHandlerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

public fun messengerSharedPrefsKoinModule(): Module = module {

    // get<Context>() needs a Context already registered in Koin, or resolving this handler fails.
    single<MessengerSharedPrefsHandler> { MessengerSharedPrefsHandlerImpl(get<Context>()) }
}

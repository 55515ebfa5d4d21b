/*
 * Binds MessengerRepositoryImpl to the MessengerRepository interface. The @Singleton annotation on
 * the provider keeps one instance for the whole component.
 */
package de.syrozo.nuernbergmobil.core.messenger.di

import dagger.Module
import dagger.Provides
import de.syrozo.nuernbergmobil.core.messenger.MessengerRepository
import de.syrozo.nuernbergmobil.core.messenger.MessengerRepositoryImpl
import javax.inject.Singleton

@Module
class MessengerModule {

    @Singleton
    @Provides
    fun providesMessengerRepository(impl: MessengerRepositoryImpl): MessengerRepository =
        impl
}

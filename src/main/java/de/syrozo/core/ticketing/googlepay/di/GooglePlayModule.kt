/*
 * Binds GooglePayRepository to GooglePayRepositoryImpl as a singleton, so every injection point
 * shares one instance and its result flow.
 */
package de.syrozo.core.ticketing.googlepay.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.ticketing.googlepay.domain.repository.GooglePayRepository
import de.syrozo.core.ticketing.googlepay.domain.repository.GooglePayRepositoryImpl
import javax.inject.Singleton

@Module
class GooglePlayModule {

    @Provides
    @Singleton
    fun providesGoogleRepository(impl: GooglePayRepositoryImpl): GooglePayRepository =
        impl
}

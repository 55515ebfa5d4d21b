/*
 * Binds the DepartureRepository interface to DepartureRepositoryImpl with Singleton scope, so each
 * injection within the component gets the same repository instance.
 */
package de.torvero.departure.di

import dagger.Module
import dagger.Provides
import de.torvero.departure.data.repository.DepartureRepository
import de.torvero.departure.data.repository.DepartureRepositoryImpl
import javax.inject.Singleton

@Module
class DepartureModule {
    @Singleton
    @Provides
    fun providesDepartureRepository(impl: DepartureRepositoryImpl): DepartureRepository = impl
}

/*
 * Binds the local nextbike repository as a singleton, so every injector shares one
 * NextBikeLocalRepositoryImpl and whatever state it holds.
 */
package de.syrozo.core.vehicle.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.vehicle.data.repository.NextBikeLocalRepositoryImpl
import de.syrozo.core.vehicle.domain.repository.NextBikeLocalRepository
import javax.inject.Singleton

@Module
class SingeltonModule {

    @Provides
    @Singleton
    fun provideLocalNextBikeRepository(impl: NextBikeLocalRepositoryImpl): NextBikeLocalRepository {
        return impl
    }
}

/*
 * Binds the rental repository interface to its implementation. @Singleton makes every injection
 * share one instance, so all use cases see the same repository object.
 */
package de.syrozo.core.nextbike.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import de.syrozo.core.nextbike.data.repository.BikeRentalRepositoryImp
import javax.inject.Singleton

@Module
class DataModule {
    @Provides
    @Singleton
    fun providesBikeRentalRepository(impl: BikeRentalRepositoryImp): BikeRentalRepository {
        return impl
    }
}

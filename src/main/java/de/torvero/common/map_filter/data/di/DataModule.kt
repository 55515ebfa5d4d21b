/*
 * Binds the map filter repository interfaces to their implementations, so injecting
 * DataStoreRepository or UncheckedRepository gives the matching Impl.
 */
package de.torvero.common.map_filter.data.di

import dagger.Module
import dagger.Provides
import de.torvero.common.map_filter.data.repository.DataStoreRepository
import de.torvero.common.map_filter.data.repository.DataStoreRepositoryImpl
import de.torvero.common.map_filter.data.repository.UncheckedRepository
import de.torvero.common.map_filter.data.repository.UncheckedRepositoryImpl

@Module
class DataModule {

    /**
     * Dagger must be able to build the Impl parameter itself; this method only hands it back and
     * adds no scope of its own.
     */
    @Provides
    fun provideLocalRepository(
        localRepositoryImpl: DataStoreRepositoryImpl
    ): DataStoreRepository {
        return localRepositoryImpl
    }

    @Provides
    fun provideUnCheckedRepository(
        unCheckedRepositoryImpl: UncheckedRepositoryImpl
    ): UncheckedRepository {
        return unCheckedRepositoryImpl
    }

}

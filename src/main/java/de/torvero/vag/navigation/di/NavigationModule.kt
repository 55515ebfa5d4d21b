/*
 * Binds NavigationItemRepository to NavigationItemRepositoryImpl, so Dagger gives one shared
 * instance to everything that injects the interface.
 */
package de.torvero.vag.navigation.di

import dagger.Module
import dagger.Provides
import de.torvero.vag.navigation.repository.NavigationItemRepository
import de.torvero.vag.navigation.repository.NavigationItemRepositoryImpl
import javax.inject.Singleton

@Module
class NavigationModule {

    @Singleton
    @Provides
    fun providesNavigationItemRepository(impl: NavigationItemRepositoryImpl): NavigationItemRepository {
        // The implementation arrives through its injected constructor.
        return impl
    }

}

/*
 * Exposes RouteFavoriteRepositoryImpl as the RouteFavoriteRepository interface, with one shared
 * instance for each component.
 */
package de.torvero.route.di

import dagger.Module
import dagger.Provides
import de.torvero.route.data.repository.RouteFavoriteRepository
import de.torvero.route.data.repository.RouteFavoriteRepositoryImpl
import javax.inject.Singleton

@Module
class RouteModule {

    @Provides
    @Singleton
    fun providesRouteFavouriteRepository(impl: RouteFavoriteRepositoryImpl): RouteFavoriteRepository {
        return impl
    }

}

/*
 * Provides the singleton repositories and the add-history use case for routes, along with two
 * local storage providers built from the same class. The favourites provider and the history
 * provider are told apart only by the name passed to RouteLocalProviderImpl and by their qualifier
 * annotations. Each of these bindings is created once per component.
 */
package de.torvero.route.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.di.RouteFavouriteLocalProvider
import de.torvero.common.di.RouteHistoryLocalProvider
import de.torvero.route.data.provider.RouteLocalProvider
import de.torvero.route.data.provider.RouteLocalProviderImpl
import de.torvero.route.data.repository.RouteHistoryRepository
import de.torvero.route.data.repository.RouteHistoryRepositoryImpl
import de.torvero.route.data.repository.RouteRepository
import de.torvero.route.data.repository.RouteRepositoryImpl
import de.torvero.route.domain.use_case.AddRouteHistory
import de.torvero.route.domain.use_case.AddRouteHistoryImp
import javax.inject.Singleton

@Module
class RouteHistoryDataModule {

    @Provides
    @Singleton
    fun providesRouteRepository(impl: RouteRepositoryImpl): RouteRepository {
        return impl
    }

    @Provides
    @Singleton
    fun providesAddRouteHistory(impl: AddRouteHistoryImp): AddRouteHistory {
        return impl
    }

    @Provides
    @Singleton
    fun providesRouteHistoryRepository(impl: RouteHistoryRepositoryImpl): RouteHistoryRepository {
        return impl
    }

    /**
     * Both providers return RouteLocalProvider, so without the qualifiers Dagger would report a
     * duplicate binding. Here "routeFavorite" selects the favourites storage, and the history
     * provider below passes "routeHistory".
     */
    @Provides
    @RouteFavouriteLocalProvider
    @Singleton
    fun providesRouteFavouriteLocalProvider(@ApplicationContext context: Context): RouteLocalProvider {
        return RouteLocalProviderImpl(context, "routeFavorite")
    }

    @Provides
    @RouteHistoryLocalProvider
    @Singleton
    fun providesRouteHistoryLocalProvider(@ApplicationContext context: Context): RouteLocalProvider {
        return RouteLocalProviderImpl(context, "routeHistory")
    }
}

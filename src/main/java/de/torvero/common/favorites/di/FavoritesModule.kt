/*
 * Builds the two favourites operation delegates, one for routes and one for stations, from the
 * same FavoritesOperationsDelegateImpl given a database part, a remote part and the auth delegate.
 * Each provider carries its own qualifier. Injection sites therefore pick the route or station
 * variant by annotation, even though both have the generic interface type.
 */
package de.torvero.common.favorites.di

import dagger.Module
import dagger.Provides
import de.torvero.common.auth.delegate.AuthDelegate
import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.di.RouteEntityFavoritesOperationsDelegate
import de.torvero.common.di.StationEntityFavoritesOperationsDelegate
import de.torvero.common.favorites.delegate.FavoritesOperationsDelegate
import de.torvero.common.favorites.delegate.FavoritesOperationsDelegateImpl
import de.torvero.common.favorites.delegate.RouteFavoritesDbOperationsDelegateImpl
import de.torvero.common.favorites.delegate.RouteFavoritesRemoteOperationsDelegateImpl
import de.torvero.common.favorites.delegate.StationFavoritesDbOperationsDelegateImpl
import de.torvero.common.favorites.delegate.StationFavoritesRemoteOperationsDelegateImpl

/**
 * The favourite operations of routes and of stations: each toggles in its Room table when logged
 * out and through its delegate's server calls when logged in.
 */
@Module
class FavoritesModule {

    /**
     * The provider has no scope annotation, so each injection gets a new delegate built from the
     * route database and remote delegates.
     */
    @Provides
    @RouteEntityFavoritesOperationsDelegate
    fun provideRouteFavoritesOperationsDelegate(
        db: RouteFavoritesDbOperationsDelegateImpl,
        remote: RouteFavoritesRemoteOperationsDelegateImpl,
        authDelegate: AuthDelegate,
    ): FavoritesOperationsDelegate<RouteEntity> = FavoritesOperationsDelegateImpl(db, remote, authDelegate)

    /**
     * Wired like the route provider, but with the station delegates. The qualifier keeps the two
     * apart, since both return FavoritesOperationsDelegate and differ only in the type argument.
     */
    @Provides
    @StationEntityFavoritesOperationsDelegate
    fun provideStationFavoritesOperationsDelegate(
        db: StationFavoritesDbOperationsDelegateImpl,
        remote: StationFavoritesRemoteOperationsDelegateImpl,
        authDelegate: AuthDelegate,
    ): FavoritesOperationsDelegate<StationEntity> = FavoritesOperationsDelegateImpl(db, remote, authDelegate)
}

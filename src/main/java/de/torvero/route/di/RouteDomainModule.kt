/*
 * Binds the use cases for reading favorite routes and for setting a favorite route to their Imp
 * classes, so injection sites ask only for the interfaces.
 */
package de.torvero.route.di

import dagger.Module
import dagger.Provides
import de.torvero.route.domain.use_case.GetFavoriteRoutes
import de.torvero.route.domain.use_case.GetFavoriteRoutesImp
import de.torvero.route.domain.use_case.SetFavoriteRoute
import de.torvero.route.domain.use_case.SetFavoriteRouteImp

@Module
class RouteDomainModule {

    @Provides
    fun providesGetFavoriteRoutes(impl: GetFavoriteRoutesImp): GetFavoriteRoutes {
        return impl
    }

    @Provides
    fun providesSetFavoriteRoute(impl: SetFavoriteRouteImp): SetFavoriteRoute {
        return impl
    }
}

/*
 * Binds the repository and the use case used to refresh routes to their implementation classes.
 * Both bindings are unscoped, so every injection gets whatever instance the implementation's own
 * constructor binding supplies.
 */
package de.torvero.route.di

import dagger.Module
import dagger.Provides
import de.torvero.route.data.repository.RefreshRouteRepository
import de.torvero.route.data.repository.RefreshRouteRepositoryImpl
import de.torvero.route.domain.use_case.RefreshRoute
import de.torvero.route.domain.use_case.RefreshRouteImpel

@Module
class RouteRefreshModule {

    @Provides
    fun providesRefreshRouteRepository(impl: RefreshRouteRepositoryImpl): RefreshRouteRepository {
        return impl
    }

    @Provides
    fun providesRefreshRoute(impl: RefreshRouteImpel): RefreshRoute {
        return impl
    }
}

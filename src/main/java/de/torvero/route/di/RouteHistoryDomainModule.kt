/*
 * Binds the use cases for clearing the route history and for reading the stored route histories to
 * their Imp classes. Both are unscoped and built again at each injection.
 */
package de.torvero.route.di

import dagger.Module
import dagger.Provides
import de.torvero.route.domain.use_case.ClearRouteHistory
import de.torvero.route.domain.use_case.ClearRouteHistoryImp
import de.torvero.route.domain.use_case.GetRouteHistories
import de.torvero.route.domain.use_case.GetRouteHistoriesImp

@Module
class RouteHistoryDomainModule {

    @Provides
    fun providesClearRouteHistory(impl: ClearRouteHistoryImp): ClearRouteHistory {
        return impl
    }

    @Provides
    fun providesGetRouteHistories(impl: GetRouteHistoriesImp): GetRouteHistories {
        return impl
    }
}

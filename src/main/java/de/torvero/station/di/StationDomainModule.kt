/*
 * Binds the station use-case interfaces to their injected implementations, so consumers depend
 * only on `SearchStation` and `GetLastKnownLocation`.
 */
package de.torvero.station.di

import dagger.Module
import dagger.Provides
import de.torvero.station.domain.use_case.GetLastKnownLocation
import de.torvero.station.domain.use_case.GetLastKnownLocationImpl
import de.torvero.station.domain.use_case.SearchStation
import de.torvero.station.domain.use_case.SearchStationImpl

@Module
class StationDomainModule {

    /**
     * Unscoped binding: each injection site may get a fresh `SearchStationImpl`.
     */
    @Provides
    fun providesSearchStation(impl: SearchStationImpl): SearchStation = impl

    @Provides
    fun providesGetLastKnownLocation(impl: GetLastKnownLocationImpl) : GetLastKnownLocation = impl
}

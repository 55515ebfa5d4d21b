/*
 * Binds the return-bike repository and four return-related use cases to their implementations, so
 * callers inject only interfaces and Dagger builds each implementation with its own dependencies.
 */
package de.syrozo.core.vehicle.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.vehicle.data.repository.ReturnBikeRepository
import de.syrozo.core.vehicle.data.repository.ReturnBikeRepositoryImpl
import de.syrozo.core.vehicle.domain.use_case.GetReturnBikeStations
import de.syrozo.core.vehicle.domain.use_case.GetReturnBikeStationsImpl
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeAtStation
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeAtStationImp
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeOnMap
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeOnMapImp
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeWithId
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeWithIdImp

@Module
class ReturnBikeDomainModule {
    /**
     * Without a scope, each injection of ReturnBikeRepository gets a new ReturnBikeRepositoryImpl
     * unless that class is scoped, unlike the singleton repositories in DataModule.
     */
    @Provides
    fun providesReturnBikeRepository(impl: ReturnBikeRepositoryImpl): ReturnBikeRepository = impl

    @Provides
    fun providesGetReturnBikeStations(impl: GetReturnBikeStationsImpl): GetReturnBikeStations = impl

    @Provides
    fun providesReturnBikeAtStation(impl: ReturnBikeAtStationImp): ReturnBikeAtStation = impl

    @Provides
    fun providesReturnBikeOnMap(impl: ReturnBikeOnMapImp): ReturnBikeOnMap = impl

    @Provides
    fun providesReturnBikeWithId(impl: ReturnBikeWithIdImp): ReturnBikeWithId = impl
}

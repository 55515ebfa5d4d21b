/*
 * Binds the three vehicle-data repository interfaces to their implementations, each as a
 * singleton, so all consumers share one repository instance per component.
 */
package de.syrozo.core.vehicle.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.vehicle.data.repository.RentalRepository
import de.syrozo.core.vehicle.data.repository.RentalRepositoryImpl
import de.syrozo.core.vehicle.data.repository.ReservationRepository
import de.syrozo.core.vehicle.data.repository.ReservationRepositoryImpl
import de.syrozo.core.vehicle.data.repository.VehicleRepository
import de.syrozo.core.vehicle.data.repository.VehicleRepositoryImpl
import javax.inject.Singleton

@Module
class DataModule {

    @Provides
    @Singleton
    fun providesVehicleRepository(impl: VehicleRepositoryImpl): VehicleRepository {
        return impl
    }

    @Provides
    @Singleton
    fun providesRentalRepository(impl: RentalRepositoryImpl): RentalRepository {
        return impl
    }

    @Provides
    @Singleton
    fun providesReservationRepository(impl: ReservationRepositoryImpl): ReservationRepository {
        return impl
    }

}

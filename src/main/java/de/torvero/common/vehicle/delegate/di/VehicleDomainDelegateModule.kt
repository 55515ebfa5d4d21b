/*
 * Makes VehicleDomainDelegate injectable as an Optional, which stays empty whenever no module
 * binds an implementation.
 */
package de.torvero.common.vehicle.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.torvero.common.vehicle.delegate.VehicleDomainDelegate

@Module
interface VehicleDomainDelegateModule {
    @BindsOptionalOf
    fun provideDomainDelegate(): VehicleDomainDelegate
}

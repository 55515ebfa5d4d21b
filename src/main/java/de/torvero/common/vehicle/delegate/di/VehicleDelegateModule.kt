/*
 * Lets VehicleDelegate be injected as an Optional, which stays empty unless some module binds it.
 */
package de.torvero.common.vehicle.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.torvero.common.vehicle.delegate.VehicleDelegate

@Module
interface VehicleDelegateModule {
    @BindsOptionalOf
    fun provideDelegate(): VehicleDelegate
}

/*
 * Lets Dagger inject Optional<DepartureDelegate>, which is empty when no module binds one.
 */
package de.torvero.departure.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.torvero.departure.delegate.DepartureDelegate

@Module
interface DepartureDelegateModule {
    @BindsOptionalOf
    fun provideDelegate(): DepartureDelegate
}

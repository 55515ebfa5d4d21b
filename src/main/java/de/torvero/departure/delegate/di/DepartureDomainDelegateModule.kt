/*
 * Lets Dagger inject Optional<DepartureDomainDelegate>, which is empty unless another module binds
 * one.
 */
package de.torvero.departure.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.torvero.departure.delegate.DepartureDomainDelegate

@Module
interface DepartureDomainDelegateModule {
    @BindsOptionalOf
    fun provideDelegate(): DepartureDomainDelegate
}

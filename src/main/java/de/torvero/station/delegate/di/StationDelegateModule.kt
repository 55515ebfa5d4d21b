/*
 * Declares StationDelegate optional, so Optional<StationDelegate> can be injected and stays empty
 * when nothing binds it.
 */
package de.torvero.station.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.torvero.common.station.delegate.StationDelegate

@Module
interface StationDelegateModule {
  @BindsOptionalOf
  fun provideDelegate(): StationDelegate
}

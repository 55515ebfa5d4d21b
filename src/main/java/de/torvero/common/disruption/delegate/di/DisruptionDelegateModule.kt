/*
 * Declares DisruptionDelegate as optional, so Optional<DisruptionDelegate> can be injected even
 * when nothing binds it.
 */
package de.torvero.common.disruption.delegate.di

import dagger.BindsOptionalOf
import dagger.Module

import de.torvero.common.disruption.delegate.DisruptionDelegate

@Module
interface DisruptionDelegateModule {
    @BindsOptionalOf fun provideDelegate(): DisruptionDelegate
}

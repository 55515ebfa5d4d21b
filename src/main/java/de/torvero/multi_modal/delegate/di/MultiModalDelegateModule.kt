/*
 * Declares MultiModalDelegate as an optional Dagger binding, so Optional<MultiModalDelegate> can
 * be injected even when nothing binds it.
 */
package de.torvero.multi_modal.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.torvero.multi_modal.delegate.MultiModalDelegate

@Module
interface MultiModalDelegateModule {
    @BindsOptionalOf
    fun provideDelegate(): MultiModalDelegate
}

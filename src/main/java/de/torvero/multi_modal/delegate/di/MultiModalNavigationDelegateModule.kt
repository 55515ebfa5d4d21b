/*
 * Declares MultiModalNavigationDelegate as an optional Dagger binding, so consumers can inject
 * Optional<MultiModalNavigationDelegate>, which is empty when no module supplies one.
 */
package de.torvero.multi_modal.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate

@Module
interface MultiModalNavigationDelegateModule {
    @BindsOptionalOf
    fun provideDelegate(): MultiModalNavigationDelegate
}

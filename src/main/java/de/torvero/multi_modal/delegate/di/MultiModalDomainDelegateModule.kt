/*
 * Declares MultiModalDomainDelegate as an optional Dagger binding, so consumers can inject
 * Optional<MultiModalDomainDelegate>, which is empty when no module supplies one.
 */
package de.torvero.multi_modal.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.torvero.multi_modal.delegate.MultiModalDomainDelegate

@Module
interface MultiModalDomainDelegateModule {
    @BindsOptionalOf
    fun provideDelegate(): MultiModalDomainDelegate
}

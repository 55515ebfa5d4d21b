/*
 * Dagger module that binds the DispatcherProvider interface to DispatcherProviderImpl, keeping one
 * shared instance within a singleton-scoped component.
 */
package de.torvero.common.di

import dagger.Module
import dagger.Provides

import de.torvero.common.util.DispatcherProvider
import de.torvero.common.util.DispatcherProviderImpl

import javax.inject.Singleton

@Module
class SingletonModule {
    @Singleton
    @Provides
    fun provideDispatcherProvider(
        impl: DispatcherProviderImpl
    ): DispatcherProvider = impl
}

/*
 * Binds the Mapbox core delegate as the MapCoreDelegate, shared as one instance through the
 * singleton scope.
 */
package de.torvero.mapbox.di

import dagger.Provides

import de.torvero.map.core.delegate.MapCoreDelegate
import de.torvero.mapbox.delegate.MbMapCoreDelegate

import javax.inject.Singleton

@dagger.Module
class Module {

    @Provides
    @Singleton
    fun provideMapCoreDelegate(impl: MbMapCoreDelegate) : MapCoreDelegate {
        return impl
    }
}

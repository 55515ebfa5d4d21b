/*
 * Binds MbMapViewDelegate as the MapViewDelegate; unlike the core binding, it adds no singleton
 * scope.
 */
package de.torvero.mapbox.di

import dagger.Provides

import de.torvero.map.core.delegate.MapViewDelegate
import de.torvero.mapbox.delegate.MbMapViewDelegate

@dagger.Module
class ViewModule {

    @Provides
    fun provideIMapView(impl: MbMapViewDelegate) : MapViewDelegate {
        return impl
    }
}

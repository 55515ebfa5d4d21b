/*
 * Binds the repository and place-name interfaces to their implementations, so callers that inject
 * the interfaces receive the concrete classes without naming them.
 */
package de.torvero.geocoding.maptiler.di

import dagger.Provides
import de.torvero.geocoding.core.GetPlaceName
import de.torvero.geocoding.maptiler.data.repository.GeocoderRepository
import de.torvero.geocoding.maptiler.data.repository.GeocoderRepositoryImpl
import de.torvero.geocoding.maptiler.domain.use_case.GetPlaceNameImpl

@dagger.Module
class Module {

    @Provides
    fun providesRepository(impl: GeocoderRepositoryImpl): GeocoderRepository = impl

    @Provides
    fun providesGetPlaceName(impl: GetPlaceNameImpl): GetPlaceName = impl

}

/*
 * Binds the map icon repository and the GetMapIcon use case to their implementations; neither
 * binding is scoped here, so each injection may get a new instance.
 */
package de.torvero.common.map_icon.di

import dagger.Module
import dagger.Provides
import de.torvero.common.map_icon.data.repository.MapIconRepository
import de.torvero.common.map_icon.data.repository.MapIconRepositoryImpl
import de.torvero.common.map_icon.domain.use_case.GetMapIcon
import de.torvero.common.map_icon.domain.use_case.GetMapIconImpl

@Module
class DomainModule {

    @Provides
    fun providesMapIconRepository(impl: MapIconRepositoryImpl): MapIconRepository = impl

    @Provides
    fun providesGetMapIcon(impl: GetMapIconImpl): GetMapIcon = impl
}

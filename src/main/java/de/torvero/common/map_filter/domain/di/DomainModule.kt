/*
 * Binds each domain use-case interface to its implementation for Dagger. Consumers inject the
 * interface, and Dagger builds the class through its @Inject constructor. The providers carry no
 * scope, so each injection may receive a new instance.
 */
package de.torvero.common.map_filter.domain.di

import dagger.Module
import dagger.Provides
import de.torvero.common.map_filter.domain.use_case.GetMapFilters
import de.torvero.common.map_filter.domain.use_case.GetMapFiltersImpl
import de.torvero.common.map_filter.domain.use_case.GetMapFiltersSelection
import de.torvero.common.map_filter.domain.use_case.GetMapFiltersSelectionImpl
import de.torvero.common.map_filter.domain.use_case.IsMapFilterSettingDefault
import de.torvero.common.map_filter.domain.use_case.IsMapFilterSettingDefaultImpl
import de.torvero.common.map_filter.domain.use_case.SaveUncheckedMapFilters
import de.torvero.common.map_filter.domain.use_case.SaveUncheckedMapFiltersImp

@Module
class DomainModule {

    @Provides
    fun providesGetMapFilters(impl: GetMapFiltersImpl): GetMapFilters = impl
    @Provides
    fun provideGetMapFilterSelection(impl: GetMapFiltersSelectionImpl): GetMapFiltersSelection = impl

    @Provides
    fun provideSaveUncheckedMapFilters(impl: SaveUncheckedMapFiltersImp): SaveUncheckedMapFilters = impl
    @Provides
    fun provideIsMapFilterSettingDefault(impl: IsMapFilterSettingDefaultImpl): IsMapFilterSettingDefault = impl
}

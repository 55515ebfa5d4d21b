/*
 * Supplies the disruption use cases, the local line-info repository and the line-info settings
 * store to ViewModels by binding each interface to its implementation. The bindings live in
 * ViewModelComponent without a scope annotation, so a new implementation object is built for every
 * injection request. Any settings state stays shared because the underlying DataStore is an
 * application singleton.
 */
package de.syrozo.core.disruption.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

import de.syrozo.core.disruption.domain.datastore.LineInfoSettingsDataStore
import de.syrozo.core.disruption.domain.datastore.LineInfoSettingsDataStoreImpl
import de.syrozo.core.disruption.domain.repository.LocalLineInfoRepository
import de.syrozo.core.disruption.domain.repository.LocalLineInfoRepositoryImpl
import de.syrozo.core.disruption.usecases.GetDisruptionQuery
import de.syrozo.core.disruption.usecases.GetLineInfoSwitchState
import de.syrozo.core.disruption.usecases.GetLineInfoSwitchStateImpl
import de.syrozo.core.disruption.usecases.GetQueryDisruptionsImpl
import de.syrozo.core.disruption.usecases.SaveLineInfoSwitchState
import de.syrozo.core.disruption.usecases.SaveLineInfoSwitchStateImpl

@Module
@InstallIn(ViewModelComponent::class)
class DisruptionViewModelModule {

    @Provides
    fun provideQueryDisruptionUseCase(impl: GetQueryDisruptionsImpl): GetDisruptionQuery = impl

    @Provides
    fun provideSaveLineInfoSwitchStateUseCase(impl: SaveLineInfoSwitchStateImpl): SaveLineInfoSwitchState =
        impl

    @Provides
    fun provideGetLineInfoSwitchStateUseCase(impl: GetLineInfoSwitchStateImpl): GetLineInfoSwitchState =
        impl

    /**
     * Unscoped here, so two ViewModels get separate repository objects rather than one shared
     * instance.
     */
    @Provides
    fun provideLocalLineInfoRepository(impl: LocalLineInfoRepositoryImpl): LocalLineInfoRepository =
        impl

    @Provides
    fun provideLineInfoSettingsDataStore(impl: LineInfoSettingsDataStoreImpl): LineInfoSettingsDataStore =
        impl
}

/*
 * Binds the disruption repository interfaces to their implementations, one shared instance each
 * for the whole app. It also provides the preferences DataStore behind the line-info settings.
 * Because the module is installed in SingletonComponent with @Singleton providers, each provider
 * runs at most once per application process. Every consumer therefore shares the same repository
 * objects and the same DataStore.
 */
package de.syrozo.core.disruption.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.torvero.common.di.LineInfoDataStore
import de.syrozo.core.disruption.domain.repository.DisruptionRepository
import de.syrozo.core.disruption.domain.repository.DisruptionRepositoryImpl
import de.syrozo.core.disruption.domain.repository.ElevatorInfoAboRepository
import de.syrozo.core.disruption.domain.repository.ElevatorInfoAboRepositoryImpl
import de.syrozo.core.disruption.domain.repository.LineFavoriteRepository
import de.syrozo.core.disruption.domain.repository.LineFavoriteRepositoryImpl
import de.syrozo.core.disruption.domain.repository.LineInfoAboRepository
import de.syrozo.core.disruption.domain.repository.LineInfoAboRepositoryImpl

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DisruptionSingletonModule {

    @Provides
    @Singleton
    fun providesDisruptionRepository(impl: DisruptionRepositoryImpl): DisruptionRepository = impl

    @Provides
    @Singleton
    fun providesLineInfoAboRepository(impl: LineInfoAboRepositoryImpl): LineInfoAboRepository =
        impl

    @Provides
    @Singleton
    fun providesElevatorRepository(impl: ElevatorInfoAboRepositoryImpl): ElevatorInfoAboRepository =
        impl

    @Provides
    @Singleton
    fun provideLineFavouriteRepository(impl: LineFavoriteRepositoryImpl): LineFavoriteRepository =
        impl

    @Provides
    @Singleton
    @LineInfoDataStore
    fun provideLineInfoDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        context.lineInfoDataStore

    /**
     * The preferencesDataStore delegate creates the store on first access, backed by the
     * preferences file named line_info_settings.
     */
    private val Context.lineInfoDataStore: DataStore<Preferences> by preferencesDataStore(name = "line_info_settings")
}

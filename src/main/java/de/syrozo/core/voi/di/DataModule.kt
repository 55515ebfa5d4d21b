/*
 * Dagger module that binds the repository interface to its preference-backed implementation as a
 * singleton, so consumers within the component share one instance.
 */
package de.syrozo.core.voi.di

import dagger.Module
import dagger.Provides

import de.syrozo.core.voi.data.VoiRepository
import de.syrozo.core.voi.data.VoiRepositoryImp

import javax.inject.Singleton

@Module
class DataModule {

    @Provides
    @Singleton
    fun providesVoiRepository(impl: VoiRepositoryImp): VoiRepository = impl

}

/*
 * Binds the ModalRepository interface to ModalRepositoryImp, keeping one shared instance per
 * Singleton-scoped component.
 */
package de.syrozo.core.validation.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.validation.data.repository.ModalRepository
import de.syrozo.core.validation.data.repository.ModalRepositoryImp
import javax.inject.Singleton

@Module
class DataModule {
    @Singleton
    @Provides
    fun providesModalRepository(impl: ModalRepositoryImp): ModalRepository = impl
}

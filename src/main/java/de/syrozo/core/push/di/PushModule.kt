/*
 * Binds the push repository interfaces to their injected implementations, each scoped as a
 * singleton so every consumer in the component shares one instance.
 */
package de.syrozo.core.push.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.push.domain.repository.PushDataRepository
import de.syrozo.core.push.domain.repository.PushDataRepositoryImpl
import de.syrozo.core.push.domain.repository.PushRepository
import de.syrozo.core.push.domain.repository.PushRepositoryImpl
import javax.inject.Singleton

@Module
class PushModule {

    @Provides
    @Singleton
    fun providesPushRepository(repository: PushRepositoryImpl): PushRepository = repository

    /**
     * The single scope matters here: each PushDataRepositoryImpl owns its own flow, so separate
     * instances would never see each other's emissions.
     */
    @Provides
    @Singleton
    fun providesPushDataRepository(repository: PushDataRepositoryImpl): PushDataRepository = repository
}

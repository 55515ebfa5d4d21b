/*
 * Binds the shared auth library's remote provider, token repository and auth repository interfaces
 * to their implementations. Each binding is @Singleton, so all consumers in the component share
 * one instance of each.
 */
package de.syrozo.core.auth.di

import dagger.Provides
import dagger.Module
import de.torvero.common.auth.provider.AuthRemoteProvider
import de.torvero.common.auth.provider.AuthRemoteProviderImpl
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.AuthRepositoryImpl
import de.torvero.common.repository.TokenRepository
import de.torvero.common.repository.TokenRepositoryImpl
import javax.inject.Singleton

@Module
class AuthModule {

    @Provides
    @Singleton
    fun providesAuthRemoteProvider(
        impl: AuthRemoteProviderImpl
    ): AuthRemoteProvider = impl

    /**
     * Every consumer of TokenRepository gets this same single instance.
     */
    @Provides
    @Singleton
    fun providesTokenRepository(
        impl: TokenRepositoryImpl
    ): TokenRepository = impl

    @Provides
    @Singleton
    fun providesAuthRepository(
        impl: AuthRepositoryImpl
    ): AuthRepository = impl
}

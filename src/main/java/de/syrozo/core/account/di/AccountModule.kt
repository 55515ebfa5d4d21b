/*
 * Binds account repository interfaces and a data-update use case to their implementations for
 * Dagger. Each @Provides method takes the implementation as a parameter, so Dagger builds it
 * through its own injectable constructor and hands it out under the interface type. @Singleton
 * makes the component reuse one instance per binding, so all consumers share it.
 */
package de.syrozo.core.account.di

import dagger.Provides
import dagger.Module
import de.syrozo.core.account.data.repository.PTNovaRepository
import de.syrozo.core.account.data.repository.PTNovaRepositoryImpl
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.account.data.repository.UserRepositoryImpl
import de.syrozo.core.account.data.repository.UserUpdateRepository
import de.syrozo.core.account.data.repository.UserUpdateRepositoryImpl
import de.syrozo.core.account.data.repository.UserValidationRepository
import de.syrozo.core.account.data.repository.UserValidationRepositoryImpl
import de.syrozo.core.account.data.usecase.UserDataUpdated
import de.syrozo.core.account.data.usecase.UserDataUpdatedImpl
import javax.inject.Singleton

@Module
class AccountModule {

    @Provides
    @Singleton
    fun providesUserRepository(
        impl: UserRepositoryImpl
    ): UserRepository = impl

    @Provides
    @Singleton
    fun providesUserUpdateRepository(
        impl: UserUpdateRepositoryImpl
    ): UserUpdateRepository = impl

    @Provides
    @Singleton
    fun providesUserDataUpdated(
        impl: UserDataUpdatedImpl
    ): UserDataUpdated = impl

    @Provides
    @Singleton
    fun providesPTNovaRepository(
        impl: PTNovaRepositoryImpl
    ): PTNovaRepository = impl

    @Provides
    @Singleton
    fun providesUserValidationRepository(
        impl: UserValidationRepositoryImpl
    ): UserValidationRepository = impl
}

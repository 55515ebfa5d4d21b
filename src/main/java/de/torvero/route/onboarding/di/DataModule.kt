/*
 * Binds the onboarding repository interface to its implementation as a singleton, so every
 * injection of the interface shares one instance and therefore one onboarding flow.
 */
package de.torvero.route.onboarding.di

import dagger.Module
import dagger.Provides

import de.torvero.route.onboarding.data.repository.IntermodalOnboardingRepository
import de.torvero.route.onboarding.data.repository.IntermodalOnboardingRepositoryImpl

import javax.inject.Singleton

@Module
class DataModule {
    @Provides
    @Singleton
    fun providesOnBoardingRepository(
        impl: IntermodalOnboardingRepositoryImpl
    ): IntermodalOnboardingRepository = impl
}

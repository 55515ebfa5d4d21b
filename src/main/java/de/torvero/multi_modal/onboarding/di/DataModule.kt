/*
 * Binds the Once-backed implementation to the OnboardingRepository interface for injection.
 */
package de.torvero.multi_modal.onboarding.di

import dagger.Module
import dagger.Provides
import de.torvero.multi_modal.onboarding.data.repository.OnboardingRepository
import de.torvero.multi_modal.onboarding.data.repository.OnboardingRepositoryImpl
import javax.inject.Singleton

@Module
class DataModule {

    /**
     * Singleton, so the emitter in CheckOnboarding and the collector in ShouldShowOnboarding share
     * one onBoardingChannel; separate instances would never see each other's emissions.
     */
    @Singleton
    @Provides
    fun providesOnBoardingRepository(
        impl: OnboardingRepositoryImpl
    ): OnboardingRepository = impl

}

/*
 * Binds the two onboarding use-case interfaces to their implementations. Both are unscoped, so
 * each injection gets a new instance. Shared state lives only in the singleton repository, so
 * these instances need no scope of their own.
 */
package de.torvero.multi_modal.onboarding.di

import dagger.Module
import dagger.Provides
import de.torvero.multi_modal.onboarding.domain.use_case.CheckOnboarding
import de.torvero.multi_modal.onboarding.domain.use_case.CheckOnboardingImp
import de.torvero.multi_modal.onboarding.domain.use_case.ShouldShowOnboarding
import de.torvero.multi_modal.onboarding.domain.use_case.ShouldShowOnboardingImp

@Module
class DomainModule {

    @Provides
    fun provideCheckOnboarding(
        impl: CheckOnboardingImp
    ): CheckOnboarding = impl

    @Provides
    fun provideShowOnboarding(
        impl: ShouldShowOnboardingImp
    ): ShouldShowOnboarding = impl
}

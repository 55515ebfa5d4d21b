/*
 * Binds each bike rental use case interface to its implementation for Dagger. Each provider only
 * returns the injected instance, so swapping an implementation means changing just the parameter
 * type here. Unlike the repository binding in DataModule, none of these bindings is scoped, so
 * whether instances are reused depends on the implementation classes. All five implementations
 * wrap the singleton BikeRentalRepository, and the current-rental use case also draws on vehicle
 * use cases.
 */
package de.syrozo.core.nextbike.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.nextbike.domain.use_case.GetCurrentBikeRentalUseCase
import de.syrozo.core.nextbike.domain.use_case.GetCurrentBikeRentalUseCaseImp
import de.syrozo.core.nextbike.domain.use_case.GetSkipBikeReserve
import de.syrozo.core.nextbike.domain.use_case.GetSkipBikeReserveImp
import de.syrozo.core.nextbike.domain.use_case.GetSkipCargoOnboarding
import de.syrozo.core.nextbike.domain.use_case.GetSkipCargoOnboardingImp
import de.syrozo.core.nextbike.domain.use_case.PauseRental
import de.syrozo.core.nextbike.domain.use_case.PauseRentalImp
import de.syrozo.core.nextbike.domain.use_case.ResumeRental
import de.syrozo.core.nextbike.domain.use_case.ResumeRentalImp

@Module
class DomainModule {

    @Provides
    fun provideGetCurrentBikeRentalUseCase(imp: GetCurrentBikeRentalUseCaseImp): GetCurrentBikeRentalUseCase {
        return imp
    }

    @Provides
    fun provideGetSkipBikeReserve(imp: GetSkipBikeReserveImp): GetSkipBikeReserve {
        return imp
    }

    @Provides
    fun provideGetSkipCargoOnboarding(imp: GetSkipCargoOnboardingImp): GetSkipCargoOnboarding {
        return imp
    }

    @Provides
    fun provideResumeRental(imp: ResumeRentalImp): ResumeRental {
        return imp
    }

    @Provides
    fun providePauseRental(imp: PauseRentalImp): PauseRental {
        return imp
    }
}

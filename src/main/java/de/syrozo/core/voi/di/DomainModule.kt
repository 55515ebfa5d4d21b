/*
 * Dagger module that binds each use-case interface to its implementation by returning the injected
 * instance unchanged. None of these bindings is scoped, so a fresh use-case object may be built
 * for each injection, while the repository they depend on comes from the singleton binding
 * elsewhere. Callers depend only on the interfaces.
 */
package de.syrozo.core.voi.di

import dagger.Module
import dagger.Provides

import de.syrozo.core.voi.domain.use_case.GetCurrentVoiRentalUseCase
import de.syrozo.core.voi.domain.use_case.GetCurrentVoiRentalUseCaseImp
import de.syrozo.core.voi.domain.use_case.GetShouldSkipVoiRentalFinishedDialog
import de.syrozo.core.voi.domain.use_case.GetShouldSkipVoiRentalFinishedDialogImp
import de.syrozo.core.voi.domain.use_case.SetShouldSkipVoiRentalFinishedDialog
import de.syrozo.core.voi.domain.use_case.SetShouldSkipVoiRentalFinishedDialogImp

@Module
class DomainModule {

    @Provides
    fun provideShouldSkipVoiRentalFinishedDialog(impl: GetShouldSkipVoiRentalFinishedDialogImp): GetShouldSkipVoiRentalFinishedDialog =
        impl

    @Provides
    fun provideSetShouldSkipVoiRentalFinishedDialog(impl: SetShouldSkipVoiRentalFinishedDialogImp): SetShouldSkipVoiRentalFinishedDialog =
        impl

    @Provides
    fun provideGetCurrentVoiRentalUseCase(imp: GetCurrentVoiRentalUseCaseImp): GetCurrentVoiRentalUseCase =
        imp
}

/*
 * Maps each validation use-case interface to its implementation class, so Dagger can inject the
 * interface wherever it is requested. Each provider only returns the implementation Dagger has
 * already built, so every implementation class must itself be constructible by Dagger. These
 * bindings add no scope of their own. Whether an instance is shared therefore depends on the
 * implementation class, unlike the singleton repository binding in the data module.
 */
package de.syrozo.core.validation.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.validation.domain.use_case.GetLoginState
import de.syrozo.core.validation.domain.use_case.GetLoginStateImp
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.validation.domain.use_case.IsLoggedInImp
import de.syrozo.core.validation.domain.use_case.IsMissingPaymentValidation
import de.syrozo.core.validation.domain.use_case.IsMissingPaymentValidationImp
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidationImp
import de.syrozo.core.validation.domain.use_case.MissingDataValidation
import de.syrozo.core.validation.domain.use_case.MissingDataValidationImp
import de.syrozo.core.validation.domain.use_case.ShowAddPayment
import de.syrozo.core.validation.domain.use_case.ShowAddPaymentImp
import de.syrozo.core.validation.domain.use_case.Validate
import de.syrozo.core.validation.domain.use_case.ValidateImp
import de.syrozo.core.validation.domain.use_case.VerifyGermanyTicketPurchase
import de.syrozo.core.validation.domain.use_case.VerifyGermanyTicketPurchaseImpl

@Module
class DomainModule {

    @Provides
    fun provideLoginState(impl: GetLoginStateImp): GetLoginState = impl

    @Provides
    fun provideShowAddPayment(impl: ShowAddPaymentImp): ShowAddPayment = impl

    /**
     * Requesting Validate and requesting ValidateImp both resolve to Dagger's construction of
     * ValidateImp.
     */
    @Provides
    fun provideValidate(impl: ValidateImp): Validate = impl

    @Provides
    fun provideIsLoggedIn(impl: IsLoggedInImp): IsLoggedIn = impl

    @Provides
    fun provideMissingDataValidation(impl: MissingDataValidationImp): MissingDataValidation = impl

    @Provides
    fun provideIsUnderAgeValidation(impl: IsUnderAgeValidationImp): IsUnderAgeValidation = impl

    @Provides
    fun provideIsMissingPaymentValidation(impl: IsMissingPaymentValidationImp): IsMissingPaymentValidation = impl

    /**
     * The parameter type uses the Impl suffix rather than Imp, and it must match the class name
     * exactly.
     */
    @Provides
    fun provideVerifyGermanyTicketPurchase(impl: VerifyGermanyTicketPurchaseImpl): VerifyGermanyTicketPurchase = impl
}

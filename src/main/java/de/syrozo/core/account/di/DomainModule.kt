/*
 * Binds account-related domain use-case interfaces to their implementations for Dagger. These
 * bindings are unscoped, so each injection resolves the implementation again instead of sharing
 * one instance.
 */
package de.syrozo.core.account.di

import dagger.Provides
import dagger.Module
import de.syrozo.core.account.domain.use_case.GetAgreements
import de.syrozo.core.account.domain.use_case.GetAgreementsImp
import de.syrozo.core.account.domain.use_case.SetAgreements
import de.syrozo.core.account.domain.use_case.SetAgreementsImp
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetUserInformation
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetUserInformationImp

@Module
class DomainModule {

    /**
     * GetUserInformation comes from the ticketing package but is bound here with the account use
     * cases.
     */
    @Provides
    fun provideGetUserInformation(
        impl: GetUserInformationImp
    ): GetUserInformation = impl

    @Provides
    fun provideGetAgreements(
        impl: GetAgreementsImp
    ): GetAgreements = impl

    @Provides
    fun provideSetAgreement(
        impl: SetAgreementsImp
    ): SetAgreements = impl
}

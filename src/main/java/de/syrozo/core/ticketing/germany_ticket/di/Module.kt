/*
 * Dagger module mapping each germany-ticket use-case interface to its implementation class, so
 * consumers inject the interface while Dagger builds the implementation from its own dependencies.
 * Every binding here is unscoped, so Dagger calls the provider each time the interface is
 * requested. Whether instances are reused then depends only on how the implementation type itself
 * is bound. Each provider just returns its parameter, and the graph fails to compile if Dagger
 * cannot construct any of these implementation parameters.
 */
package de.syrozo.core.ticketing.germany_ticket.di

import dagger.Provides

import de.syrozo.core.ticketing.germany_ticket.domain.use_case.BuyTicket
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.BuyTicketImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.CalculateGermanyTicketPrice
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.CalculateGermanyTicketPriceImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DeleteLegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DeleteLegalGuardianImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DownloadTicket
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DownloadTicketImp
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetAuthUserId
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetAuthUserIdImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCountries
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCountriesImp
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCustomerId
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCustomerIdImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketAvailableMonths
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketAvailableMonthsImp
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketProduct
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketProductImp
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketUserImage
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketUserImageImp
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetLegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetLegalGuardianImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetPaymentInformation
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetPaymentInformationImp
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetTicketPrice
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetTicketPriceImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetUserId
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetUserIdImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.HasLegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.HasLegalGuardianImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SaveGermanyTicketUserImage
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SaveGermanyTicketUserImageImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SaveLegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SaveLegalGuardianImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SavePaymentInformation
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SavePaymentInformationImp
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateBirthdate
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateBirthdateImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateEmail
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateEmailImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateIban
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateIbanImpl

/**
 * The class has no state and no constructor parameters, so Dagger can create the module instance
 * itself without it being passed to the component builder.
 */
@dagger.Module
class Module {

    /**
     * Each provider below follows the same pattern: Dagger resolves the implementation parameter,
     * and the function returns it typed as the interface, with no wrapping or configuration.
     */
    @Provides
    fun provideValidateBirthdate(impl: ValidateBirthdateImpl): ValidateBirthdate = impl

    /**
     * Binding the same interface type twice, here or in another module installed in the same
     * component, is a duplicate-binding error, so each interface appears only once.
     */
    @Provides
    fun provideCalculateGermanyTicketPrice(impl: CalculateGermanyTicketPriceImpl): CalculateGermanyTicketPrice = impl

    @Provides
    fun provideGetTicketPrice(impl: GetTicketPriceImpl): GetTicketPrice = impl

    @Provides
    fun provideBuyTicket(impl: BuyTicketImpl): BuyTicket = impl

    /**
     * Dagger keys the binding on the return type ValidateIban, not on the method name
     * provideIbanValidator.
     */
    @Provides
    fun provideIbanValidator(impl: ValidateIbanImpl): ValidateIban = impl


    /**
     * This provider supplies GetPaymentInformation and the next one supplies
     * SavePaymentInformation, whatever the method names say; renaming them changes no injection.
     */
    @Provides
    fun provideGetIban(impl: GetPaymentInformationImp): GetPaymentInformation = impl

    @Provides
    fun provideSaveIban(impl: SavePaymentInformationImp): SavePaymentInformation = impl

    @Provides
    fun provideGetLegalGuardian(impl: GetLegalGuardianImpl): GetLegalGuardian = impl

    @Provides
    fun provideSaveLegalGuardian(impl: SaveLegalGuardianImpl): SaveLegalGuardian = impl

    @Provides
    fun provideSaveGermanyTicketUserImage(impl: SaveGermanyTicketUserImageImpl): SaveGermanyTicketUserImage =
        impl

    @Provides
    fun provideGetGermanyTicketUserImage(impl: GetGermanyTicketUserImageImp): GetGermanyTicketUserImage =
        impl

    @Provides
    fun provideValidateEmail(impl: ValidateEmailImpl): ValidateEmail = impl

    @Provides
    fun provideDownloadTicket(impl: DownloadTicketImp): DownloadTicket = impl

    /**
     * Because this binding is unscoped, a consumer that obtains GetGermanyTicketAvailableMonths
     * repeatedly, for example through a Provider, can receive separate instances unless the
     * implementation class has its own scope.
     */
    @Provides
    fun provideGetGermanyTicketAvailableMonths(impl: GetGermanyTicketAvailableMonthsImp): GetGermanyTicketAvailableMonths = impl

    @Provides
    fun provideGetGermanyTicketProduct(impl: GetGermanyTicketProductImp): GetGermanyTicketProduct = impl

    @Provides
    fun provideHasLegalGuardian(impl: HasLegalGuardianImpl): HasLegalGuardian = impl

    /**
     * GetUserId, GetCustomerId and GetAuthUserId are three separate interface types bound
     * independently, so a consumer must request the exact one it needs.
     */
    @Provides
    fun provideGetUserId(impl: GetUserIdImpl): GetUserId = impl

    @Provides
    fun provideGetCustomerId(impl: GetCustomerIdImpl): GetCustomerId = impl

    @Provides
    fun provideGetAuthUserId(impl: GetAuthUserIdImpl): GetAuthUserId = impl

    @Provides
    fun deleteLegalGuardian(impl: DeleteLegalGuardianImpl): DeleteLegalGuardian = impl

    /**
     * Adding a new use case means adding its interface and implementation imports and one more
     * provider of the same shape in this module.
     */
    @Provides
    fun provideGetCountries(impl: GetCountriesImp): GetCountries = impl
}

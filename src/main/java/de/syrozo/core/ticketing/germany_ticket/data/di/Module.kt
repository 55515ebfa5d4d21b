/*
 * Dagger module that binds each validator and the repository interface to its injected
 * implementation. It also supplies the SharedPreferences that the repository implementation takes
 * in its constructor. No provider carries a scope annotation, so sharing of instances depends only
 * on how the implementation types themselves are declared.
 */
package de.syrozo.core.ticketing.germany_ticket.data.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.prefs.createEncryptedSharedPreferences
import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository
import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepositoryImpl
import de.syrozo.core.ticketing.germany_ticket.data.validator.BirthdateValidator
import de.syrozo.core.ticketing.germany_ticket.data.validator.BirthdateValidatorImpl
import de.syrozo.core.ticketing.germany_ticket.data.validator.EmailValidator
import de.syrozo.core.ticketing.germany_ticket.data.validator.EmailValidatorImpl
import de.syrozo.core.ticketing.germany_ticket.data.validator.IbanValidator
import de.syrozo.core.ticketing.germany_ticket.data.validator.IbanValidatorImpl

@dagger.Module
internal class Module {
    @Provides
    fun provideBirthdateValidator(
        impl: BirthdateValidatorImpl
    ): BirthdateValidator = impl

    @Provides
    fun provideIbanValidator(
        impl: IbanValidatorImpl
    ): IbanValidator = impl

    /**
     * Preferences are created from the application context under the name "germany_ticket", so
     * they are kept apart from other preference files.
     */
    @Provides
    fun provideSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences = context.createEncryptedSharedPreferences("germany_ticket")

    @Provides
    fun provideEmailValidator(
        impl: EmailValidatorImpl
    ): EmailValidator = impl

    @Provides
    fun provideTicketInformationRepository(
        impl: TicketInformationRepositoryImpl
    ): TicketInformationRepository = impl
}

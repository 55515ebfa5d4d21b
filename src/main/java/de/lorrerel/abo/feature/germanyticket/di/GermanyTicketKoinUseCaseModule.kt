/*
 * Registers the Deutschlandticket use cases with Koin as factories, so every injection gets a new
 * instance. Koin resolves each one's single constructor argument from the other loaded modules.
 */
package de.lorrerel.abo.feature.germanyticket.di

import de.lorrerel.abo.feature.germanyticket.domain.usecase.GetCustomerData
import de.lorrerel.abo.feature.germanyticket.domain.usecase.GetTerminationDates
import de.lorrerel.abo.feature.germanyticket.domain.usecase.PurchaseGermanyTicketVerification
import de.lorrerel.abo.feature.germanyticket.domain.usecase.SearchGermanyTicket
import de.lorrerel.abo.feature.germanyticket.domain.usecase.TerminateGermanyTicket
import org.koin.dsl.module

/**
 * If no loaded module supplies an entry's argument, that entry fails when it is first requested.
 */
fun germanyTicketKoinUseCaseModule() = module {

    factory { SearchGermanyTicket(get()) }

    factory { GetCustomerData(get()) }

    factory { GetTerminationDates(get()) }

    factory { TerminateGermanyTicket(get()) }

    factory { PurchaseGermanyTicketVerification(get()) }
}

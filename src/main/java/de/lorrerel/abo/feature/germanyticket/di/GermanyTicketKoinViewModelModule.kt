/*
 * Builds a Koin module that registers four view models for the ticket feature, and Koin resolves
 * their constructor dependencies from the container whenever each one is created.
 */
package de.lorrerel.abo.feature.germanyticket.di

import de.lorrerel.abo.AboInterface
import de.lorrerel.abo.feature.germanyticket.ui.details.viewmodel.GermanyTicketDetailsViewModel
import de.lorrerel.abo.feature.germanyticket.ui.history.viewmodel.GermanyTicketHistoryViewModel
import de.lorrerel.abo.feature.germanyticket.ui.selection.viewmodel.GermanyTicketSelectionViewModel
import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun germanyTicketKoinViewModelModule(aboInterface: AboInterface) = module {
    viewModel { GermanyTicketSelectionViewModel(get(), get()) }

    viewModel { GermanyTicketHistoryViewModel(get()) }

    // Only this view model gets the AboInterface passed into the module function, which the lambda
    // captures, along with two dependencies resolved from the container.
    viewModel { GermanyTicketDetailsViewModel(aboInterface, get(), get()) }

    viewModel {
        GermanyTicketSubscriptionTerminationViewModel(get(), get(), get())
    }
}

/*
 * Handles the result of loading the user with abo data. Loading publishes a loading-only state.
 * Success stores the user and then either builds the registration form or publishes a state that
 * carries the user for the overview. An error posts a fullscreen error whose retry reloads with
 * the same saved instance state.
 */
package de.lorrerel.abo.feature.abo.ui.registration.viewmodel

import android.os.Bundle

import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

internal class UserAndAboDataCollector(
    private val viewModel: AboRegistrationViewModel,
    private val savedInstanceState: Bundle?,
) : FlowCollector<NetworkResult<AboUser>> {
    override suspend fun emit(value: NetworkResult<AboUser>) {
        when (value) {
            is NetworkResult.Loading -> {
                viewModel.mutableAboState.value =
                    AboRegistrationViewModel.AboRegistrationState(isLoading = value.loading)
            }

            is NetworkResult.Success -> {
                // A null response stores null here, and the let block then skips every branch, so
                // this method publishes no new state.
                viewModel.aboUser = value.response
                viewModel.aboUser?.let {
                    // The form is built unless the user has a card or customer number and also a
                    // selected abo type. For example, a blank card number, a set customer number
                    // and a null type still build the form.
                    if (it.cardNumber.isNullOrBlank() && it.customerNumber.isNullOrBlank()) {
                        // User has no card and no customer nr
                        viewModel.initializeForm(savedInstanceState)
                    } else {
                        // User has a card or customer nr.
                        // Without an existing abo the form is initialized.
                        if (it.selectedAboType == null) {
                            viewModel.initializeForm(savedInstanceState)
                        } else {
                            // An existing abo is connected: expose the user in the state.
                            viewModel.mutableAboState.value =
                                AboRegistrationViewModel.AboRegistrationState(navigateToOverviewWithAboUser = it)
                        }
                    }
                }
            }

            is NetworkResult.Error -> {
                // The saved instance state captured at construction is passed again, so a retried
                // load can restore the same form input.
                viewModel.postFullscreenError(value.throwable) {
                    viewModel.loadUserAndAboData(savedInstanceState)
                }
            }
        }
    }
}

/*
 * Turns each result of the DbAbo connect call into registration state. Loading replaces the whole
 * state with just the loading flag. Success reloads user and abo data. An error goes to the view
 * model's error handling, with a retry that submits the form data again.
 */
package de.lorrerel.abo.feature.abo.ui.registration.viewmodel

import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboResponse
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

internal class DbAboConnectCollector(
    private val viewModel: AboRegistrationViewModel,
) : FlowCollector<NetworkResult<DbAboResponse>> {
    override suspend fun emit(value: NetworkResult<DbAboResponse>) {
        when (value) {
            is NetworkResult.Loading -> {
                // A new state object is built here, so every field not passed in takes its
                // constructor default instead of keeping its earlier value.
                viewModel.mutableAboState.value =
                    AboRegistrationViewModel.AboRegistrationState(isLoading = value.loading)
            }

            is NetworkResult.Success -> {
                viewModel.loadUserAndAboData()
            }

            is NetworkResult.Error -> {
                viewModel.handleError(value.throwable) {
                    viewModel.submitData()
                }
            }
        }
    }
}

/*
 * Maps the results of the loyalty connect call onto the registration screen. Loading publishes a
 * loading-only state. Success branches on the returned link status to show a dialog, ask for an
 * IBAN suffix, or confirm the link and reload user data. An error may first drop a shown IBAN
 * suffix field and rebuild the form, then always goes to the view model's error handling with a
 * retry that resubmits.
 */
package de.lorrerel.abo.feature.abo.ui.registration.viewmodel

import de.lorrerel.abo.R
import de.lorrerel.abo.feature.abo.core.data.ptnova.PtNovaLinkCreateStatusEnum
import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyConnectResponse
import de.lorrerel.abo.feature.abo.ui.registration.adapter.AboRegistrationDataManager
import de.lorrerel.shared.network.network.NetworkResult
import de.lorrerel.shared.utils.extensions.isNetworkException

import kotlinx.coroutines.flow.FlowCollector

internal class VagAboConnectCollector(
    private val viewModel: AboRegistrationViewModel,
) : FlowCollector<NetworkResult<LoyaltyConnectResponse>> {
    override suspend fun emit(value: NetworkResult<LoyaltyConnectResponse>) {
        when (value) {
            is NetworkResult.Loading -> {
                viewModel.mutableAboState.value =
                    AboRegistrationViewModel.AboRegistrationState(isLoading = value.loading)
            }

            is NetworkResult.Success -> {
                // A null response or a null status falls to the else branch and shows the
                // unknown-error dialog.
                when (value.response?.status) {
                    // NotFound ends loading and puts dialog data, made of the connect-failed text
                    // and two further numbers, into the state instead of emitting to the dialog
                    // flow.
                    PtNovaLinkCreateStatusEnum.NotFound -> {
                        viewModel.mutableAboState.postValue(
                            AboRegistrationViewModel.AboRegistrationState(isLoading = false, dialogPartiallyClickableTextData = AboRegistrationViewModel.DialogPartiallyClickableTextData(
                                R.string.abo_connect_failed, 118, 130
                            ))
                        )
                    }

                    // Loading is cleared first, then the already-linked message goes out through
                    // the dialog flow.
                    PtNovaLinkCreateStatusEnum.AlreadyLinked -> {
                        viewModel.mutableAboState.postValue(
                            AboRegistrationViewModel.AboRegistrationState(isLoading = false)
                        )
                        viewModel.mutableDialogSharedFlow.emit(R.string.abo_connect_already_linked)
                    }

                    // The view model decides how to ask for the suffix, and nothing is published
                    // to the state here.
                    PtNovaLinkCreateStatusEnum.IbanSuffixRequired -> {
                        viewModel.handleIbanSuffixRequiredCase()
                    }

                    // A created link and a successful dry run are handled the same way: the copy
                    // message is shown, then user and abo data are reloaded.
                    PtNovaLinkCreateStatusEnum.LinkCreated,
                    PtNovaLinkCreateStatusEnum.DryRunSuccessful,
                        -> {
                        viewModel.mutableDialogSharedFlow.emit(R.string.abo_link_success_user_data_copy_message)
                        viewModel.loadUserAndAboData()
                    }
                    else -> {
                        viewModel.mutableAboState.postValue(
                            AboRegistrationViewModel.AboRegistrationState(isLoading = false)
                        )
                        viewModel.mutableDialogSharedFlow.emit(R.string.abo_unknown_error)
                    }
                }
            }

            is NetworkResult.Error -> {
                // This runs only when a suffix field is shown and the error is not a network
                // error. A network failure keeps the field and the current form.
                if (viewModel.ibanSuffixInputField != null && value.throwable.isNetworkException().not()) {
                    // On a non-network error drop the IBAN suffix input and rebuild the form
                    viewModel.ibanSuffixInputField = null
                    // The field is set to null before createAdapterList runs, so the rebuilt list
                    // is made without the suffix input.
                    viewModel.mutableAboState.value =
                        AboRegistrationViewModel.AboRegistrationState(
                            adapterList = AboRegistrationDataManager.createAdapterList(
                                inputFieldsMap = viewModel.aboFormDataMap,
                                selectedAboType = viewModel.selectedAboType,
                                ibanSuffix = viewModel.ibanSuffixInputField,
                                selectedVagAboInputField = viewModel.selectedVagAboInputField,
                            ),
                            submitButtonEnabled = viewModel.shouldEnableSubmitButton(),
                            isLoading = false,
                        )
                }
                // Runs for every error, whether or not the form was rebuilt above.
                viewModel.handleError(value.throwable) {
                    viewModel.submitData()
                }
            }
        }
    }
}

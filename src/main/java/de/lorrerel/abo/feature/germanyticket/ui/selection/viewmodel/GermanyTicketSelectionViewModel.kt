/*
 * Loads the user's Germany ticket subscriptions when created and splits them into current and
 * future lists, each sorted by start. It then loads customer data for the user of the first
 * subscription. Both requests are collected as flows of loading, success and error results, and
 * both write into the one state flow the UI observes. When subscriptions exist, the split lists
 * reach the state only after the customer request succeeds or fails, so that state carries the
 * subscriptions and the customer together.
 */
package de.lorrerel.abo.feature.germanyticket.ui.selection.viewmodel

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketCustomer
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.domain.usecase.GetCustomerData
import de.lorrerel.abo.feature.germanyticket.domain.usecase.SearchGermanyTicket
import de.lorrerel.shared.network.network.NetworkResult
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber

class GermanyTicketSelectionViewModel(
    private val searchGermanyTicket: SearchGermanyTicket,
    private val getCustomerData: GetCustomerData,
) : ViewModel() {

    /**
     * Starts with isLoading true, so the first state the UI sees is a loading state even before
     * the search emits anything.
     */
    private val mutableUiState = MutableStateFlow(value = GermanyTicketSelectionUiState(isLoading = true))
    val uiState: StateFlow<GermanyTicketSelectionUiState> = mutableUiState.asStateFlow()

    /**
     * With no replay or buffer, a value emitted here while nothing collects is not kept for later
     * collectors.
     */
    private val mutableNavigationSharedFlow = MutableSharedFlow<GermanyTicketSubscriptionData>()
    val navigationSharedFlow: SharedFlow<GermanyTicketSubscriptionData> = mutableNavigationSharedFlow.asSharedFlow()

    init {
        // Starts the search as soon as the view model is created.
        searchForGermanyTicketSubscriptions()
    }

    /**
     * Public so the UI can search again. Each call launches a new collector and does not cancel
     * earlier ones, so collectors started by repeated calls can all write to the state.
     */
    fun searchForGermanyTicketSubscriptions() {
        viewModelScope.launch {
            searchGermanyTicket()
                .collect { networkResult ->
                    when (networkResult) {
                        is NetworkResult.Loading -> mutableUiState.update { uiState ->
                            uiState.copy(isLoading = networkResult.loading)
                        }

                        is NetworkResult.Success -> networkResult.response?.data?.let { germanyTicketSubscriptions ->
                            val today = Date()
                            // Current subscriptions have already started and have not yet ended
                            val currentGermanyTicketSubscriptions = germanyTicketSubscriptions.filter { data ->
                                val validFrom = data.contract?.validFromDate
                                // A subscription counts as current when it has a start date, that
                                // start is today or earlier, and it has no end date or ends after
                                // now. For example, a start of yesterday with no end is current,
                                // while a start of tomorrow is not.
                                val validTo = data.contract?.validToDate
                                validFrom != null
                                        && validFrom <= today
                                        && (validTo == null || validTo.after(today))
                            }.sortedBy { data -> data.contract?.validFrom }
                            // Everything not current lands here: future starts, but also
                            // subscriptions already ended or with no start date. The contains
                            // check relies on the element type's equals. sortedBy places null
                            // validFrom values first.
                            val futureGermanyTicketSubscriptions = germanyTicketSubscriptions
                                .filter { data -> !currentGermanyTicketSubscriptions.contains(data) }
                                .sortedBy { data -> data.contract?.validFrom }
                            // An empty result skips the customer request and clears both lists
                            // right away. The customer field keeps whatever an earlier load left
                            // in it.
                            if (germanyTicketSubscriptions.isNotEmpty()) {
                                // Only the first subscription's userId is used, and it may be null
                                // when passed on.
                                searchCustomerData(userId = germanyTicketSubscriptions.first().userId,
                                    currentGermanyTicketSubscriptions = currentGermanyTicketSubscriptions,
                                    futureGermanyTicketSubscriptions = futureGermanyTicketSubscriptions)
                            } else {
                                mutableUiState.update { uiState ->
                                    uiState.copy(currentGermanyTicketSubscriptions = emptyList(),
                                        futureGermanyTicketSubscriptions = emptyList(),
                                        isLoading = false,
                                        errorThrowable = null)
                                }
                            }
                        }

                        is NetworkResult.Error -> {
                            Timber.e(networkResult.throwable)
                            // A failed search clears both lists and keeps the throwable, so the UI
                            // can show an error instead of an empty result.
                            mutableUiState.update { uiState ->
                                uiState.copy(currentGermanyTicketSubscriptions = emptyList(),
                                    futureGermanyTicketSubscriptions = emptyList(),
                                    isLoading = false,
                                    errorThrowable = networkResult.throwable)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Receives the already split lists so that they and the customer can be published in a single
     * state update.
     */
    private fun searchCustomerData(userId: String?,
                                   currentGermanyTicketSubscriptions: List<GermanyTicketSubscriptionData>,
                                   futureGermanyTicketSubscriptions: List<GermanyTicketSubscriptionData>) {
        viewModelScope.launch {
            getCustomerData(userId = userId)
                .collect { networkResult ->
                    when (networkResult) {
                        is NetworkResult.Loading -> mutableUiState.update { uiState ->
                            uiState.copy(isLoading = networkResult.loading)
                        }

                        is NetworkResult.Success -> {
                            // Takes the customer from the first entry of the response data only. A
                            // missing response or an empty list gives a null customer while still
                            // counting as success.
                            val customer = networkResult.response?.data?.firstOrNull()?.data
                            mutableUiState.update { uiState ->
                                uiState.copy(currentGermanyTicketSubscriptions = currentGermanyTicketSubscriptions,
                                    futureGermanyTicketSubscriptions = futureGermanyTicketSubscriptions,
                                    customer = customer,
                                    isLoading = false,
                                    errorThrowable = null)
                            }
                        }

                        is NetworkResult.Error -> {
                            Timber.e(networkResult.throwable)
                            // A failed customer request still shows the subscriptions, but with no
                            // customer and with the error set.
                            mutableUiState.update { uiState ->
                                uiState.copy(currentGermanyTicketSubscriptions = currentGermanyTicketSubscriptions,
                                    futureGermanyTicketSubscriptions = futureGermanyTicketSubscriptions,
                                    customer = null,
                                    isLoading = false,
                                    errorThrowable = networkResult.throwable)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Parcelable so the whole screen state can be written into a Bundle. isLoading is nullable and
     * is null by default.
     */
    @Parcelize
    data class GermanyTicketSelectionUiState(
        val currentGermanyTicketSubscriptions: List<GermanyTicketSubscriptionData> = emptyList(),
        val futureGermanyTicketSubscriptions: List<GermanyTicketSubscriptionData> = emptyList(),
        val customer: GermanyTicketCustomer? = null,
        val isLoading: Boolean? = null,
        val errorThrowable: Throwable? = null,
    ) : Parcelable
}

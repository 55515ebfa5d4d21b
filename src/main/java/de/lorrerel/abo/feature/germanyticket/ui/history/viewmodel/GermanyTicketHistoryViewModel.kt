/*
 * Loads terminated Germany ticket subscriptions through the SearchGermanyTicket use case and
 * exposes them as a read-only StateFlow of UI state. Each NetworkResult from the search flow is
 * folded into one mutable state. Loading results set the flag, errors clear the list and keep the
 * throwable, and successes replace the list with tickets grouped by start year, newest first. A
 * search starts at construction and can be run again by calling the search method.
 */
package de.lorrerel.abo.feature.germanyticket.ui.history.viewmodel

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionStatus
import de.lorrerel.abo.feature.germanyticket.domain.usecase.SearchGermanyTicket
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber

class GermanyTicketHistoryViewModel(
    private val searchGermanyTicket: SearchGermanyTicket,
) : ViewModel() {

    /**
     * Subscriptions hold pairs of a year key and that year's tickets; isLoading defaults to null,
     * but the held state starts as true.
     */
    @Parcelize
    data class GermanyTicketHistoryUiState(
        val subscriptions: List<Pair<String, List<GermanyTicketSubscriptionData>>> = listOf(),
        val isLoading: Boolean? = null,
        val errorThrowable: Throwable? = null,
    ) : Parcelable

    /**
     * Every write goes through update with copy, so fields a result does not touch keep their
     * previous values.
     */
    private val mutableUiState = MutableStateFlow(GermanyTicketHistoryUiState(isLoading = true))

    val uiState: StateFlow<GermanyTicketHistoryUiState> = mutableUiState.asStateFlow()

    init {
        // Runs at construction, so the first collector sees the loading state and then the
        // outcome.
        searchForGermanyTicketSubscriptions()
    }

    /**
     * Each call launches a separate collection in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun searchForGermanyTicketSubscriptions() {
        viewModelScope.launch {
            // On Success, tickets are sorted by the validFrom string, descending, with nulls last
            // because compareValues ranks null lowest. Each ticket is keyed by the text before the
            // first "-", so "2023-05-01" becomes "2023", and the groups are then sorted by key,
            // descending. A missing validFrom gives the key "null". A null response or data leaves
            // the state unchanged.
            searchGermanyTicket(
                GermanyTicketSubscriptionStatus.Terminated,
                true,
            ).collect { result ->
                when (result) {
                    is NetworkResult.Error -> {
                        Timber.e(result.throwable)
                        // Errors empty the list, so earlier tickets are not shown alongside the
                        // error.
                        mutableUiState.update { uiState ->
                            uiState.copy(
                                subscriptions = listOf(),
                                isLoading = false,
                                errorThrowable = result.throwable,
                            )
                        }
                    }
                    is NetworkResult.Loading ->
                        mutableUiState.update { uiState -> uiState.copy(isLoading = result.loading) }
                    is NetworkResult.Success ->
                        // Group tickets by the year of their start date, newest first
                        result.response?.data?.asSequence()
                            ?.sortedWith { gt1, gt2 ->
                                -1 * compareValues(
                                    gt1.contract?.validFrom,
                                    gt2.contract?.validFrom,
                                )
                            }
                            ?.onEach { Timber.d("??? ${it.contract?.validFrom}") }
                            ?.groupBy { germanyTicket ->
                                germanyTicket.contract?.validFrom?.substringBefore("-")
                                    .toString()
                            }
                            ?.toList()
                            ?.sortedWith { gt1, gt2 ->
                                -1 * compareValues(gt1.first, gt2.first)
                            }
                            ?.let { sortedGTMap ->
                                mutableUiState.update { uiState ->
                                    uiState.copy(
                                        subscriptions = sortedGTMap,
                                        isLoading = false,
                                        errorThrowable = null,
                                    )
                                }
                            }
                }
            }
        }
    }
}

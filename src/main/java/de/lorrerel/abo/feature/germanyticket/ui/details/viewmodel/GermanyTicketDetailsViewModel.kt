package de.lorrerel.abo.feature.germanyticket.ui.details.viewmodel

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.lorrerel.abo.AboInterface
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketCustomer
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.ui.details.datamanager.GermanyTicketDetailsDataManager
import de.lorrerel.shared.utils.IStringProvider

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class GermanyTicketDetailsViewModel(
    private val aboInterface: AboInterface,
    private val stringProvider: IStringProvider,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val SAVED_STATE_DT_DETAILS = "saved_state_dt_details"
    private val SAVED_STATE_DT_DETAILS_DT = "saved_state_dt_details_dt"

    /**
     * Parcelable is required to store this state in the SavedStateHandle.
     */
    @Parcelize
    data class GermanyTicketDetailsUiState(
        val subscriptionDetails: List<GermanyTicketDetailsDataManager.GermanyTicketSubscriptionDetails>? = null,
        val isLoading: Boolean? = null,
    ) : Parcelable

    /**
     * Backed by the SavedStateHandle, so it survives process death and only changes when
     * updateSavedStateFlow writes the key.
     */
    val uiState: StateFlow<GermanyTicketDetailsUiState> = savedStateHandle.getStateFlow(
        key = SAVED_STATE_DT_DETAILS,
        initialValue = GermanyTicketDetailsUiState(isLoading = true)
    )
    /**
     * Working copy seeded from the restored state. Each update applies here first, then the result
     * is written to the handle, which drives uiState.
     */
    private val mutableUiState = MutableStateFlow(uiState.value)

    /**
     * Read from the handle on each access. It is non-null once data has been saved, and then onViewCreated
     * prefers it over its argument so later updates are not lost.
     */
    private val savedStateGermanyTicketSubscriptionData: GermanyTicketSubscriptionData?
        get() = savedStateHandle.get<GermanyTicketSubscriptionData>(SAVED_STATE_DT_DETAILS_DT)

    fun navigateToMessengerServiceChannel() {
        aboInterface.navigateToMessengerServiceChannel()
    }

    /**
     * Called when the view is created and updates the UI with the subscription details.
     */
    fun onViewCreated(
        germanyTicketUserSubscriptionData: GermanyTicketSubscriptionData,
        customer: GermanyTicketCustomer
    ) {
        // Save initial data to savedState
        if (savedStateGermanyTicketSubscriptionData == null) {
            // Only on a first start; a restored value is never overwritten by the argument.
            updateSavedStateGermanyTicketSubscriptionData(
                germanyTicketUserSubscriptionData = germanyTicketUserSubscriptionData
            )
        }
        viewModelScope.launch {
            // isLoading stays true for at least this 500 ms before details appear.
            delay(500L)
            /**
             * Update uiState with subscriptionDetails.
             */
            updateSavedStateFlow(stateFlow = mutableUiState) {
                // updateAndGet returns the new state, so the saved copy matches the flow.
                it.updateAndGet { previousState ->
                    previousState.copy(
                        subscriptionDetails = GermanyTicketDetailsDataManager.createDetailsList(
                            stringProvider = stringProvider,
                            germanyTicketSubscriptionData = savedStateGermanyTicketSubscriptionData
                                ?: germanyTicketUserSubscriptionData,
                            customer = customer
                        ),
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Saves the updated subscription data and refreshes the subscription details in the UI state.
     */
    fun updateSubscriptionData(
        updatedData: GermanyTicketSubscriptionData,
        customer: GermanyTicketCustomer
    ) {
        // Save the updated data to savedState
        updateSavedStateGermanyTicketSubscriptionData(
            germanyTicketUserSubscriptionData = updatedData
        )
        viewModelScope.launch {
            delay(500L)
            /**
             * Update uiState with subscriptionDetails.
             */
            updateSavedStateFlow(stateFlow = mutableUiState) {
                // isLoading is kept as it was; only the details list is rebuilt.
                it.updateAndGet { previousState ->
                    previousState.copy(
                        subscriptionDetails = GermanyTicketDetailsDataManager.createDetailsList(
                            stringProvider = stringProvider,
                            germanyTicketSubscriptionData = updatedData,
                            customer = customer
                        )
                    )
                }
            }
        }
    }

    /**
     * updateFunction must return the new value. That value, not the flow, is what gets saved.
     */
    private fun <T> updateSavedStateFlow(stateFlow: MutableStateFlow<T>, updateFunction:  (MutableStateFlow<T>) -> T) {
        val result = updateFunction(stateFlow)
        savedStateHandle[SAVED_STATE_DT_DETAILS] = result
    }

    /**
     * Updates the savedState with the provided [germanyTicketUserSubscriptionData].
     *
     * This method is used to save the user's TicketSubscriptionData within the savedState. It updates the
     * savedState key [SAVED_STATE_DT_DETAILS_DT] with the provided data, allowing it to persist across app
     * lifecycle changes.
     *
     * @param germanyTicketUserSubscriptionData The user's TicketSubscriptionData to be saved.
     */
    private fun updateSavedStateGermanyTicketSubscriptionData(
        germanyTicketUserSubscriptionData: GermanyTicketSubscriptionData?
    ) {
        savedStateHandle[SAVED_STATE_DT_DETAILS_DT] = germanyTicketUserSubscriptionData
    }
}

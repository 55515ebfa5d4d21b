/*
 * Drives a screen for ending a subscription. It loads the possible end dates for a contract,
 * records the user's chosen date and reason, and sends the termination request. Every state change
 * is applied to a MutableStateFlow and then written into the SavedStateHandle. The public uiState
 * reads back from that handle, so the UI sees each change and the state survives process
 * recreation. One-off outcomes, a toast or the response to navigate with, go out through a
 * separate shared flow. onViewCreated must run first, because it sets the contract data that both
 * network calls read.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel

import android.os.Parcelable
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soywiz.klock.DateFormat
import com.soywiz.klock.parseDate
import de.lorrerel.abo.AboApi
import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.domain.usecase.GetTerminationDates
import de.lorrerel.abo.feature.germanyticket.domain.usecase.TerminateGermanyTicket
import de.lorrerel.abo.feature.germanyticket.ui.termination.datamanager.GermanyTicketSubscriptionTerminationDataManager
import de.lorrerel.shared.SharedConstants
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.parcelize.Parcelize
import timber.log.Timber

class GermanyTicketSubscriptionTerminationViewModel(
  private val terminateGermanyTicket: TerminateGermanyTicket,
  private val getTerminationDates: GetTerminationDates,
  private val savedStateHandle: SavedStateHandle
) : ViewModel() {

  /**
   * Has no replay or buffer, so an event emitted while no collector is active is dropped rather
   * than delivered later.
   */
  private val mutableEventSharedFlow =
    MutableSharedFlow<GermanyTicketSubscriptionTerminationEventState>()
  val eventSharedFlow = mutableEventSharedFlow.asSharedFlow()

  /**
   * Parcelable so the whole state can be stored in the SavedStateHandle. A
   * selectedTerminationDateListIndex of -1 means no date has been picked yet, which the
   * termination click checks.
   */
  @Parcelize
  data class GermanyTicketSubscriptionTerminationUiState(
    val dataList: List<GermanyTicketSubscriptionTerminationDataManager.GermanyTicketTerminationData>? = null,
    val isLoading: Boolean? = null,
    val selectedTerminationDateListIndex: Int = -1,
    val selectedTerminationReason: SubscriptionTerminationReason? = null,
    val terminationReasons: List<SubscriptionTerminationReason>? = null,
    val errorThrowable: Throwable? = null
  ) : Parcelable

  /**
   * In the code below each event carries either a toast string resource or the subscription data
   * from a successful termination, never both.
   */
  @Parcelize
  data class GermanyTicketSubscriptionTerminationEventState(
    val toastMessage: Int? = null,
    val navigateToConfirmationScreenWith: GermanyTicketSubscriptionData? = null
  ) : Parcelable

  @Parcelize
  enum class SubscriptionTerminationReason(val reasonStringRes: Int) : Parcelable {
    rareusage(R.string.abo_germany_ticket_subscription_termination_reason_62),
    notneedednow(R.string.abo_germany_ticket_subscription_termination_reason_26),
    tooexpensive(R.string.abo_germany_ticket_subscription_termination_reason_29),
    pause(R.string.abo_germany_ticket_subscription_termination_reason_73),
    notattractive(R.string.abo_germany_ticket_subscription_termination_reason_25)
  }

  /**
   * Set only by onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var germanyTicketSubscriptionData: GermanyTicketSubscriptionData

  companion object {
    private const val SAVED_TERMINATION_STATE = "saved_termination_state"
  }

  /**
   * Starts as a loading state when nothing was saved. After recreation it resumes from the last
   * state written by updateSavedStateFlow.
   */
  val uiState =
    savedStateHandle.getStateFlow(
      SAVED_TERMINATION_STATE,
      GermanyTicketSubscriptionTerminationUiState(isLoading = true)
    )
  /**
   * Seeded from uiState.value so that updates after recreation build on the restored state rather
   * than on the default.
   */
  private val mutableUiState = MutableStateFlow(uiState.value)

  /**
   * Compose-observable list of the dates as German-formatted strings.
   * selectedTerminationDateListIndex indexes into it, and the termination click parses the chosen
   * string back.
   */
  val terminationDateValues = mutableStateListOf<String>()
  private val terminationReasons = SubscriptionTerminationReason.values().toList()

  fun onViewCreated(germanyTicketSubscriptionData: GermanyTicketSubscriptionData) {
    this.germanyTicketSubscriptionData = germanyTicketSubscriptionData
    loadTerminationDates()
  }

  private var terminationDateJob: Job? = null
  private fun loadTerminationDates() {
    // Cancelling the earlier job keeps two collections from writing dates and state at once when
    // onViewCreated runs again.
    terminationDateJob?.cancel()
    terminationDateJob = viewModelScope.launch {
      getTerminationDates(contractId = germanyTicketSubscriptionData.id).collect { networkResult ->
        when (networkResult) {
          is NetworkResult.Loading -> {
            mutableUiState.updateSavedStateFlow {
              it.updateAndGet { it.copy(isLoading = true) }
            }
          }
          is NetworkResult.Success -> {
            // A null body is treated as an error: the run branch stores a new Exception as
            // errorThrowable and stops loading.
            networkResult.response?.let { terminationDates ->
              terminationDateValues.clear()
              // Null entries are skipped, so positions count only non-null dates. From [d1, null,
              // d2] the list holds two strings, and index 1 is d2.
              terminationDates.forEach { terminationDate ->
                terminationDate?.let { nonNullTerminationDate ->
                  terminationDateValues.add(
                    nonNullTerminationDate
                      .format(SharedConstants.DATE_FORMAT_GERMAN)
                  )
                }
              }
              // Clearing errorThrowable lets a successful reload remove an error left by an
              // earlier attempt.
              mutableUiState.updateSavedStateFlow {
                it.updateAndGet {
                  it.copy(
                    dataList = GermanyTicketSubscriptionTerminationDataManager.createTerminationDataList(),
                    isLoading = false,
                    terminationReasons = terminationReasons,
                    errorThrowable = null
                  )
                }
              }
            } ?: run {
              Timber.w("termination dates request successful but response-body is null")
              Timber.e(Exception())
              mutableUiState.updateSavedStateFlow {
                it.updateAndGet {
                  it.copy(
                    isLoading = false,
                    errorThrowable = Exception()
                  )
                }
              }
            }
          }
          is NetworkResult.Error -> {
            Timber.e(networkResult.throwable)
            mutableUiState.updateSavedStateFlow {
              it.updateAndGet {
                it.copy(
                  isLoading = false,
                  errorThrowable = networkResult.throwable
                )
              }
            }
          }
        }
      }
    }
  }

  /**
   * Stores only the index. The date string is looked up in terminationDateValues when the button
   * is clicked.
   */
  fun onTerminationDateSelected(selectedIndex: Int) {
    viewModelScope.launch {
      mutableUiState.updateSavedStateFlow {
        it.updateAndGet { it.copy(selectedTerminationDateListIndex = selectedIndex) }
      }
    }
  }

  private var terminationJob: Job? = null
  fun onTerminationButtonClicked() {
    // A repeated click cancels the running request collection before starting a new one, so only
    // the latest termination call updates state.
    terminationJob?.cancel()
    terminationJob = viewModelScope.launch {
      // -1 is the initial value, meaning no date was chosen, so the user gets a toast and no
      // request is sent. The reason is not checked and may still be null.
      if (uiState.value.selectedTerminationDateListIndex == -1) {
        mutableEventSharedFlow.emit(
          GermanyTicketSubscriptionTerminationEventState(
            toastMessage = R.string.abo_germany_ticket_subscription_termination_date_mandatory_message
          )
        )
        return@launch
      }
      // The selected display string is parsed with the German pattern and re-formatted as ISO.
      // With index 0, for example, the first string in terminationDateValues is the one converted.
      terminateGermanyTicket(
        germanyTicketSubscriptionData.id,
        uiState.value.selectedTerminationReason,
        DateFormat(SharedConstants.DATE_FORMAT_GERMAN).parseDate(terminationDateValues[uiState.value.selectedTerminationDateListIndex]).format(SharedConstants.DATE_FORMAT_ISO)
      ).collectLatest { networkResult ->
        when (networkResult) {
          is NetworkResult.Loading -> {
            mutableUiState.updateSavedStateFlow {
              it.updateAndGet { it.copy(isLoading = true) }
            }
          }
          is NetworkResult.Success -> {
            networkResult.response?.let {
              // Clears the cached subscriptions before the navigation event is emitted with the
              // returned data.
              AboApi.clearGermanyTicketSubscriptionsCache()
              mutableEventSharedFlow.emit(
                GermanyTicketSubscriptionTerminationEventState(
                  navigateToConfirmationScreenWith = it
                )
              )
            } ?: run {
              Timber.w("termination request successful but response-body is null")
              mutableUiState.updateSavedStateFlow {
                it.updateAndGet {
                  it.copy(
                    isLoading = false,
                    errorThrowable = Exception()
                  )
                }
              }
            }
          }
          is NetworkResult.Error -> {
            Timber.e(networkResult.throwable)
            mutableUiState.updateSavedStateFlow {
              it.updateAndGet {
                it.copy(
                  isLoading = false,
                  errorThrowable = networkResult.throwable
                )
              }
            }
          }
        }
      }
    }
  }

  /**
   * Unlike the date selection, this writes the state directly without launching a coroutine.
   */
  fun onTerminationReasonSelected(terminationReason: SubscriptionTerminationReason) {
    mutableUiState.updateSavedStateFlow {
      it.updateAndGet { it.copy(selectedTerminationReason = terminationReason) }
    }
  }

  // Applies the update and persists the resulting state in the SavedStateHandle
  private fun <T> MutableStateFlow<T>.updateSavedStateFlow(updateFunction: (MutableStateFlow<T>) -> T) {
    // The lambda receives the flow itself and must return the new value. updateAndGet both sets
    // the flow and returns that value, which is then stored under the same key that uiState
    // observes.
    val updatedValue = updateFunction(this)
    savedStateHandle.set(
      SAVED_TERMINATION_STATE,
      updatedValue
    )
  }
}

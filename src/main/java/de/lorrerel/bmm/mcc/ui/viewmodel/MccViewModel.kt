/*
 * Checks the card digits a user types against two lists that onViewCreated supplies, and
 * subscribes to a campaign through the repository when both parts match. Each digit change or
 * terms toggle only recomputes whether the submit button is enabled; the matching itself happens
 * in submitCreditCardData. Every result reaches the UI as an MccState emitted on a shared flow,
 * with only the fields that apply set.
 */
package de.lorrerel.bmm.mcc.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.lorrerel.bmm.network.repository.mcc.MccRepository
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MccViewModel(
    private val mccRepository: MccRepository
) : ViewModel() {

    private var validFirst4Digits: List<String>? = null
    private var userMasterCardLast4Digits: List<String>? = null
    private var agbAccepted : Boolean = false

    /**
     * Created with no replay, so a state emitted while nothing collects is not kept for later
     * collectors.
     */
    internal val mutableMccStateSharedFlow = MutableSharedFlow<MccState>()
    val mccStateSharedFlow: SharedFlow<MccState> = this.mutableMccStateSharedFlow.asSharedFlow()

    private var enteredFirst4Digits: String = ""
    private var enteredLast4Digits: String = ""

    fun onViewCreated(validFirst4DigitsArray: Array<String>, userMasterCardData: Array<String>) {
        this.validFirst4Digits = validFirst4DigitsArray.toList()
        // Each entry holds the card number after a "/"; keep only its last 4 digits
        this.userMasterCardLast4Digits = userMasterCardData.map { it.split("/")[1].trim().takeLast(4) }
    }

    fun onFirst4DigitsChanged(digits: String) {
        enteredFirst4Digits = digits
        verifyEnteredDigits()
    }

    fun onLast4DigitsChanged(digits: String) {
        enteredLast4Digits = digits
        verifyEnteredDigits()
    }

    fun submitCreditCardData() {
        viewModelScope.launch {
            // A null list means onViewCreated has not run, and the != true test counts that as a
            // mismatch. For example, 5412 and 3456 pass only if 5412 is in the valid list and 3456
            // is the last four digits of one of the user's cards.
            if (validFirst4Digits?.any { digits -> digits == enteredFirst4Digits } != true || userMasterCardLast4Digits?.any { digits -> digits == enteredLast4Digits } != true) {
                mutableMccStateSharedFlow.emit(MccState(showInvalidError = Unit))
            } else {
                // Each repository result becomes its own state. Loading sets only the loading
                // flag, while Success and Error also set showContent.
                mccRepository.subscribeToCampaign(enteredFirst4Digits, enteredLast4Digits)
                    .collect { networkResult ->
                        when (networkResult) {
                            is NetworkResult.Success -> {
                                mutableMccStateSharedFlow.emit(MccState(subscriptionSuccessful = Unit, showContent = Unit))
                            }

                            is NetworkResult.Loading -> {
                                mutableMccStateSharedFlow.emit(MccState(showLoading = Unit))
                            }

                            is NetworkResult.Error -> {
                                mutableMccStateSharedFlow.emit(MccState(showInvalidError = Unit, showContent = Unit))
                            }
                        }
                    }
            }
        }
    }

    private fun verifyEnteredDigits() {
        // Only the lengths and the terms flag are checked here. So 1234 and 9999 with the terms
        // accepted enable the button, even if they match nothing.
        val enableSubmitButton = (enteredFirst4Digits.length == 4 && enteredLast4Digits.length == 4 && agbAccepted)
        viewModelScope.launch {
            mutableMccStateSharedFlow.emit(MccState(submitButtonIsEnabled = enableSubmitButton))
        }
    }

    fun toggleAgb(agbAccepted: Boolean) {
        this.agbAccepted = agbAccepted
        verifyEnteredDigits()
    }

    data class MccState(
        val subscriptionSuccessful: Unit? = null,
        val showContent: Unit? = null,
        val showLoading: Unit? = null,
        val submitButtonIsEnabled: Boolean? = null,
        val showInvalidError: Unit? = null
    )
}

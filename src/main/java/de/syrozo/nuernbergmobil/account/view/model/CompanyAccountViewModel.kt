/*
 * Backs the company account screen with three independent checks, each launched in viewModelScope
 * and so cancelled when the ViewModel is cleared. Company-account validation reports back through
 * callbacks, either completion or a message resource for the missing data. Later user-information
 * changes go out through a shared flow. A remote Germany ticket subscription query fills the UI
 * state that the screen observes.
 */
package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.lorrerel.abo.AboApi
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionStatus
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import de.syrozo.core.validation.domain.use_case.Validate
import de.syrozo.nuernbergmobil.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompanyAccountViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val validate: Validate
) : ViewModel() {

    /**
     * Has no replay and no buffer, so emit suspends until collectors take the value, and values
     * emitted while nobody collects are lost.
     */
    private val userUpdate = MutableSharedFlow<UserInformation>()

    private val _state = MutableStateFlow(CompanyAccountUiState())
    /**
     * Sharing stops five seconds after the last subscriber leaves, and _state.value is the
     * starting value.
     */
    val state: StateFlow<CompanyAccountUiState> = _state.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        _state.value
    )

    fun checkUserValidity(
        onDone: () -> Unit = {},
        onMissingData: (stringResId: Int) -> Unit
    ) {
        viewModelScope.launch {
            // Each call starts a new collector. Only successful results are handled, so failures
            // produce no callback, and effects other than Done and MissingData are passed over.
            validate(UserValidation.companyAccount).collect {
                it.onSuccess { effect ->
                    when {
                        effect is UserValidationEffect.Done -> onDone()

                        effect is UserValidationEffect.MissingData -> {
                            onMissingData(
                                // Missing personal or address data asks for the profile, anything else for payment
                                if (effect.userValidationTypes.any { type -> type is UserValidation.Personal || type is UserValidation.Address })
                                    R.string.firmenkonto_complete_profile
                                else R.string.firmenkonto_complete_payment
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call starts one more collector feeding the same flow, so after two calls every update
     * is emitted twice. drop(1) skips the first value the repository delivers and
     * distinctUntilChanged skips repeated states. Only Idle states with non-null data are
     * forwarded.
     */
    fun checkUserUpdate(): SharedFlow<UserInformation> {
        viewModelScope.launch {
            userRepository.getUserInformation()
                .drop(1)
                .distinctUntilChanged()
                .collect { informationData ->
                    if (informationData is State.Idle) {
                        informationData.data?.let {
                            userUpdate.emit(it)
                        }
                    }
                }
        }
        return userUpdate
    }

    fun checkUserGermanyTicketSubscriptions() {
        viewModelScope.launch {
            // Every callback replaces the whole state instead of copying it, so onLoading sets
            // isLoading to true and clears the other fields to null. Subscriptions with Terminated
            // status are passed as ignored.
            AboApi.userHasGermanyTicketSubscriptions(
                germanyTicketApiDataStrategy = AboApi.GermanyTicketApiDataStrategy.Remote,
                onLoading = { _state.update { CompanyAccountUiState(isLoading = true) } },
                onError = {
                    _state.update {
                        // On error the Dt abo section is shown with the missing-ticket title and
                        // no description.
                        CompanyAccountUiState(
                            isLoading = false,
                            showDtAbo = true,
                            aboTitleStringResId = R.string.vag_abo_dt_missing,
                            showAboDescription = false
                        )
                    }
                },
                onSuccess = { germanyTicketSubscriptionExisting ->
                    viewModelScope.launch {
                        // For example, true gives showDtAbo true, title vag_abo and a visible
                        // description. False hides the section, picks vag_abo_dt_missing and hides
                        // the description.
                        _state.update {
                            CompanyAccountUiState(
                                isLoading = false,
                                showDtAbo = germanyTicketSubscriptionExisting,
                                aboTitleStringResId = if (germanyTicketSubscriptionExisting) {
                                    R.string.vag_abo
                                } else {
                                    R.string.vag_abo_dt_missing
                                },
                                showAboDescription = germanyTicketSubscriptionExisting
                            )
                        }
                    }
                },
                ignoreSubscriptionStatus = listOf(GermanyTicketSubscriptionStatus.Terminated)
            )
        }
    }

    /**
     * Every field stays null until a subscription check sets it.
     */
    data class CompanyAccountUiState(
        val isLoading: Boolean? = null,
        val showDtAbo: Boolean? = null,
        val aboTitleStringResId: Int? = null,
        val showAboDescription: Boolean? = null,
    )
}

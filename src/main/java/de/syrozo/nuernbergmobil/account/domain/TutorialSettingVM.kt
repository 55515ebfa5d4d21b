/*
 * view model that exposes the first step and onboarding flags as a StateFlow. It reads the
 * repository once to seed the state and afterwards changes the state only after its own writes.
 */
package de.syrozo.nuernbergmobil.account.domain

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TutorialSettingVM @Inject constructor(
    private val repository: TutorialSettingRepository,
) : ViewModel() {

    private val defaultValue = UiState(
        isFirstStepChecked = repository.isFirstStepChecked(),
        isOnboardingChecked = repository.isOnboardingChecked(),
    )
    private val _state = MutableStateFlow(defaultValue)
    val state: StateFlow<UiState> = _state.asStateFlow()

    fun setFirstStepChecked(checked: Boolean) {
        repository.setFirstStepChecked(checked)
        _state.update { it.copy(isFirstStepChecked = checked) }
    }

    /**
     * writes every onboarding flag, but account, rad and voi only as pending, while the state
     * shows the new value at once.
     */
    fun setOnboardingChecked(checked: Boolean) {
        repository.setAllOnboardingChecked(checked)
        _state.update { it.copy(isOnboardingChecked = checked) }
    }
}

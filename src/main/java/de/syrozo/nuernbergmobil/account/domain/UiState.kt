/*
 * immutable snapshot of the two tutorial flags that TutorialSettingVM shows.
 */
package de.syrozo.nuernbergmobil.account.domain

data class UiState(
    val isFirstStepChecked: Boolean,
    val isOnboardingChecked: Boolean,
)

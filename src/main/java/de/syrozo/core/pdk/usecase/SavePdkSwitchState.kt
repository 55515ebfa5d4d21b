/*
 * Contract that persists the Pdk switch state from a checked flag.
 */
package de.syrozo.core.pdk.usecase

interface SavePdkSwitchState {
    suspend operator fun invoke(isChecked: Boolean)
}

/*
 * Contract for a suspending use case that stores the switch's checked state.
 */
package de.syrozo.core.disruption.usecases

interface SaveLineInfoSwitchState {
    suspend operator fun invoke(isChecked: Boolean)
}

/*
 * Click handler for one termination-date drop-down entry, holding the entry's index and the
 * expanded flag it shares with the menu.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.runtime.MutableState

internal class TerminationDateDropDownItemClickLambda(
    private val onTerminationDateSelected: (Int) -> Unit,
    private val index: Int,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {

    // Collapses the drop-down, then reports the selected entry.
    override fun invoke() {
        expandedState.value = false
        // Reports the index captured at construction, not one looked up at click time.
        onTerminationDateSelected(index)
    }
}

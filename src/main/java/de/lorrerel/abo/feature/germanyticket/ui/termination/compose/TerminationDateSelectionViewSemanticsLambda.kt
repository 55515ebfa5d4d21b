package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Holds no state, so one shared instance serves every use.
 */
internal object TerminationDateSelectionViewSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {

    // Intentionally empty: used to clear the semantics of the view.
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}

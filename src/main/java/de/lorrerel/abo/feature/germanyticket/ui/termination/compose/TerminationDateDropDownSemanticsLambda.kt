/*
 * Singleton semantics block for the termination-date drop-down; applying it adds nothing to the
 * receiver.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object TerminationDateDropDownSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {

    // Intentionally adds no semantics properties.
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}

package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty semantics block: clears all semantics of the modified element.
internal object ClearAndSetSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {

    /**
     * The body must stay empty. Any property set here would be exposed to accessibility services.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}

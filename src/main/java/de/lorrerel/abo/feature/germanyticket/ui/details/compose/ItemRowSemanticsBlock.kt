/*
 * Semantics lambda that leaves its receiver untouched, so applying it adds no semantics
 * properties.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object ItemRowSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        // No semantics properties are set.
    }
}

/*
 * Wraps a fixed string as row content for a drop-down entry, showing it as plain text.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal fun terminationDateDropDownItemText(
    text: String
): @Composable RowScope.() -> Unit = {
    Text(text)
}

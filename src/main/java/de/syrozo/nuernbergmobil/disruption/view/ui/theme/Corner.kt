/*
 * Holds the shared corner radius of 16 dp for rounded shapes.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.theme

import androidx.compose.ui.unit.dp

object Corner {
    val default = 16.dp
}

/*
 * Defines a spacing scale in dp, running from 2 to 24 in ascending order.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.theme

import androidx.compose.ui.unit.dp

object Spacing {
    val t = 2.dp
    val s = 4.dp
    val m = 8.dp
    val xm = 10.dp
    val l = 16.dp
    val xl = 20.dp
    val xxl = 24.dp
}

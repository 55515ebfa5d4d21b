/*
 * Wraps parameterless composable content in an object that is called like a function through
 * invoke.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.runtime.Composable

/**
 * Content slot without parameters.
 */
interface ExtendedFloatingActionButtonLabelContent {
    @Composable
    operator fun invoke()
}

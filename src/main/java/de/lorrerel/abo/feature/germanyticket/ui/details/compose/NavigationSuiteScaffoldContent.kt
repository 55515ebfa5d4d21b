package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Scaffold body that receives the scaffold's inner padding.
 */
interface NavigationSuiteScaffoldContent {
    @Composable
    operator fun invoke(it: PaddingValues)
}

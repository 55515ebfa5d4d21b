package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The content of one item of a lazy list.
 */
interface LazyItemContent {
    @Composable
    fun LazyItemScope.invoke()
}

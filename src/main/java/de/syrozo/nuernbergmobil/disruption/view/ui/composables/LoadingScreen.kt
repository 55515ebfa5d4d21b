/*
 * Shows caller content in a full-size box and, while isLoading is true, a progress spinner in the
 * accent color centered over it.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.syrozo.nuernbergmobil.disruption.view.ui.theme.colorAccent

@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    isLoading: Boolean,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.colorAccent()
            )
        }
        // Composed after the spinner, so the content is drawn above it and stays shown whether or
        // not loading is in progress.
        content()
    }
}

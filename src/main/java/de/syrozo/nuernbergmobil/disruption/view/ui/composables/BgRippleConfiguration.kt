@file:OptIn(ExperimentalMaterialApi::class)

package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.darkGray

/**
 * Composable that wraps the given [content] inside the ripple
 * configuration from [rememberBgRippleConfiguration]
 */
@Composable
fun WithBgRippleConfiguration(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalRippleConfiguration
            provides rememberBgRippleConfiguration(),
        content = { content() },
    )
}

@Composable
fun rememberBgRippleConfiguration(): RippleConfiguration {
    val rippleColor = MaterialTheme.colors.darkGray()
    // The darkGray color is used as key, so the configuration is recreated
    // whenever the theme colors change.
    return remember(rippleColor) {
        RippleConfiguration(color = rippleColor)
    }
}

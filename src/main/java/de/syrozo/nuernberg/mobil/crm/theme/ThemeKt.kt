/*
 * Wraps content in MaterialTheme with the dark or light palette, following the system dark setting
 * unless darkTheme is passed explicitly.
 */
package de.syrozo.nuernberg.mobil.crm.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun MessengerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) DarkColors else LightColors,
        content = content
    )
}
